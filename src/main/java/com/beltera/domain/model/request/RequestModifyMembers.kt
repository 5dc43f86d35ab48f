/*
 * Optional invitations and an Int delete list, each null by default.
 */
package com.beltera.domain.model.request

import androidx.annotation.Keep
import com.beltera.domain.model.dbo.NewInvitation

@Keep
data class RequestModifyMembers (
    val invitations: List<NewInvitation>? = null,
    val delete: List<Int>? = null
)
