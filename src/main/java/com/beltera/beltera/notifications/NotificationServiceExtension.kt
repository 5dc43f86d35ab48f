/*
 * Handles OneSignal push notifications as they arrive. remoteNotificationReceived parses an event
 * id from the notification's additional data and runs that id's side effects: broadcasts, flags
 * stored through ApiService, and services or activities started or stopped. It then completes the
 * event. Completing with the mutable copy lets the notification show, shaped by extenders from the
 * companion helpers, while completing with null suppresses it. Several events call fetchHomeData,
 * whose AlertsCallback stores sentinel end, begin and time values from the home response.
 */
package com.beltera.beltera.notifications

import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import adapters.DateUtils
import adapters.StringCache
import adapters.broadcastNotificationType4
import adapters.broadcastNotificationType7
import adapters.getContactDisplayText
import adapters.isResolvable
import adapters.logIfDebugBuild
import com.beltera.beltera.utils.parseEvent

import com.onesignal.OSMutableNotification
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal.OSRemoteNotificationReceivedHandler
import com.beltera.domain.model.data.DataHome
import com.beltera.domain.model.response.ResponseGlobal
import com.beltera.beltera.R
import com.beltera.beltera.App
import com.beltera.beltera.foregroundservice.ForegroundService
import com.beltera.beltera.foregroundservice.ForegroundSentinelNotiService
import com.beltera.beltera.ui.screens.vallenex.ValleNexActivity
import com.beltera.beltera.usescase.main.MainActivity

import app.network.ProgressObserver
import app.service.ApiService

class NotificationServiceExtension : OSRemoteNotificationReceivedHandler {

    /**
     * With a null context or notification nothing runs and the event is never completed.
     */
    override fun remoteNotificationReceived(
        context: Context?,
        notificationReceivedEvent: OSNotificationReceivedEvent?
    ) {
        val notification = notificationReceivedEvent?.notification

        if (notification != null && context != null) {
            // The event id is parsed by parseEvent from the string form of additionalData.
            val bodyAlert = notification.additionalData.toString()
            val event = bodyAlert.parseEvent().eventId

            val mutableNotification = notification.mutableCopy()
            "EXTENDER".logIfDebugBuild("NOTI_ONE_SIGNAL")
            // Default extender: app name as title and PRIORITY_MAX; branches 2, 3, 12 and 24 set a
            // further extender on the same copy.
            mutableNotification?.setExtender { noti -> applyAppTitle(context, noti) }

            // Fills the string cache when empty, before any branch runs.
            if (StringCache.getInstance().size == 0) StringCache.loadCache()
            // Each branch completes the event exactly once; ids 4 and 13 and every unlisted id
            // complete with null, so no notification is shown for them.
            when (event) {
                1 -> {
                    fetchHomeData(context)
                    notificationReceivedEvent?.complete(mutableNotification)
                }

                2 -> {
                    context.broadcastNotificationType7()
                    // Event 2 text comes from getContactDisplayText with strokeResId 2; a null
                    // result becomes an empty string.
                    val sentinelNotification = getContactDisplayText(
                        trustNotification = mutableNotification as OSMutableNotification,
                        context = context,
                        strokeResId = 2
                    ) ?: ""

                    mutableNotification.setExtender { noti ->
                        applyStyledText(
                            sentinelNotification,
                            noti
                        )
                    }

                    notificationReceivedEvent?.complete(mutableNotification)
                }

                3 -> {
                    context.broadcastNotificationType4()
                    ApiService().setAlertRunning(context, false)
                    val sentinelFinishedNotification = getContactDisplayText(
                        trustNotification = mutableNotification as OSMutableNotification,
                        context = context,
                        strokeResId = 3
                    ) ?: ""

                    mutableNotification.setExtender { noti ->
                        applyStyledTextCopy(
                            sentinelFinishedNotification,
                            noti
                        )
                    }
                    notificationReceivedEvent?.complete(mutableNotification)
                }

                4 -> {
                    context.broadcastNotificationType4()
                    // Same as event 3's flag reset, plus the CANCEL_ALERT_SERVICE broadcast, and
                    // the push itself is not shown.
                    ApiService().setAlertRunning(context, false)
                    context.sendBroadcast(Intent("com.beltera.beltera:remotealert.CANCEL_ALERT_SERVICE"))
                    notificationReceivedEvent?.complete(null)
                }

                13 -> {
                    // Starts ForegroundSentinelNotiService, which posts its own ongoing
                    // notification with the quick-start options; the push is suppressed.
                    context.startForegroundService(Intent(context, ForegroundSentinelNotiService::class.java))
                    notificationReceivedEvent?.complete(null)
                }

                12 -> {
                    context.sendBroadcast(Intent("com.beltera.beltera:remote.NOTIFICATION_ALARM_RUNNING"))
                    mutableNotification?.setExtender { builder ->
                        applyAlertStyle(
                            context,
                            builder
                        )
                    }
                    notificationReceivedEvent?.complete(mutableNotification)
                }

                14 -> {
                    context.sendBroadcast(Intent("com.beltera.beltera:remotealert.CANCEL_SENTINEL_SERVICES"))
                    fetchHomeData(context)
                    notificationReceivedEvent?.complete(mutableNotification)
                }

                15 -> {
                    context.broadcastNotificationType4()
                    fetchHomeData(context)
                    notificationReceivedEvent?.complete(mutableNotification)
                }

                20 -> {
                    fetchHomeData(context)
                    notificationReceivedEvent?.complete(mutableNotification)
                }

                21 -> {
                    // Resets the running alarm id to 0 and sends the speech-cancel broadcast only
                    // when isResolvable reports it. It then opens MainActivity in a new, cleared
                    // task, because FLAG_ACTIVITY_NEW_TASK is required when starting an activity
                    // from a non-Activity context.
                    ApiService().setIdAlarmRunning(context, 0)
                    if (Intent("com.beltera.beltera:remote.CANCEL_SPEEECH_SERVICE").isResolvable()) context.sendBroadcast(
                        Intent(
                            "com.beltera.beltera:remote.CANCEL_SPEEECH_SERVICE"
                        )
                    )
                    val intent = Intent(context, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    context.startActivity(intent)
                    context.broadcastNotificationType4()
                    fetchHomeData(context)
                    notificationReceivedEvent?.complete(mutableNotification)
                }

                24 -> {
                    // Opens ValleNexActivity in a new task and shows the push with ValleNex
                    // styling.
                    context.startActivity(Intent(context, ValleNexActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    mutableNotification?.setExtender { builder ->
                        applyValleNexStyle(
                            context,
                            builder
                        )
                    }
                    notificationReceivedEvent?.complete(mutableNotification)
                }

                23 -> {
                    fetchHomeData(context)
                    notificationReceivedEvent?.complete(mutableNotification)
                }

                22 -> {
                    ApiService().setSentinelRunning(context, true)
                    notificationReceivedEvent?.complete(mutableNotification)
                }

                25 -> {
                    // Stops ForegroundService, marks the sentinel as not running and broadcasts
                    // cancelPowerReceiver. It also sets the alert method to 0, which
                    // getDefaultInfo in ForegroundSentinelNotiService maps to NO_SOS_METHOD.
                    context.stopService(Intent(context, ForegroundService::class.java))
                    ApiService().setSentinelRunning(context, false)
                    ApiService().setActiveAlertMethod(context, 0)
                    context.sendBroadcast(Intent("cancelPowerReceiver"))
                    notificationReceivedEvent?.complete(mutableNotification)
                }

                else -> {
                    // Unlisted ids still refresh home data but show nothing.
                    fetchHomeData(context)
                    notificationReceivedEvent?.complete(null)
                }
            }
        }
    }

    /**
     * Starts a home request with a new ApiService; the response goes to AlertsCallback and is not
     * awaited here.
     */
    private fun fetchHomeData(context: Context) {
        ApiService().home(context, AlertsCallback(context), configServiceObject = App.serviceConfig)
    }

    /**
     * handleData assumes a ResponseGlobal carrying DataHome; the casts throw otherwise.
     */
    class AlertsCallback(private val context: Context) : ProgressObserver<Any>() {

        override fun handleData(appViewModelAux: Any) = handleAlerts(appViewModelAux as ResponseGlobal<*>)

        fun handleAlerts(response: ResponseGlobal<*>) {
            val alertsEmergency = (response.data as DataHome).centinelas
            // No sentinels: nothing is stored.
            if (alertsEmergency.isNullOrEmpty()) return

            // An own sentinel with an end time wins, and only its endsAt is stored. Otherwise the
            // first entry is used, which may be the own one if its endsAt is null. Example:
            // [A(other, endsAt=E), B(own, endsAt=null)] stores A's values.
            val myAlert = alertsEmergency.firstOrNull { alert -> alert.isMyOwnAlert }
            val myAlertEndsAt = myAlert?.endsAt
            if (myAlertEndsAt != null) {
                ApiService().setSentinelEnds(context, myAlertEndsAt)
                return
            }

            val otherAlert = alertsEmergency[0]

            // A missing endsAt is stored as an empty string; begins is createdAt parsed by
            // DateUtils.parseTimestamp.
            ApiService().setSentinelEnds(context, otherAlert.endsAt ?: "")
            ApiService().setSentinelBegins(context,
                DateUtils.parseTimestamp(otherAlert.createdAt)
            )
            // When endsAt is present, the sentinel time is that parsed timestamp.
            ApiService().setSentinelTime(
                context = context,
                futureTime = otherAlert.endsAt?.let { DateUtils.parseTimestamp(it) }
                    ?: (0L - DateUtils.parseTimestamp(otherAlert.createdAt))
            )
        }
    }

    companion object {
        /**
         * Returning the builder lets each helper serve directly as an extender result.
         */
        private fun applyAppTitle(
            context: Context,
            noti: NotificationCompat.Builder
        ): NotificationCompat.Builder {
            noti.setContentTitle(context.getString(R.string.app_name))
            return noti.setPriority(NotificationCompat.PRIORITY_MAX)
        }

        /**
         * BigTextStyle shows the whole text when expanded; the same text is the collapsed content
         * line.
         */
        private fun applyStyledText(
            styledText: String,
            noti: NotificationCompat.Builder
        ): NotificationCompat.Builder {
            noti.setStyle(NotificationCompat.BigTextStyle().bigText(styledText))
            return noti.setContentText(styledText)
        }

        /**
         * Same steps as applyStyledText, used for event 3.
         */
        private fun applyStyledTextCopy(
            styledText: String,
            noti: NotificationCompat.Builder
        ): NotificationCompat.Builder {
            noti.setStyle(NotificationCompat.BigTextStyle().bigText(styledText))
            return noti.setContentText(styledText)
        }

        /**
         * Event 12 styling: notification icon tinted with colorAlert.
         */
        private fun applyAlertStyle(
            context: Context,
            builder: NotificationCompat.Builder
        ): NotificationCompat.Builder {
            builder.setSmallIcon(R.drawable.ic_notification)
            return builder.setColor(ContextCompat.getColor(context, R.color.colorAlert))
        }

        /**
         * Event 24 styling: same icon, with backgroundValleNexStart as accent color.
         */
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
