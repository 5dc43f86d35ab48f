/*
 * Request to create a group from a name, an optional profile and invitations.
 */
package com.beltera.domain.model.request

import androidx.annotation.Keep

import com.beltera.domain.model.dbo.NewInvitation

@Keep
data class RequestCreateGroup(
    val name: String,
    val profile: Int?,
    val invitations: List<NewInvitation>
)
