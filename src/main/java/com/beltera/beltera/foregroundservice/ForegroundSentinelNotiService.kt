/*
 * Runs a foreground service that keeps one ongoing custom notification offering quick ways to
 * start a sentinel walk. onStartCommand builds the notification and its RemoteViews and promotes
 * the service with startForeground. It then registers the nested receiver and fills the views
 * through updateRemoteViews, which uses showContainer, getDefaultInfo and one broadcast
 * PendingIntent per option. The views must exist before updateRemoteViews runs, and the
 * notification is posted again afterwards so the filled views appear. StartingSentinelReceiver
 * stores the chosen duration and end time, then starts the sentinel.
 */
package com.beltera.beltera.foregroundservice

import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import adapters.DateUtils
import adapters.IntentActionMatcher
import adapters.StringCache
import adapters.createOngoingNotification
import adapters.isHuaweiHonorOppo
import adapters.logIfDebugBuild
import adapters.startSentinel
import android.app.PendingIntent

import com.beltera.beltera.R
import com.beltera.beltera.usescase.splash.SplashActivity
import com.beltera.beltera.utils.receivers.StartSentinelReceiver

import app.service.ApiService

import java.util.Calendar

/**
 * Turns a cached string, possibly null, into display text through DateUtils.formatText; each
 * argument-less .format() in this file calls this.
 */
private fun String?.format(): CharSequence = DateUtils.formatText(this)

class ForegroundSentinelNotiService : Service() {
    // Assigned in onStartCommand; updateRemoteViews reads remoteViews, so it must not run before
    // that assignment.
    private lateinit var customNoti: NotificationCompat.Builder
    private lateinit var remoteViews: RemoteViews
    private lateinit var notificationManager: NotificationManager

    private lateinit var startingSentinelReceiver: BroadcastReceiver

    // isNotActive defaults to false and onStartCommand passes nothing, so the permissions block
    // only appears when a caller passes true.
    private fun updateRemoteViews(isNotActive: Boolean = false) {
        // Must come first: it hides every container but the starting one, and the permissions
        // container is made visible after it, so swapping the order would hide it again.
        showContainer(R.id.containerStartingSentinel)
        if (isNotActive) {
            remoteViews.setViewVisibility(R.id.containerPermsissionsNoti, VISIBLE)

            remoteViews.setTextViewText(
                R.id.tvTitlePermissions,
                StringCache.getInstance().get(getString(R.string.PERMISSIONS_NOTI_TITLE))
            )

            remoteViews.setTextViewText(
                R.id.tvSubtitlePermissions,
                StringCache.getInstance().get(getString(R.string.PERMISSIONS_NOTI_TITLE))
                    .format()
            )
        }
        remoteViews.setTextViewText(
            R.id.tvDefaultInfo,
            getDefaultInfo().format()
        )
        remoteViews.setTextViewText(
            R.id.tvStartingTitle,
            StringCache.getInstance().get(getString(R.string.START_WALKING_TITLE))
        )
        remoteViews.setTextViewText(
            R.id.tvStartingInfo,
            StringCache.getInstance().get(getString(R.string.START_WALKING_SUBTITLE))
                .format()
        )


        //OPTIONS

        remoteViews.setTextViewText(
            R.id.tvoption1,
            StringCache.getInstance().get(getString(R.string.START_WALKING_OPTION1))
                .format()
        )

        remoteViews.setTextViewText(
            R.id.tvoption2,
            StringCache.getInstance().get(getString(R.string.START_WALKING_OPTION2))
                .format()
        )

        remoteViews.setTextViewText(
            R.id.tvoption3,
            StringCache.getInstance().get(getString(R.string.START_WALKING_OPTION3))
                .format()
        )

        remoteViews.setTextViewText(
            R.id.tvoption4,
            StringCache.getInstance().get(getString(R.string.START_WALKING_OPTION4))
                .format()
        )

        // The options start a walk of 15, 30, 45 and 60 minutes, fixed here.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        // The minute value doubles as request code, so the four broadcasts stay distinct
        // PendingIntents; with one shared code, FLAG_UPDATE_CURRENT would give every option the
        // extra set last. Tapping tvoption2 sends request code 30 with extra_start_sentinel_time =
        // 30 to StartSentinelReceiver.
        listOf(R.id.tvoption1 to 15, R.id.tvoption2 to 30, R.id.tvoption3 to 45, R.id.tvoption4 to 60)
            .forEach { (option, minutes) ->
                val start = Intent(this, StartSentinelReceiver::class.java)
                    .putExtra("extra_start_sentinel_time", minutes)
                remoteViews.setOnClickPendingIntent(
                    option, PendingIntent.getBroadcast(this, minutes, start, flags)
                )
            }
    }

    // From Android 13 (TIRAMISU) RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away;
    // older versions use the two-argument call. The receiver is a nested, not inner, class, so it
    // gets its Context from onReceive.
    private fun registerStartingSentinelReceiver() {
        startingSentinelReceiver = StartingSentinelReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction("startingSentinel")
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(startingSentinelReceiver, intentFilter)
        } else {
            registerReceiver(startingSentinelReceiver, intentFilter, RECEIVER_NOT_EXPORTED)
        }
    }

    // Stored alert method 1 fills the DEFAULT_NOTI_INFO template with getClicksNumber, 2 uses the
    // volume text, and any other value, 0 included, gives NO_SOS_METHOD. Each test builds a new
    // ApiService and reads the method again.
    private fun getDefaultInfo(): String {
        return if (ApiService().getActiveAlertMethod(this) == 1) {
            String.format(
                StringCache.getInstance().getTranslation(getString(R.string.DEFAULT_NOTI_INFO)),
                ApiService().getClicksNumber(this, isHuaweiHonorOppo())
            )
        } else if (ApiService().getActiveAlertMethod(this) == 2) {
            StringCache.getInstance().getTranslation(getString(R.string.DEFAULT_NOTI_INFO_VOLUME))
        } else {
            StringCache.getInstance().getTranslation(getString(R.string.NO_SOS_METHOD))
        }
    }

    // Exactly one listed container becomes visible and the rest GONE; an id outside the list hides
    // them all.
    private fun showContainer(containerToShow: Int) {
        val containers = listOf(
            R.id.containerCancelInit,
            R.id.containerRunningAlert,
            R.id.containerRememberNight,
            R.id.containerDefault,
            R.id.containerRunningSentinel,
            R.id.containerServicesOff,
            R.id.containerRunningOtherSentinel,
            R.id.containerPermsissionsNoti,
            R.id.containerAlarm,
            R.id.containerFailedAlarm,
            R.id.containerStartingSentinel
        )

        containers.forEach { idContainer ->
            if (idContainer == containerToShow) remoteViews.setViewVisibility(idContainer, VISIBLE)
            else remoteViews.setViewVisibility(idContainer, GONE)
        }
    }

    // Started-only service, so binding returns null.
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    // Each start rebuilds the notification on the given channel; tapping its body opens
    // SplashActivity.
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        "onStartCommand".logIfDebugBuild()

        this.notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val (customNotiAus, remoteViewsAux) = createOngoingNotification(
            "SENTINEL_SAFY_CHANNEL"
        )

        customNoti = customNotiAus
        customNoti.setContentIntent(PendingIntent.getActivity(this, 0, Intent(this, SplashActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        remoteViews = remoteViewsAux

        // Uses id 28, the same as the notify below, so that call updates this notification instead
        // of adding a second one.
        startForeground(28, customNoti.build())
        registerStartingSentinelReceiver()
        updateRemoteViews()
        // Posted again: the texts and options were set after startForeground posted it.
        notificationManager.notify(28, customNoti.build())
        // If the process is killed, the system does not recreate the service until it is started
        // again.
        return START_NOT_STICKY
    }

    // Acts only when IntentActionMatcher accepts the intent and context is non-null. The duration
    // comes from extra_start_sentinel_time, 20 when missing, and is read the same way for the
    // stored minutes, the end time and startSentinel; stored hours are reset to 0.
    class StartingSentinelReceiver: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (IntentActionMatcher.matches(intent) && context != null) {
                ApiService().setLastMinsSentinel(
                    context,
                    intent?.getIntExtra("extra_start_sentinel_time", 20)
                        ?: 20
                )
                ApiService().setLastHoursSentinel(context, 0)
                ApiService().setSentinelOption(
                    context,
                    ApiService().getSentinelOption(context = context)
                )
                // End time is now plus the duration: at 10:00 with 45 the stored millis are 10:45;
                // the hour and second additions add zero.
                val calendar = Calendar.getInstance().apply {
                    add(Calendar.HOUR_OF_DAY, 0)
                    add(
                        Calendar.MINUTE,
                        intent?.getIntExtra("extra_start_sentinel_time", 20)
                            ?: 20
                    )
                    add(Calendar.SECOND, 0)
                }

                ApiService().setSentinelTime(context, calendar.timeInMillis)
                // isFromWidget is false unless the intent carries extra_is_from_widget as true.
                context.startSentinel(
                    minutes = intent?.getIntExtra(
                        "extra_start_sentinel_time",
                        20
                    )
                        ?: 20,
                    withProtectors = ApiService().getSentinelOption(context),
                    isFromWidget = intent?.getBooleanExtra("extra_is_from_widget", false) ?: false
                )
            }
        }
    }
}
