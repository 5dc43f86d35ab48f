/*
 * Login request fields: code and phone are required, every other field defaults to null.
 */
package com.beltera.domain.model.request

import androidx.annotation.Keep

@Keep
data class RequestLogin (
    var code: String,
    val phone: String,
    val smsCode: String? = null,
    var advertising: Boolean? = null,
    var pushId: String? = null,
    var promo: String? = null,
    val name: String? = null
)
