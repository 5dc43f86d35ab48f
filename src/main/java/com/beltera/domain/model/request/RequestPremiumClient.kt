/*
 * Only a required nif string; @Keep shields it from code shrinking.
 */
package com.beltera.domain.model.request

import androidx.annotation.Keep

@Keep
data class RequestPremiumClient (
    val nif: String,
)
