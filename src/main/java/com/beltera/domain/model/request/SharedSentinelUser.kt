/*
 * Pairs a user id with a pending-protector flag, and @Keep guards it from shrinking.
 */
package com.beltera.domain.model.request

import androidx.annotation.Keep

@Keep
data class SharedSentinelUser(
    val isPendingProtector: Boolean,
    val id: String
)
