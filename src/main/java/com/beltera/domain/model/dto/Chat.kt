/*
 * Plain data record; only trustedPhones and readByAll may be reassigned after construction.
 */
package com.beltera.domain.model.dto

import androidx.annotation.Keep

@Keep
data class Chat(
    val name: String?,
    val phone: String?,
    val date: String?,
    val message: String,
    var trustedPhones: String,
    var readByAll: Boolean?
)
