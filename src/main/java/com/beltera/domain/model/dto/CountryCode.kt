/*
 * Immutable record in which only dial_code may be null; name and code are required.
 */
package com.beltera.domain.model.dto

import androidx.annotation.Keep

@Keep
data class CountryCode(
    val name: String,
    val dial_code: String?,
    val code: String
)
