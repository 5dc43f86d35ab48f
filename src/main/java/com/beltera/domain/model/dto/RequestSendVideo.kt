package com.beltera.domain.model.dto

import androidx.annotation.Keep

/**
 * DTO for a send video request.
 */
@Keep
data class RequestSendVideo(
    val connectivity: String,
    val battery: Int,
    val gpsActive: Boolean)
