/*
 * Wraps a payload of any type T with a message and one ResponseError, kept from shrinking.
 */
package com.beltera.domain.model.response

import androidx.annotation.Keep

@Keep
data class ResponseGlobal<T>(
    val message: String,
    val data: T,
    val errors: ResponseError
)
