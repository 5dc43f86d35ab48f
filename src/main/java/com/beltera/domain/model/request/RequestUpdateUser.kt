package com.beltera.domain.model.request

import androidx.annotation.Keep

/**
 * Every field defaults to null, so an instance can be built with only some fields set.
 */
@Keep
data class RequestUpdateUser(
    // Personal info
    var name: String? = null,
    var lastName: String? = null,
    var birthDate: String? = null,

    // Contact info
    var email: String? = null,

    // Address info
    var address: String? = null,
    var postcode: String? = null,
    var city: String? = null,
    var nif: String? = null,
    // Marks legal age
    var isOfLegalAge: Boolean? = null,
)
