package adapters

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.beltera.beltera.R

/**
 * Wires the buttons of the protection notification to the broadcasts ForegroundService listens
 * for: the countdown line cancels the countdown, the alarms line shows or hides the details, and
 * the fix buttons open the app.
 */
object RemoteViewsHelper {
    @JvmStatic
    fun setup(views: RemoteViews, context: Context) {
        views.setOnClickPendingIntent(R.id.activeCountdown, broadcast(context, "cancelAlert", 1))
        views.setOnClickPendingIntent(R.id.remainingClockAlarm, broadcast(context, "toggleHideShowNoti", 2))
        val startApp = broadcast(context, "startApp", 3)
        views.setOnClickPendingIntent(R.id.button_add_alarm, startApp)
        views.setOnClickPendingIntent(R.id.no_alarm_action, startApp)
        views.setOnClickPendingIntent(R.id.fix_location_vkc, startApp)
        views.setOnClickPendingIntent(R.id.fix_bluetooth, startApp)
    }

    private fun broadcast(context: Context, action: String, requestCode: Int): PendingIntent =
        PendingIntent.getBroadcast(
            context.applicationContext,
            requestCode,
            Intent(action).setPackage(context.packageName),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
}
