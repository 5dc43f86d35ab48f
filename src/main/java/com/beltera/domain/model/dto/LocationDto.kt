/*
 * Holds one location sample, and every field has a default, so it builds without arguments.
 */
package com.beltera.domain.model.dto

import androidx.annotation.Keep

@Keep
data class LocationDto(
    val latitude: String = "",
    val longitude: String = "",
    val connectivity: Int = 0,
    val gpsAccuracy: String = "",
    var createdAt: String = "",
    val battery: Int = 0
)
