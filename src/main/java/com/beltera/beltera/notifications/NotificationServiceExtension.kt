package com.beltera.beltera.notifications

import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import utils.AlarmController
import utils.Copies
import utils.Logger
import utils.isValid
import utils.parseEvent
import utils.parseTimeMillis

import com.onesignal.OSMutableNotification
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal.OSRemoteNotificationReceivedHandler
import com.beltera.domain.model.data.DataHome
import com.beltera.domain.model.response.ResponseGlobal
import com.beltera.safy.R
import com.beltera.beltera.App
import com.beltera.beltera.foregroundservice.ForegroundService
import com.beltera.beltera.usescase.main.MainActivity

import prefs.AlertStateChecker

import api.ApiCallback

class NotificationServiceExtension : OSRemoteNotificationReceivedHandler {

    override fun remoteNotificationReceived(
        context: Context?,
        notificationReceivedEvent: OSNotificationReceivedEvent?
    ) {
        val notification = notificationReceivedEvent?.notification

        if (notification != null && context != null) {
            val bodyAlert = notification.d().toString()
            val event = bodyAlert.parseEvent().eventId

            val mutableNotification = notification.mutableCopy
            Logger.logWithTag("EXTENDER", "NOTI_ONE_SIGNAL")
            mutableNotification?.setExtender { noti -> applyAppTitle(context, noti) }

            if (Copies.getInstance().size == 0) AlarmController.clearHomeState(context)
            when (event) {
                1 -> fetchHomeData(context)

                2 -> {
                    AlarmController.showSentinelNotification(context)
                    val sentinelNotification = Logger.buildNotificationText(
                        notification = mutableNotification as OSMutableNotification,
                        context = context,
                        categoryNotification = 2
                    )

                    mutableNotification.setExtender { noti ->
                        applyStyledText(
                            sentinelNotification,
                            noti
                        )
                    }

                    notificationReceivedEvent?.complete(mutableNotification)
                }

                3 -> {
                    AlarmController.cancelAlarm(context)
                    AlertStateChecker().setAlertRunning(context, false)
                    val sentinelFinishedNotification = Logger.buildNotificationText(
                        notification = mutableNotification as OSMutableNotification,
                        context = context,
                        categoryNotification = 3
                    )

                    mutableNotification.setExtender { noti ->
                        applyStyledTextCopy(
                            sentinelFinishedNotification,
                            noti
                        )
                    }
                    notificationReceivedEvent?.complete(mutableNotification)
                }

                4 -> {
                    AlarmController.cancelAlarm(context)
                    AlertStateChecker().setAlertRunning(context, false)
                    context.sendBroadcast(Intent("com.beltera.beltera:remotealert.CANCEL_ALERT_SERVICE"))
                    notificationReceivedEvent?.complete(null)
                }

                13 -> {
                    AlarmController.showSentinelOptions(context)
                    notificationReceivedEvent?.complete(null)
                }

                12 -> {
                    AlarmController.showAlarmAlert(context)
                    mutableNotification?.setExtender { builder ->
                        applyAlertStyle(
                            context,
                            builder
                        )
                    }
                }

                14 -> {
                    AlarmController.stopSentinelAlarm(context)
                    fetchHomeData(context)
                }

                15 -> {
                    AlarmController.cancelAlarm(context)
                    fetchHomeData(context)
                }

                20 -> {
                    fetchHomeData(context)
                    notificationReceivedEvent?.complete(mutableNotification)
                }

                21 -> {
                    AlertStateChecker().saveSpeechState(context, 0)
                    if (Intent("com.beltera.beltera:remote.CANCEL_SPEEECH_SERVICE").isValid()) context.sendBroadcast(
                        Intent(
                            "com.beltera.beltera:remote.CANCEL_SPEEECH_SERVICE"
                        )
                    )
                    val intent = Intent(context, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    context.startActivity(intent)
                    AlarmController.cancelAlarm(context)
                    fetchHomeData(context)
                }

                24 -> {
                    AlarmController.showValleNex(context)
                    mutableNotification?.setExtender { builder ->
                        applyValleNexStyle(
                            context,
                            builder
                        )
                    }
                }

                23 -> fetchHomeData(context)

                22 -> {
                    AlertStateChecker().setSentinelRunning(context, true)
                    notificationReceivedEvent?.complete(mutableNotification)
                }

                25 -> {
                    context.stopService(Intent(context, ForegroundService::class.java))
                    AlertStateChecker().setSentinelRunning(context, false)
                    AlertStateChecker().savePowerState(context, 0)
                    context.sendBroadcast(Intent("cancelPowerReceiver"))
                }

                else -> {
                    fetchHomeData(context)
                    notificationReceivedEvent?.complete(null)
                }
            }
        }
    }

    private fun fetchHomeData(context: Context) {
        AlertStateChecker().loadHomeData(context, AlertsCallback(context), app = App.getInstance())
    }

    class AlertsCallback(private val context: Context) : ApiCallback() {

        override fun onSuccess(appViewModelAux: Any) = handleAlerts(appViewModelAux as ResponseGlobal)

        fun handleAlerts(response: ResponseGlobal) {
            val alertsEmergency = (response.data as DataHome).centinelas
            if (alertsEmergency.isNullOrEmpty()) return

            val myAlert = alertsEmergency.firstOrNull { alert -> alert.isMyOwnAlert }
            val myAlertEndsAt = myAlert?.endsAt
            if (myAlertEndsAt != null) {
                AlertStateChecker().saveAlertEndsAt(context, myAlertEndsAt)
                return
            }

            val otherAlert = alertsEmergency[0]

            AlertStateChecker().saveAlertEndsAt(context, otherAlert.endsAt ?: "")
            AlertStateChecker().saveAlertCreatedAt(context,
                otherAlert.createdAt.parseTimeMillis()
            )
            AlertStateChecker().saveSentinelEndMillis(
                context = context,
                millis = otherAlert.endsAt?.parseTimeMillis()
                    ?: (0L - otherAlert.createdAt.parseTimeMillis())
            )
        }
    }

    companion object {
        private fun applyAppTitle(
            context: Context,
            noti: NotificationCompat.Builder
        ): NotificationCompat.Builder {
            noti.setContentTitle(context.getString(R.string.app_name))
            return noti.setPriority(NotificationCompat.PRIORITY_MAX)
        }

        private fun applyStyledText(
            styledText: String,
            noti: NotificationCompat.Builder
        ): NotificationCompat.Builder {
            noti.setStyle(NotificationCompat.BigTextStyle().bigText(styledText))
            return noti.setContentText(styledText)
        }

        private fun applyStyledTextCopy(
            styledText: String,
            noti: NotificationCompat.Builder
        ): NotificationCompat.Builder {
            noti.setStyle(NotificationCompat.BigTextStyle().bigText(styledText))
            return noti.setContentText(styledText)
        }

        private fun applyAlertStyle(
            context: Context,
            builder: NotificationCompat.Builder
        ): NotificationCompat.Builder {
            builder.setSmallIcon(R.drawable.ic_notification)
            return builder.setColor(ContextCompat.getColor(context, R.color.colorAlert))
        }

        private fun applyValleNexStyle(
            context: Context,
            builder: NotificationCompat.Builder
        ): NotificationCompat.Builder {
            builder.setSmallIcon(R.drawable.ic_notification)
            return builder.setColor(
                ContextCompat.getColor(
                    context,
                    R.color.backgroundValleNexStart
                )
            )
        }
    }
}
