/*
 * Wraps a list of pending invitations in one object.
 */
package com.beltera.domain.model.data

import androidx.annotation.Keep
import com.beltera.domain.model.dto.PendingInvitation

@Keep
data class DataInvitatios(val invitations: List<PendingInvitation>)
