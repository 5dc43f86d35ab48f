/*
 * Holds two strings, es and en, both required and non-null.
 */
package com.beltera.domain.model.dto

import androidx.annotation.Keep

@Keep
data class Languages(
    val es: String,
    val en: String
)
