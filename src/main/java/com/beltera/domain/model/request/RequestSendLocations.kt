/*
 * Wraps a list of LocationDto entries so they travel as one request.
 */
package com.beltera.domain.model.request

import androidx.annotation.Keep
import com.beltera.domain.model.dto.LocationDto

@Keep
data class RequestSendLocations(
    val locations: List<LocationDto>,
)
