/*
 * Holds a user's profile, session token and alert settings; uuid, token and the touch and button
 * settings can never be null.
 */
package com.beltera.domain.model.data

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class DataLogin (
    val id: String?,
    val uuid: String,
    val name: String?,
    val lastaName: String,
    val email: String?,
    val birthDay: String?,
    val token: String,
    val hasInvitations: Boolean,
    val isOfLegalAge: Boolean?,
    val recordVideo: Boolean?,
    val recordSound: Boolean?,
    val emergencyNumber: String?,
    val sendPushReminder: Boolean,
    val startAlertUsingButton: Boolean,
    val touchSensitivity: Int,
    val numberOfTouches: Int,
    val startAlertButton: Int,
    val premium: Boolean?,

    )
