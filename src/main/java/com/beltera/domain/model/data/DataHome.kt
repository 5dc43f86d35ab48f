/*
 * Bundles the user with three nullable alert lists, an alarm id and a local-notifications flag;
 * any list may be null.
 */
package com.beltera.domain.model.data

import androidx.annotation.Keep
import com.beltera.domain.model.dto.Alert
import com.beltera.domain.model.dto.User
import java.util.ArrayList

@Keep
data class DataHome(
    val user: User,
    val alerts: ArrayList<Alert>?,
    val centinelas: ArrayList<Alert>?,
    val preventiveAlerts: ArrayList<Alert>?,
    val idAlarm: Int,
    val hasLocalNotifications: Boolean
)
