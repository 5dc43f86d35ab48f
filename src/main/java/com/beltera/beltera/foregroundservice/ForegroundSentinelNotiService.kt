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

import utils.AlarmController
import utils.Copies
import utils.Logger
import utils.format
import utils.isValid

import com.beltera.safy.R

import prefs.AlertStateChecker

import java.util.Calendar

class ForegroundSentinelNotiService : Service() {
    private lateinit var customNoti: NotificationCompat.Builder
    private lateinit var remoteViews: RemoteViews
    private lateinit var notificationManager: NotificationManager

    private lateinit var startingSentinelReceiver: BroadcastReceiver

    private fun updateRemoteViews(isNotActive: Boolean = false) {
        showContainer(R.id.containerStartingSentinel)
        if (isNotActive) {
            remoteViews.setViewVisibility(R.id.containerPermsissionsNoti, VISIBLE)

            remoteViews.setTextViewText(
                R.id.tvTitlePermissions,
                Copies.getInstance().get(getString(R.string.PERMISSIONS_NOTI_TITLE))
            )

            remoteViews.setTextViewText(
                R.id.tvSubtitlePermissions,
                Copies.getInstance().get(getString(R.string.PERMISSIONS_NOTI_TITLE))
                    .format()
            )
        }
        remoteViews.setTextViewText(
            R.id.tvDefaultInfo,
            getDefaultInfo().format()
        )
        remoteViews.setTextViewText(
            R.id.tvStartingTitle,
            Copies.getInstance().get(getString(R.string.START_WALKING_TITLE))
        )
        remoteViews.setTextViewText(
            R.id.tvStartingInfo,
            Copies.getInstance().get(getString(R.string.START_WALKING_SUBTITLE))
                .format()
        )


        //OPTIONS

        remoteViews.setTextViewText(
            R.id.tvoption1,
            Copies.getInstance().get(getString(R.string.START_WALKING_OPTION1))
                .format()
        )

        remoteViews.setTextViewText(
            R.id.tvoption2,
            Copies.getInstance().get(getString(R.string.START_WALKING_OPTION2))
                .format()
        )

        remoteViews.setTextViewText(
            R.id.tvoption3,
            Copies.getInstance().get(getString(R.string.START_WALKING_OPTION3))
                .format()
        )

        remoteViews.setTextViewText(
            R.id.tvoption4,
            Copies.getInstance().get(getString(R.string.START_WALKING_OPTION4))
                .format()
        )
    }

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

    private fun getDefaultInfo(): String {
        return if (AlertStateChecker().sosMethod(this) == 1) {
            String.format(
                Copies.getInstance().getCopy(getString(R.string.DEFAULT_NOTI_INFO)),
                AlertStateChecker().alertCount(this, Logger.getIntervalMinutes())
            )
        } else if (AlertStateChecker().sosMethod(this) == 2) {
            Copies.getInstance().getCopy(getString(R.string.DEFAULT_NOTI_INFO_VOLUME))
        } else {
            Copies.getInstance().getCopy(getString(R.string.NO_SOS_METHOD))
        }
    }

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

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        Logger.log("onStartCommand")

        this.notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val (customNotiAus, remoteViewsAux) = AlarmController.createNotification(
            this,
            "SENTINEL_SAFY_CHANNEL"
        )

        customNoti = customNotiAus
        customNoti.P(AlertStateChecker().createContentIntent(this))
        remoteViews = remoteViewsAux

        startForeground(28, customNoti.build())
        registerStartingSentinelReceiver()
        updateRemoteViews()
        return START_NOT_STICKY
    }

    class StartingSentinelReceiver: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent.isValid() && context != null) {
                AlertStateChecker().saveStartSentinelTime(
                    context,
                    intent?.getIntExtra("extra_start_sentinel_time", 20)
                        ?: 20
                )
                AlertStateChecker().setRunningState(context, 0)
                AlertStateChecker().saveLastSentinelTime(
                    context,
                    AlertStateChecker().getSentinelMinutes(context = context)
                )
                val calendar = Calendar.getInstance().apply {
                    add(Calendar.HOUR_OF_DAY, 0)
                    add(
                        Calendar.MINUTE,
                        intent?.getIntExtra("extra_start_sentinel_time", 20)
                            ?: 20
                    )
                    add(Calendar.SECOND, 0)
                }

                AlertStateChecker().saveSentinelEndMillis(context, calendar.timeInMillis)
                AlarmController.scheduleSentinel(
                    context = context,
                    minutes = intent?.getIntExtra(
                        "extra_start_sentinel_time",
                        20
                    )
                        ?: 20,
                    sentinelMinutes = AlertStateChecker().getSentinelMinutes(context),
                    isFromWidget = intent?.getBooleanExtra("extra_is_from_widget", false) ?: false
                )
            }
        }
    }
}
