/*
 * Holds user settings, each nullable with a null default, so an instance can carry only the values
 * that were set.
 */
package com.beltera.domain.model.dto

import androidx.annotation.Keep

@Keep
data class UserSettings(
    val recordVideo: Boolean? = null,
    val recordSound: Boolean? = null,
    val sendPushReminder: Boolean? = null,
    val startAlertUsingButton: Boolean? = null,
    val touchSensitivity: Int? = null,
    val numberOfTouches: Int? = null,
    val startAlertButton: Int? = null,
    val checkSystemActive: Boolean? = null,
    val activeWidget: Boolean? = null
)
