/*
 * Bundles device state and permission flags for starting an alert; the trailing fields stay
 * mutable.
 */
package com.beltera.domain.model.request

import androidx.annotation.Keep

/**
 * Minutes and protectors default to null and both extra flags to false; cameraPosition has no
 * default.
 */
@Keep
data class RequestStartAlert(
    val bluetoothActive: Boolean,
    val gpsActive: Boolean,
    val gpsPermission: Boolean,
    val videoPermission: Boolean,
    val audioPermission: Boolean,
    val phoneCallPermission: Boolean,
    val overlayPermission: Boolean,
    var minutes: Int? = null,
    var isTest: Boolean = false,
    var isFromAlarm: Boolean = false,
    var protectors: List<SharedSentinelUser>? = null,
    var cameraPosition: Int,
)
