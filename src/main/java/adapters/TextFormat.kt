package adapters

import android.content.Context

/** A server copy (HTML) as text to show in a message. */
fun String?.formatMessage(): CharSequence = DateUtils.formatText(this)

fun normalize(text: String?): CharSequence = DateUtils.formatText(text)

fun String?.purchaseSetUpAuthError(): CharSequence = DateUtils.formatText(this)

/** Puts the protection notification back to its default (home) state. */
fun Context.setDefaultNotification() = broadcastNotificationType4()
