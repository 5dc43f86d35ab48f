package com.beltera.beltera.utils

import com.beltera.domain.model.dto.PushNotification
import com.google.gson.Gson

/**
 * Reads a push payload (the JSON of its additional data) as the app's PushNotification, whose
 * eventId picks what the push does.
 */
fun String.parseEvent(): PushNotification = Gson().fromJson(this, PushNotification::class.java)
