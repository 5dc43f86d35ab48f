package com.beltera.domain.model.dto

import androidx.annotation.Keep

/**
 * DTO to change the admin flag of a user.
 */
@Keep
data class UserModifyAdmin(
    val id: Int,
    val admin: Boolean)
