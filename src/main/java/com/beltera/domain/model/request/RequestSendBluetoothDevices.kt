package com.beltera.domain.model.request

import androidx.annotation.Keep
import com.beltera.domain.model.dto.BluetoothDto

/**
 * The Bluetooth devices seen near the phone during an alert; an empty list is sent as is.
 */
@Keep
data class RequestSendBluetoothDevices(
    val devices: List<BluetoothDto>
)
