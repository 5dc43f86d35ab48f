package com.beltera.beltera.foregroundservice

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import adapters.scheduleServicesCheckAlarm
import app.service.ApiService

/**
 * Receives the com.beltera.beltera:remote.* actions and the weekly checkServicesWorking alarm, and
 * hands each one to the notification's listener (ForegroundService).
 */
class NotificationActionReceiver(private val listener: NotificationUpdateListener) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        val currentState = ApiService().getNotificationCurrentState(context, 4)
        when (intent.action) {
            // The senders store the state and put it in extra_noti_type.
            "com.beltera.beltera:remote.UPDATE_NOTIFICATION" ->
                listener.updateNotification(intent.getIntExtra("extra_noti_type", currentState))

            // The idle card shows the click count, so it is drawn again with the stored value.
            "com.beltera.beltera:remote.UPDATE_CLICKS" -> listener.updateNotification(currentState)

            "com.beltera.beltera:remote.ENABLE_POWER_BUTTON" -> listener.setPowerButtonEnabled(true)

            // The power-button trigger follows the stored SOS method (1 = power button).
            "com.beltera.beltera:remote.SWITCH_POWER_BUTTON",
            "com.beltera.beltera:remote.UPDATE_METHOD" ->
                listener.setPowerButtonEnabled(ApiService().getActiveAlertMethod(context) == 1)

            "com.beltera.beltera:remote.NOTIFICATION_ALARM_RUNNING" -> listener.updateNotification(4)

            // State 9 is the missed night alarm.
            "com.beltera.beltera:remote.NOTIFICATION_ALARM_FAILED" -> {
                ApiService().setNotificationCurrentState(context, 9)
                listener.updateNotification(9)
            }

            // The weekly services check: state 14 asks the user to run it (stored only over the
            // idle card, 4), and the one-shot alarm is set again for the next week.
            "checkServicesWorking" -> {
                if (currentState == 4) ApiService().setNotificationCurrentState(context, 14)
                listener.updateNotification(14)
                context.scheduleServicesCheckAlarm()
            }
        }
    }
}
