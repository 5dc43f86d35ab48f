/*
 * Request to create an alarm, holding a mutable minutes count.
 */
package com.beltera.domain.model.request

import androidx.annotation.Keep

@Keep
data class RequestCreateAlarm(
    var minutes: Int
)
