/*
 * Two required notification flags, both non-null and mutable after construction.
 */
package com.beltera.domain.model.request

import androidx.annotation.Keep

@Keep
data class RequestNotificationVisible (
    var notificationVisible: Boolean,
    var notificationLockScreen: Boolean,
)
