/*
 * Pairs a MAC address with a creation time string, both defaulting to empty.
 */
package com.beltera.domain.model.dto

import androidx.annotation.Keep

@Keep
data class BluetoothDto (
    val macAddress: String = "",
    var createdAt: String = ""
)
