/*
 * Immutable record of an integer status and a non-null message.
 */
package com.beltera.domain.model.dto

import androidx.annotation.Keep

@Keep
data class ErrorBody(
    val status: Int,
    val message: String
)
