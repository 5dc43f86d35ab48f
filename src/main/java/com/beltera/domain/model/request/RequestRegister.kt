/*
 * Registration request in which every field is nullable, mutable and defaults to null, so it can
 * be created empty and filled in afterwards.
 */
package com.beltera.domain.model.request

import androidx.annotation.Keep

@Keep
data class RequestRegister (
    var code: String? = null,
    var phone: String? = null,
    var smsCode: String? = null,
    var name: String? = null,
    var lastName: String? = null,
    var birthDate: String? = null,
    var email: String? = null,
    var postcode: String? = null,
    var pushId: String? = null,
    var nif: String? = null,
    var advertising: Boolean? = null,
)
