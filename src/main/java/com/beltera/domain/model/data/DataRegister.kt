/*
 * Registration data for a new user; unlike DataLogin, every field here is non-null.
 */
package com.beltera.domain.model.data

import androidx.annotation.Keep

@Keep
data class DataRegister(
    val uuid: String,
    val name: String,
    val lastName: String,
    val email: String,
    val birthDate: String,
    val token: String,
    val hasInvitations: Boolean
)
