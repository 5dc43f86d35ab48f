/*
 * Carries a non-null list of UserModifyAdmin entries in one request.
 */
package com.beltera.domain.model.request

import androidx.annotation.Keep
import com.beltera.domain.model.dto.UserModifyAdmin

@Keep
data class RequestModifyAdmin (
    val users: List<UserModifyAdmin>
)
