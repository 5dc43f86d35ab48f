/*
 * Holds one survey answer; rating defaults to zero, the other fields have no default.
 */
package com.beltera.domain.model.request

import androidx.annotation.Keep

@Keep
data class RequestSendSurvey(
    var rating: Int? = 0,
    val selectedOption: Int?,
    val comment: String?,
    var type: String?
)
