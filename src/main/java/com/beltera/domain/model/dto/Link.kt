/*
 * Holds a titled URL, and both fields are required, non-null strings.
 */
package com.beltera.domain.model.dto

import androidx.annotation.Keep

@Keep
data class Link(
    val title: String,
    val url: String
)
