/*
 * Request pairing a trusted phone number with a name.
 */
package com.beltera.domain.model.request

import androidx.annotation.Keep

@Keep
data class RequestAddTrustedPhones(
    val phone: String,
    val name: String
)
