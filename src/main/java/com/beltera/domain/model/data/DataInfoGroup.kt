/*
 * Describes one group: id and name, admin and alert flags, member summaries and pending
 * invitations, none of them nullable.
 */
package com.beltera.domain.model.data

import androidx.annotation.Keep
import com.beltera.domain.model.dto.PendingInvitation
import com.beltera.domain.model.dto.UserGroupResume
import java.util.ArrayList

@Keep
data class DataInfoGroup(
    val id: Int,
    val name: String,
    val noAdmins: Boolean,
    val activeAlerts: Boolean,
    val users: ArrayList<UserGroupResume>,
    val invitations: List<PendingInvitation>
)
