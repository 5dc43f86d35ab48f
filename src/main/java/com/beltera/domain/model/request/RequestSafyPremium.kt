/*
 * Bundles an Android token, subscription id and package name into one request.
 */
package com.beltera.domain.model.request

import androidx.annotation.Keep

@Keep
data class RequestSafyPremium(
    val androidToken: String,
    val subscriptionId: String,
    val packageName: String,
)
