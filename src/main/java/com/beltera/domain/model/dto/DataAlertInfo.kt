/*
 * Immutable record of an integer id and two boolean flags.
 */
package com.beltera.domain.model.dto

import androidx.annotation.Keep

@Keep
data class DataAlertInfo(
    val id: Int,
    val canViewLocations: Boolean,
    val canViewVideos: Boolean
)
