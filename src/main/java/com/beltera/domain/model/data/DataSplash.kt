package com.beltera.domain.model.data

import androidx.annotation.Keep

/**
 * The splash configuration: maintenance and update flags, the copies (translated texts by key)
 * changed since the copiesUpdatedAt the app sent, the web and video URLs and the help phones.
 * copies is null when nothing changed since the app's date.
 */
@Keep
data class DataSplash(
    val appInMaintenance: Boolean,
    val updateApp: Boolean,
    val copies: Map<String, String>?,
    val copiesUpdatedAt: String,
    val videoTutorial: String,
    val termsUrl: String,
    val privacyUrl: String,
    val assistancePhone: String?,
    val emergencyPhone: String?,
    val violencePhone: String?,
    val bullyPhone: String?
)
