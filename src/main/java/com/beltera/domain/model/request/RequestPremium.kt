/*
 * Groups five required non-null strings; none has a default value.
 */
package com.beltera.domain.model.request

data class RequestPremium (
    val androidToken: String,
    val subscriptionId: String,
    val packageName: String,
    val nif: String,
    val code: String
)
