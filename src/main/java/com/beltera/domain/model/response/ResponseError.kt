/*
 * Carries an error's integer code and message, and @Keep preserves it through shrinking.
 */
package com.beltera.domain.model.response

import androidx.annotation.Keep

@Keep
data class ResponseError(
    val code: Int,
    val message: String
)
