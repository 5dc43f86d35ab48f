/*
 * Posts a high-importance notification whose full-screen intent opens RunningNotificationActivity,
 * and lets an activity switch showing over the lock screen on or off. showFullScreenNotification
 * creates the channel on every call before notifying; re-creating an existing channel id keeps the
 * user's existing settings for it.
 */
@file:JvmName("FullScreenNotificationKt")

package adapters

import android.app.Activity
import android.app.KeyguardManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import com.beltera.beltera.R
import com.beltera.beltera.usescase.alerts.alertrunning.RunningNotificationActivity

private const val CHANNEL_ID = "FULL_SCREEN_CHANNEL_ID"

private fun createFullScreenChannel(notificationManager: NotificationManager) {
    val description = "This is used to demonstrate the Full Screen Intent"

    val name: CharSequence = "Example Notification Channel"
    val importance = NotificationManager.IMPORTANCE_HIGH
    val channel = NotificationChannel(CHANNEL_ID, name, importance)
    channel.description = description
    notificationManager.createNotificationChannel(channel)
}


fun showFullScreenNotification(context: Context) {
    "FullScreenNotification".logIfDebugBuild()
    val intent2 = Intent(context, RunningNotificationActivity::class.java)
    // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses and refreshes the same
    // PendingIntent.
    val fullScreenIntent = PendingIntent.getActivity(
        context,
        0,
        intent2,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )

    val builder = NotificationCompat.Builder(context, CHANNEL_ID)
        .setSmallIcon(R.drawable.ic_logo_app_icon)
        .setContentTitle(StringCache.getInstance().get(context.getString(R.string.fallDetectionEnabled)))
        .setContentText(StringCache.getInstance().get(context.getString(R.string.keepAlertsEnabled)))
        .setPriority(1)
        .setFullScreenIntent(
            fullScreenIntent,
            true
        )

    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    createFullScreenChannel(notificationManager)
    val notification = builder.build()

    // The fixed id 0 makes each call replace the previous notification instead of adding another.
    notificationManager.notify(0, notification)

}

fun Activity.disableLockScreenDisplay() {
    setShowWhenLocked(false)
    setTurnScreenOn(false)
}

/**
 * requestDismissKeyguard only asks the system to dismiss the keyguard; with a null callback, the
 * outcome of that request is not observed.
 */
fun Activity.enableLockScreenDisplay() {
    setShowWhenLocked(true)
    setTurnScreenOn(true)
    val keyguardManager = this.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    keyguardManager.requestDismissKeyguard(this, null)
}
