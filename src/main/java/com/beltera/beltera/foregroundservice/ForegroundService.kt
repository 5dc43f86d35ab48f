/*
 * Runs as a sticky foreground service that owns one ongoing custom notification, posted under id
 * 25, and keeps it in step with the alert state stored through ApiService. onStartCommand builds
 * the NotificationCompat.Builder and RemoteViews pair, promotes the service, registers a set of
 * broadcast receivers, and then calls updateNotification with the stored state number. Later
 * broadcasts and the NotificationUpdateListener callbacks call updateNotification again with other
 * state numbers. Each state shows one layout through showOnlyView and sets colour, icon and
 * lock-screen visibility on the shared builder; some states also start CountDownTimers that
 * re-post the notification every second and may call startAlert when they run out. The builder,
 * views and notificationManager are assigned only in onStartCommand, so every receiver and timer
 * that touches them relies on that having run, and onDestroy cancels the timers and unregisters
 * the receivers.
 */
package com.beltera.beltera.foregroundservice

import adapters.DateUtils
import adapters.IntentActionMatcher
import adapters.StringCache
import adapters.createOngoingNotification
import adapters.formatDuration
import adapters.isHuaweiHonorOppo
import adapters.logIfDebugBuild
import adapters.startAlert
import adapters.startSentinel
import adapters.updateWidget
import adapters.vibrate2
import app.service.ApiService
import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.BitmapFactory
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.beltera.beltera.App
import com.beltera.beltera.R
import com.beltera.beltera.usescase.homeAlarm.SpeechService
import com.beltera.beltera.usescase.runalert.BluetoothService
import com.beltera.beltera.usescase.runalert.LocationService
import com.beltera.beltera.usescase.runalert.VideoService
import com.beltera.beltera.usescase.widget.ResizableWidget
import com.beltera.beltera.utils.FullScreenNotificationReceiver
import com.beltera.beltera.utils.receivers.CancelAlertReceiver
import com.beltera.beltera.utils.receivers.StartCounterReceiver
import com.beltera.beltera.utils.receivers.ToggleShowNotiReceiver
import com.beltera.beltera.utils.services.FloatingViewService
import powerbutton.PowerButtonReceiver
import java.util.Calendar

class ForegroundService : Service(), NotificationUpdateListener {

    /**
     * Listens for screen on/off only after registerScreenPowerReceiver, which unregisters it
     * first, so repeated calls do not stack registrations of this single instance.
     */
    private val screenPowerReceiver = PowerButtonReceiver()

    /**
     * Receivers are kept in nullable fields so unregisterAllReceivers can drop, through
     * listOfNotNull, the ones that were never created.
     */
    private var cancelPowerReceiver: BroadcastReceiver? = null
    private var activePowerButtonReceiver: BroadcastReceiver? = null
    private var checkServicesReceiver: BroadcastReceiver? = null
    private var counterVisibilityReceiver: BroadcastReceiver? = null
    private var toggleHideShowNotiReceiver: BroadcastReceiver? = null
    private var cancelInitReceiver: BroadcastReceiver? = null
    private var startCounterReceiver: BroadcastReceiver? = null
    private var startingSentinelReceiver: BroadcastReceiver? = null
    private var toggleVisibilityReceiver: BroadcastReceiver? = null
    private var cancelAlertReceiver: BroadcastReceiver? = null
    private var voiceInputReceiver: BroadcastReceiver? = null
    private var fullScreenNotificationReceiver: BroadcastReceiver? = null
    /**
     * The short pre-alert countdown started by the counterVisibility broadcast; cancelInit and
     * onDestroy cancel it.
     */
    private var countdown: CountDownTimer? = null
    private var bootReceiver = BootReceiver()
    /**
     * Registered on applicationContext rather than on the service, so it must also be unregistered
     * there, as unregisterAllReceivers does.
     */
    private var startAppReceiver = StartAppReceiver()
    /**
     * AlertCountdownTimer.onFinish calls startAlert only while this is false; the cancelInit
     * broadcast sets it back to false.
     */
    private var isAlertActive = false

    /**
     * A non-null value marks that registerNotificationsBarReceiver has already run, which keeps a
     * repeated onStartCommand from registering the whole receiver set a second time.
     */
    private var notificationsBarReceiver: NotificationActionReceiver? = null
    /**
     * These four are assigned in onStartCommand (alarmManager also in cancelAlarm and
     * scheduleDailyAlarm); touching the others before the first start throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var alarmManager: AlarmManager
    private lateinit var remoteViews: RemoteViews
    private lateinit var customNoti: NotificationCompat.Builder
    private lateinit var notificationManager: NotificationManager
    /**
     * Sentinel countdown from startSentinelCountdown; updateNotification cancels it whenever
     * ApiService reports that no sentinel is running.
     */
    private var timer: CountDownTimer? = null
    /**
     * Pre-alert countdown from startPrevAlertTimer, rebuilt from the stored end time each time
     * state 15 is shown.
     */
    private var timerPrevAlert: CountDownTimer? = null
    /**
     * Watchdog from startVideoKeepAlive; every updateNotification call cancels it, and only state
     * 1 and the checkServices broadcast start it again.
     */
    private var videoKeepAliveTimer: CountDownTimer? = null
    /**
     * Each of these two receivers is created anew with every countdown and unregisters itself when
     * its cancel broadcast arrives.
     */
    private var cancelSentinelReceiver: BroadcastReceiver? = null
    private var cancelPrevAlertReceiver: BroadcastReceiver? = null

    companion object

    /**
     * Builds the type mask that onStartCommand passes to startForeground on API 34 and later. It
     * starts from SPECIAL_USE and ORs in LOCATION, CAMERA and MICROPHONE only for permissions
     * granted at this moment, since Android 14 rejects a foreground type whose permission is
     * missing. For example, with only coarse location and audio granted the mask is SPECIAL_USE |
     * LOCATION | MICROPHONE.
     */
    private fun foregroundServiceTypes(): Int {
        var types = ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
        // Either fine or coarse location is enough to add the location type.
        val hasLocation = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

        types = types or (
                if (hasLocation) ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                else 0
        )

        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            types = types or ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA

        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
            types = types or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE

        return types
    }

    /**
     * State 2 shows the home-start layout without its options row, in green, with the lock-screen
     * visibility stored in ApiService.
     */
    private fun showNotificationType2() {
        customNoti.setColor(
            ContextCompat.getColor(this, R.color.notification_decoration_green)
        )
        customNoti.setSmallIcon(R.drawable.notificon)
        customNoti.setVisibility(ApiService().getPublicNotification(this))
        ApiService().getPublicNotification(this)

        // linear_home_start_options is not in showOnlyView's list, so its visibility has to be set
        // explicitly here; state 1 sets it back to VISIBLE.
        remoteViews.setViewVisibility(R.id.linear_home_start_options, View.GONE)
        showOnlyView(R.id.linear_home_start)
        // Texts are looked up in StringCache using the string resource's value as the key, not
        // read from resources directly.
        remoteViews.setTextViewText(R.id.tvTextStartUp, StringCache.loadCache().get(getString(R.string.tv_text_start_up)))
        remoteViews.setTextViewText(R.id.start_up_watching, StringCache.loadCache().get(getString(R.string.start_up_watching)))
    }

    /**
     * State 7 shows the sentinel layout; updateNotification sets its colour, icon and visibility
     * before calling this.
     */
    private fun showNotificationType7() {
        showOnlyView(R.id.linear_sentinel)
        remoteViews.setTextViewText(R.id.tvTextSentinelTime, StringCache.loadCache().get(getString(R.string.tv_text_sentinel_time)))
        remoteViews.setTextViewText(R.id.sentinel_watching, StringCache.loadCache().get(getString(R.string.start_up_watching)))
    }

    /**
     * State 1 uses the same home-start layout as state 2 but shows the options row and picks its
     * text by the stored test-alert flag.
     */
    private fun showNotificationType1() {
        showOnlyView(R.id.linear_home_start)
        remoteViews.setViewVisibility(R.id.linear_home_start_options, View.VISIBLE)
        remoteViews.setTextViewText(R.id.tvTextStartUp, when {
            ApiService().getTestAlert(this) -> StringCache.loadCache().get(getString(R.string.start_up_test_alert))
            else -> StringCache.loadCache().get(getString(R.string.start_up_normal_alert))
        })
        remoteViews.setTextViewText(R.id.start_up_watching, StringCache.loadCache().get(getString(R.string.start_up_watching)))
    }

    /**
     * State 5 shows the success layout and forces VISIBILITY_SECRET, so nothing of it appears on
     * the lock screen whatever the stored preference is.
     */
    private fun showNotificationType5() {
        customNoti.setColor(
            ContextCompat.getColor(this, R.color.notification_decoration_green)
        )
        customNoti.setSmallIcon(R.drawable.notificon)
        customNoti.setVisibility(NotificationCompat.VISIBILITY_SECRET)

        showOnlyView(R.id.success_layout)
        remoteViews.setTextViewText(R.id.tvTextSuccess, StringCache.loadCache().get(getString(R.string.start_up_watching)))
        remoteViews.setTextViewText(R.id.tvTextTitleSucess, StringCache.loadCache().get(getString(R.string.tv_title_no_permission_success)))
    }

    /**
     * Shared by states 6 and 15; the timers those states start only re-post the notification and
     * do not write into alert_started_layout.
     */
    private fun showNotificationType6() {
        showOnlyView(R.id.alert_started_layout)
        remoteViews.setTextViewText(R.id.tvTextAlertStarted, StringCache.loadCache().get(getString(R.string.alert_started_text)))
        remoteViews.setTextViewText(R.id.chronometerAlert, DateUtils.formatText(StringCache.loadCache().get(getString(R.string.chronometerAlert))))
    }

    /**
     * State 13 shows the permission layout; no_permission_layout is in showOnlyView's list, so
     * showOnlyView hides it first and it becomes visible again only when isPending is true.
     */
    private fun showNotificationType13(isPending: Boolean) {
        showOnlyView(R.id.permission_layout)

        if (isPending) {
            remoteViews.setViewVisibility(R.id.no_permission_layout, View.VISIBLE)
            remoteViews.setTextViewText(R.id.tv_title_no_permission, StringCache.loadCache().get(getString(R.string.no_perimits_title)))
            remoteViews.setTextViewText(R.id.no_permission_text, DateUtils.formatText(StringCache.loadCache().get(getString(R.string.no_perimits_title))))
        }

        // Same alert-method sentence as the running layout of state 4, built by buildSentinelText.
        remoteViews.setTextViewText(R.id.tvTextHome, DateUtils.formatText(buildSentinelText()))
        remoteViews.setTextViewText(R.id.no_permission_recommendation, StringCache.loadCache().get(getString(R.string.permission_advice_tittle)))
        remoteViews.setTextViewText(R.id.no_permission_advice, DateUtils.formatText(StringCache.loadCache().get(getString(R.string.permission_advice))))
        remoteViews.setTextViewText(R.id.permission_optimization, DateUtils.formatText(StringCache.loadCache().get(getString(R.string.permission_optimization))))
        remoteViews.setTextViewText(R.id.permission_autoruning, DateUtils.formatText(StringCache.loadCache().get(getString(R.string.permission_xiaomi))))
        remoteViews.setTextViewText(R.id.permission_huawei_protected, DateUtils.formatText(StringCache.loadCache().get(getString(R.string.permission_huawei))))
        remoteViews.setTextViewText(R.id.permission_dialer, DateUtils.formatText(StringCache.loadCache().get(getString(R.string.permission_dialer))))
    }

    /**
     * Cancels any alarm registered with an equal PendingIntent, meaning request code 0 and an
     * Intent for this class; onStartCommand calls it only when the App's appCompatDelegate is
     * null.
     */
    private fun cancelAlarm() {
        alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
        val intent = Intent(applicationContext, ForegroundService::class.java)
        val pendingIntent = PendingIntent.getBroadcast(
            applicationContext,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.cancel(pendingIntent)
    }

    /**
     * Stops and then starts the overlay service so it runs a fresh start, and does so only while
     * the stored floating-service flag is set.
     */
    private fun restartFloatingViewService() {
        if (ApiService().getFloatingService(applicationContext)) {
            stopService(Intent(applicationContext, FloatingViewService::class.java))
            startService(Intent(applicationContext, FloatingViewService::class.java))
        }
    }

    /**
     * Restarts SpeechService the same way, but only when the stored running-alarm id is not 0.
     */
    private fun restartSpeechService() {
        if (ApiService().getIdAlarmRunning(applicationContext) != 0) {
            stopService(Intent(applicationContext, SpeechService::class.java))
            startService(Intent(applicationContext, SpeechService::class.java))
        }
    }

    /**
     * Schedules a one-shot RTC alarm 86 400 000 ms (24 hours) ahead that delivers action
     * "alarm442" to BootReceiver. Because request code 1234 and an equal Intent are reused with
     * FLAG_UPDATE_CURRENT, each onStartCommand replaces the pending alarm instead of adding
     * another. RTC does not wake the device, and on current Android versions set() is inexact.
     */
    private fun scheduleDailyAlarm() {
        alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
        val intent = Intent(applicationContext, BootReceiver::class.java)
        intent.action = "alarm442"
        val pendingIntent = PendingIntent.getBroadcast(
            applicationContext,
            1234,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        adapters.logIfDebugBuildOrDefault("next alarm ${System.currentTimeMillis() + 86400000L}")
        alarmManager.set(
            AlarmManager.RTC,
            System.currentTimeMillis() + 86400000L, pendingIntent
        )
    }

    /**
     * Each part is zero-padded to two digits and keeps a trailing space, so hours 7 and minutes 5
     * give "07 :05 ".
     */
    private fun formatTime(): String {
        val hoursFormat = String.format("%02d ", ApiService().getLastHoursAlarm(this))
        val minutesFormat = String.format("%02d ", ApiService().getLastMinsAlarm(this))
        return "$hoursFormat:$minutesFormat"
    }

    /**
     * A 10 000 ms countdown; AlertCountdownTimer fixes the tick interval at 1 000 ms.
     */
    private fun createTickTimer(): CountDownTimer =
        AlertCountdownTimer(10000L, this@ForegroundService)

    /**
     * Registers FullScreenNotificationReceiver for its action string. Here and in the other
     * register helpers, API 33 and later get RECEIVER_NOT_EXPORTED, which apps targeting Android
     * 14 must state for receivers of non-system broadcasts; older versions have no such flag and
     * use the two-argument overload.
     */
    private fun registerFullScreenReceiver() {
        fullScreenNotificationReceiver = FullScreenNotificationReceiver()
        val filter = IntentFilter().apply {
            addAction("com.beltera.beltera.safy:fullScreenNotiReceiver")
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(fullScreenNotificationReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(fullScreenNotificationReceiver, filter)
        }
    }

    /**
     * The "activePowerButton" broadcast re-arms the screen on/off listener, but only when
     * IntentActionMatcher accepts the intent.
     */
    private fun registerActivePowerReceiver() {
        activePowerButtonReceiver = object : BroadcastReceiver(){
            override fun onReceive(context: Context?, intent: Intent?) {
                if(adapters.IntentActionMatcher.matches(intent)){
                    registerScreenPowerReceiver()
                }
            }

        }
        val filter = IntentFilter().apply {
            addAction("activePowerButton")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(activePowerButtonReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(activePowerButtonReceiver, filter)
        }
    }

    /**
     * Routes the "cancelAlert" action to CancelAlertReceiver.
     */
    private fun registerCancelAlertReceiver() {
        cancelAlertReceiver = CancelAlertReceiver()
        val filter = IntentFilter().apply {
            addAction("cancelAlert")
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(cancelAlertReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(cancelAlertReceiver, filter)
        }
    }

    /**
     * On "cancelInit" the counter overlay is removed and the previous layout restored, the
     * 10-second countdown is stopped before it can reach onFinish, and isAlertActive is cleared.
     */
    private fun registerCancelInitReceiver() {
        cancelInitReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if(adapters.IntentActionMatcher.matches(intent)){
                    updateNotificationVisibility()
                    countdown?.cancel()
                    isAlertActive = false
                }
            }
        }
        val filter = IntentFilter().apply {
            addAction("cancelInit")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(cancelInitReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(cancelInitReceiver, filter)
        }
    }

    /**
     * On "checkServices" the watchdog starts in checking mode and the video, location and
     * Bluetooth services are started with extra_is_checking_services set to true.
     */
    private fun registerCheckServicesReceiver() {
        checkServicesReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (adapters.IntentActionMatcher.matches(intent)) {
                    startVideoKeepAlive(true)
                    startService(
                        Intent(this@ForegroundService, VideoService::class.java)
                            .putExtra("extra_is_checking_services", true)
                    )
                    startService(
                        Intent(this@ForegroundService, LocationService::class.java)
                            .putExtra("extra_is_checking_services", true)
                    )
                    startService(
                        Intent(this@ForegroundService, BluetoothService::class.java)
                            .putExtra("extra_is_checking_services", true)
                    )
                }
            }
        }

        val filter = IntentFilter().apply {
            addAction("checkServices")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(checkServicesReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(checkServicesReceiver, filter)
        }
    }

    /**
     * On "counterVisibility" the counter overlay is shown and a 10-second countdown starts; the
     * notification is posted at once rather than through updateNotification's one-second delay.
     */
    private fun registerCounterVisibilityReceiver() {
        counterVisibilityReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (adapters.IntentActionMatcher.matches(intent)) {
                    showCounterNotification()

                    // A new timer is built for every broadcast, and the one before is cancelled
                    // first, so cancelInit stops the only countdown.
                    countdown?.cancel()
                    countdown = createTickTimer()
                    countdown?.start()

                    adapters.logIfDebugBuildOrDefault("Notifying notification - ID: 25")
                    // The same id 25 that startForeground used, so this replaces the foreground
                    // notification rather than adding a second one.
                    notificationManager.notify(25, customNoti.build())
                }
            }
        }

        val filter = IntentFilter().apply {
            addAction("counterVisibility")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(counterVisibilityReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(counterVisibilityReceiver, filter)
        }
    }

    /**
     * Unregisters first so a second call does not register the same instance twice. SCREEN_ON and
     * SCREEN_OFF are protected system broadcasts, so they may be registered without an exported
     * flag even on API 34.
     */
    private fun registerScreenPowerReceiver() {
        unregisterScreenPowerReceiver()
        val filter = IntentFilter(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        registerReceiver(screenPowerReceiver, filter)
    }

    /**
     * Routes the "startCounter" action to StartCounterReceiver.
     */
    private fun registerStartCounterReceiver() {
        startCounterReceiver = StartCounterReceiver()
        val filter = IntentFilter().apply {
            addAction("startCounter")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(startCounterReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(startCounterReceiver, filter)
        }
    }

    /**
     * On "startVoiceInput" SpeechService is started without first being stopped, unlike in
     * restartSpeechService.
     */
    private fun registerVoiceInputReceiver() {
        voiceInputReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (adapters.IntentActionMatcher.matches(intent)) {
                    startService(Intent(this@ForegroundService, SpeechService::class.java))
                }
            }
        }
        val filter = IntentFilter().apply {
            addAction("startVoiceInput")
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(voiceInputReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(voiceInputReceiver, filter)
        }
    }

    /**
     * This receiver, like every other receiver of this service, is registered with
     * RECEIVER_NOT_EXPORTED on API 33 and later.
     */
    private fun registerStartingSentinelReceiver() {
        // StartSentinelReceiver is a nested class with no reference to this service; it works only
        // through the Context it is given.
        startingSentinelReceiver = StartSentinelReceiver()
        val filter = IntentFilter().apply {
            addAction("startingSentinel")
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(startingSentinelReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(startingSentinelReceiver, filter)
        }
    }

    /**
     * On "showHideNoti" the stored visibility switches from PUBLIC to SECRET; any other stored
     * value, SECRET or PRIVATE, becomes PUBLIC. The notification is then redrawn as state 4.
     */
    private fun registerToggleHideShowReceiver() {
        toggleHideShowNotiReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (adapters.IntentActionMatcher.matches(intent)) {
                    if (context != null) {
                        if (ApiService().getPublicNotification(context) == NotificationCompat.VISIBILITY_PUBLIC) {
                            ApiService().setPublicNotification(
                                context,
                                NotificationCompat.VISIBILITY_SECRET
                            )
                        } else {
                            ApiService().setPublicNotification(
                                context,
                                NotificationCompat.VISIBILITY_PUBLIC
                            )
                        }
                        updateNotification(4)
                    }
                }
            }
        }
        val filter = IntentFilter().apply {
            addAction("showHideNoti")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(toggleHideShowNotiReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(toggleHideShowNotiReceiver, filter)
        }
    }

    /**
     * Listens for "toggleHideShowNoti", a different action from the "showHideNoti" handled by the
     * receiver above.
     */
    private fun registerToggleVisibilityReceiver() {
        toggleVisibilityReceiver = ToggleShowNotiReceiver()
        val filter = IntentFilter().apply {
            addAction("toggleHideShowNoti")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                toggleVisibilityReceiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(toggleVisibilityReceiver, filter)
        }
    }

    /**
     * The null check makes this method run once per service instance. Because every other register
     * helper is called inside it, the whole set of receivers is also registered only once, even
     * though START_STICKY restarts and repeated startService calls run onStartCommand again.
     */
    private fun registerNotificationsBarReceiver() {
        if (notificationsBarReceiver == null) {
            // The receiver gets this service, which implements NotificationUpdateListener.
            notificationsBarReceiver = NotificationActionReceiver(this)
            val intentFilter = IntentFilter("com.beltera.beltera:remote.UPDATE_NOTIFICATION").apply {
                addAction("com.beltera.beltera:remote.UPDATE_CLICKS")
                addAction("com.beltera.beltera:remote.ENABLE_POWER_BUTTON")
                addAction("com.beltera.beltera:remote.SWITCH_POWER_BUTTON")
                addAction("com.beltera.beltera:remote.UPDATE_METHOD")
                addAction("com.beltera.beltera:remote.NOTIFICATION_ALARM_RUNNING")
                addAction("com.beltera.beltera:remote.NOTIFICATION_ALARM_FAILED")
                addAction("checkServicesWorking")
            }
            registerCancelAlertReceiver()
            registerStartCounterReceiver()
            registerStartingSentinelReceiver()
            registerToggleVisibilityReceiver()
            registerToggleHideShowReceiver()
            registerCounterVisibilityReceiver()
            registerCheckServicesReceiver()
            registerCancelPowerReceiver()
            registerActivePowerReceiver()
            registerVoiceInputReceiver()
            registerCancelInitReceiver()
            registerFullScreenReceiver()
            registerStartAppReceiver()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(notificationsBarReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(notificationsBarReceiver, intentFilter)
            }
        }
    }

    /**
     * On "cancelPowerReceiver" the service stops listening to screen on/off until
     * "activePowerButton" or setPowerButtonEnabled(true) arrives.
     */
    private fun registerCancelPowerReceiver() {
        cancelPowerReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (adapters.IntentActionMatcher.matches(intent)) {
                    unregisterScreenPowerReceiver()
                }
            }
        }
        val filter = IntentFilter().apply {
            addAction("cancelPowerReceiver")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(cancelPowerReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(cancelPowerReceiver, filter)
        }
    }

    /**
     * Registers on applicationContext; unregistering the receiver from a different Context than
     * the one it was registered on would throw IllegalArgumentException.
     */
    private fun registerStartAppReceiver() {
        adapters.logIfDebugBuildOrDefault("register starting app reciver")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            applicationContext.registerReceiver(
                startAppReceiver,
                IntentFilter("startApp"), Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            applicationContext.registerReceiver(startAppReceiver, IntentFilter("startApp"))
        }
    }

    /**
     * Reverses showCounterNotification. It restores the stored visibility, hides the counter and
     * shows the running or alert-started layout again for stored state 4 or 6. Any other state
     * only loses the counter.
     */
    private fun updateNotificationVisibility() {
        customNoti.setVisibility(ApiService().getPublicNotification(applicationContext))
        remoteViews.setViewVisibility(R.id.linear_home_notification, View.GONE)

        val id = ApiService().getNotificationCurrentState(this, 4)
        when (id) {
            4 -> {
                remoteViews.setViewVisibility(R.id.linear_home_running, View.VISIBLE)
                customNoti.setColor(
                    ContextCompat.getColor(this, R.color.notification_decoration_event)
                )
            }

            6 -> remoteViews.setViewVisibility(R.id.alert_started_layout, View.VISIBLE)
        }
        adapters.logIfDebugBuildOrDefault("Notifying notification - ID: 25")
        notificationManager.notify(25, customNoti.build())
    }

    /**
     * Alert method 1 is the power-button method, as buildSentinelText also uses it, so only then
     * is the screen listener registered at start.
     */
    private fun startPowerReceiverIfEnabled() {
        if (ApiService().getActiveAlertMethod(this) == 1) {
            registerScreenPowerReceiver()
        }
    }

    /**
     * Lays the counter over the current layout, hiding the state-4 or state-6 view, and forces
     * PUBLIC so the whole countdown shows on the lock screen.
     */
    private fun showCounterNotification() {
        remoteViews.setViewVisibility(R.id.linear_home_notification, View.VISIBLE)
        when (ApiService().getNotificationCurrentState(this, 4)) {
            4 -> {
                remoteViews.setViewVisibility(R.id.linear_home_running, View.GONE)
                customNoti.setColor(
                    ContextCompat.getColor(this, R.color.notification_decoration_green)
                )
            }

            6 -> remoteViews.setViewVisibility(R.id.alert_started_layout, View.GONE)
        }

        customNoti.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
    }

    /**
     * Method 1 fills the power-button template with the click count, which ApiService computes
     * from the isHuaweiHonorOppo() result. Method 2 gives the shake text, and any other value, 0
     * included, gives the volume-up text.
     */
    private fun buildSentinelText(): String {
        val text = when {
            ApiService().getActiveAlertMethod(this) == 1 ->
                String.format(
                    StringCache.loadCache().getText(getString(R.string.main_card_alert_power)),
                    ApiService().getClicksNumber(this, adapters.isHuaweiHonorOppo())
                )
            ApiService().getActiveAlertMethod(this) == 2 ->
                StringCache.loadCache().getText(getString(R.string.main_card_alert_shake))
            else ->
                StringCache.loadCache().getText(getString(R.string.main_card_alert_volume_up))
        }
        return text
    }

    /**
     * Runs a one-second countdown over the sentinel time that ApiService still reports as
     * remaining, and writes the formatted remaining time into sentinelClock, or into
     * clock_copy_sentinel when fromOther is true. At the end it starts the alert only for this
     * device's own sentinel (fromOther false) and only while the sentinel is still flagged as
     * running.
     */
    private fun startSentinelCountdown(fromOther: Boolean) {
        // Captured by the anonymous timer, so each timer vibrates at most once.
        var minuteAlertTime = false

        // Drops the receiver from an earlier run so only the newest countdown answers the cancel
        // broadcast; errors are ignored because that receiver may already have unregistered
        // itself.
        cancelSentinelReceiver?.let {
            try {
                unregisterReceiver(it)
            } catch (e: Exception) {
            }
        }

        // If this value is 0 or negative, CountDownTimer.start calls onFinish at once without any
        // tick.
        val timeInMillis = ApiService().getSentinelRemainingTime(this)
        timer = object : CountDownTimer(timeInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                adapters.logIfDebugBuildOrDefault("Countdown tick - millisUntilFinished: $millisUntilFinished")
                val copyClockId = if (fromOther) R.id.clock_copy_sentinel else R.id.sentinelClock
                val template = StringCache.loadCache()
                    .get(getString(R.string.chronometer_sentinel))
                    ?: "%1\$s"
                val textSentinelClock = String.format(template, adapters.formatDuration(millisUntilFinished))

                remoteViews.setTextViewText(copyClockId, DateUtils.formatText(textSentinelClock))

                adapters.logIfDebugBuildOrDefault("Notifying notification - ID: 25")
                notificationManager.notify(25, customNoti.build())

                // The first tick under 60 000 ms, for example at 59 990 ms, sets the flag and
                // vibrates for 3 000 ms; later ticks skip this branch.
                if (millisUntilFinished < 60000 && !minuteAlertTime) {
                    adapters.logIfDebugBuildOrDefault("vibrando")
                    minuteAlertTime = true
                    this@ForegroundService.vibrate2(3000)
                }
            }

            override fun onFinish() {
                // State 7 passes fromOther as true, so a sentinel that belongs to someone else
                // never triggers startAlert here.
                if (!fromOther && ApiService().getSentinelRunning(this@ForegroundService)) {
                    Log.d("FOREGROUN SERVICE", "setTimer() - MI centinela terminó")
                    this@ForegroundService.startAlert()
                } else {
                    Log.d("FOREGROUN SERVICE", "finishSentinel - NO inicio alerta porque fromOther=$fromOther")
                }
            }
        }.start()

        // When the cancel broadcast arrives, this receiver stops the countdown, unregisters itself
        // and resets the widget to its DEFAULT state.
        cancelSentinelReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (adapters.IntentActionMatcher.matches(intent)) {
                    adapters.logIfDebugBuildOrDefault("broadcast recive")
                    timer?.cancel()
                    try {
                        unregisterReceiver(cancelSentinelReceiver)
                    } catch (_: Exception) {}
                    if (context != null) {
                        context.updateWidget(ResizableWidget.WidgetAction.DEFAULT)
                    }
                }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                cancelSentinelReceiver,
                IntentFilter("com.beltera.beltera:remotealert.CANCEL_SENTINEL_SERVICES"),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(
                cancelSentinelReceiver,
                IntentFilter("com.beltera.beltera:remotealert.CANCEL_SENTINEL_SERVICES")
            )
        }
    }

    /**
     * Derives the remaining time from the stored absolute end time, so a restarted service resumes
     * the countdown where it stands. For example, an end time of 1 000 090 000 at now 1 000 000
     * 000 gives 90 000 ms, about 90 ticks, with the vibration on the first tick under one minute.
     * When the result is 0 or less the method returns before creating either the timer or its
     * cancel receiver.
     */
    private fun startPrevAlertTimer(isFalseAlarm: Boolean) {
        var vibrated = false

        // Clears any earlier timer and receiver so only one pre-alert countdown exists at a time.
        timerPrevAlert?.cancel()

        cancelPrevAlertReceiver?.let {
            try { unregisterReceiver(it) } catch (_: Exception) {}
        }

        val endTime = ApiService().getPrevAlertEndTime(this)
        val timeInMillis = endTime - System.currentTimeMillis()

        Log.d("PREV_ALERT_TIMER", "endTime=$endTime timeInMillis=$timeInMillis")
        if (timeInMillis <= 0) {
            Log.d("PREV_ALERT_TIMER", "timeInMillis <= 0, ignorando — endTime no guardado aún")
            return
        }

        timerPrevAlert = object : CountDownTimer(timeInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Ticks only re-post the notification; no text is changed here.
                notificationManager.notify(25, customNoti.build())
                if (millisUntilFinished < 60000 && !vibrated) {
                    vibrated = true
                    this@ForegroundService.vibrate2(3000)
                }
            }

            override fun onFinish() {
                // The alert fires only if ApiService still reports the pre-alert as running when
                // time is up.
                if (ApiService().getPrevAlertRunning(this@ForegroundService)) {
                    Log.d("PREV_ALERT_TIMER", "onFinish → startAlert()")
                    this@ForegroundService.startAlert()
                }
            }
        }.start()

        cancelPrevAlertReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (adapters.IntentActionMatcher.matches(intent)) {
                    Log.d("PREV_ALERT_TIMER", "cancelPrevAlertReceiver onReceive")
                    timerPrevAlert?.cancel()
                    try { unregisterReceiver(cancelPrevAlertReceiver) } catch (_: Exception) {}
                    if (context != null) context.updateWidget(ResizableWidget.WidgetAction.DEFAULT)
                }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                cancelPrevAlertReceiver,
                IntentFilter("com.beltera.beltera:remotealert.CANCEL_PREVALERT_SERVICES"),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(
                cancelPrevAlertReceiver,
                IntentFilter("com.beltera.beltera:remotealert.CANCEL_PREVALERT_SERVICES")
            )
        }
    }

    /**
     * A 20-minute watchdog (1 200 000 ms) that ticks every 20 000 ms, about 60 ticks. Each tick
     * measures how long ago the video service last stored its time. When that gap exceeds 20 000
     * ms, for example 25 000 ms, it kills the stored video pid and restarts the services a second
     * later, but only in checking mode or while an alert runs; otherwise the watchdog cancels
     * itself.
     */
    private fun startVideoKeepAlive(isCheckingServices: Boolean) {
        adapters.logIfDebugBuild("setVideoKeepAliveTimer", "VKA")
        videoKeepAliveTimer?.cancel()
        videoKeepAliveTimer = object : CountDownTimer(1200000L, 20000L) {
            override fun onFinish() {
                adapters.logIfDebugBuild("video keel alive timer finished", "VKA")
            }

            override fun onTick(millisUntilFinished: Long) {
                adapters.logIfDebugBuildOrDefault("VideoKeepAlive - lastVideoTime: ")
                val difference = System.currentTimeMillis() - ApiService().getLastVideoTime(this@ForegroundService)
                adapters.logIfDebugBuild("time substraction: $difference", "VKA")
                // A gap of exactly 0 writes the current time back as the last video time.
                if (difference == 0L) {
                    ApiService().setLastVideoTime(
                        this@ForegroundService,
                        System.currentTimeMillis()
                    )
                }

                if (difference > 20000) {
                    if (isCheckingServices || ApiService().getAlertRunning(this@ForegroundService)) {
                        adapters.logIfDebugBuild("killing proccess: ${ApiService().getVideoPid(this@ForegroundService)}", "VKA")
                        // killProcess can end only processes that run under the app's own uid.
                        android.os.Process.killProcess(ApiService().getVideoPid(this@ForegroundService))
                        // The restart runs on the main looper one second after the kill.
                        Handler(Looper.getMainLooper()).postDelayed({
                            hardRestart(this@ForegroundService, isCheckingServices)
                        }, 1000)
                    } else {
                        adapters.logIfDebugBuild("cacel video keep alive", "VKA")
                        cancel()
                    }
                }
            }
        }.start()
    }

    /**
     * Resets the last video time before restarting, so the watchdog's next tick measures a small
     * gap and does not kill the new process straight away. Video and location services always get
     * the checking flag passed on; Bluetooth is started only outside checking mode.
     */
    private fun hardRestart(context: Context, isCkeckingServices: Boolean) {
        adapters.logIfDebugBuild("hard restart", "VKA")
        ApiService().setLastVideoTime(context, System.currentTimeMillis())

        context.startService(
            Intent(context, VideoService::class.java)
                .putExtra("extra_is_checking_services", isCkeckingServices)
        )

        context.startService(
            Intent(context, LocationService::class.java)
                .putExtra("extra_is_checking_services", isCkeckingServices)
        )

        if (!isCkeckingServices) {
            Log.d("BLUETOOTH SERVICE", "1")
            context.startService(
                Intent(context, BluetoothService::class.java)
            )
        } else {
            Log.d("BLUETOOTH SERVICE", "2")
        }
    }

    /**
     * Makes exactly one of the twelve listed views VISIBLE and hides the other eleven; if viewId
     * is not in the list, all twelve end up hidden. Views outside the list, such as the options
     * row or button_add_alarm, keep whatever visibility callers set.
     */
    private fun showOnlyView(viewId: Int) {
        val controlledViews = listOf(
            R.id.linear_home_notification,
            R.id.linear_home_start,
            R.id.no_bluetooth_layout,
            R.id.linear_home_running,
            R.id.alert_started_layout,
            R.id.success_layout,
            R.id.linear_sentinel,
            R.id.no_permission_layout,
            R.id.no_alarm_layout,
            R.id.no_location_layout,
            R.id.permission_layout,
            R.id.services_layout
        )

        controlledViews.forEach { id ->
            remoteViews.setViewVisibility(id, if (id == viewId) View.VISIBLE else View.GONE)
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
     * catching it lets this be called whatever the current registration state is.
     */
    private fun unregisterScreenPowerReceiver() {
        try {
            unregisterReceiver(screenPowerReceiver)
        } catch (e: IllegalArgumentException) {
            adapters.logIfDebugBuildOrDefault("unregister power")
        }
    }

    /**
     * listOfNotNull skips receivers that were never created, while screenPowerReceiver and
     * startAppReceiver are always present and are always tried. Only IllegalArgumentException, the
     * not-registered case, is caught, and each receiver is tried on its own so one failure does
     * not stop the rest.
     */
    private fun unregisterAllReceivers() {
        listOfNotNull(
            screenPowerReceiver,
            voiceInputReceiver,
            startCounterReceiver,
            toggleVisibilityReceiver,
            cancelAlertReceiver,
            cancelInitReceiver,
            counterVisibilityReceiver,
            checkServicesReceiver,
            toggleHideShowNotiReceiver,
            cancelPowerReceiver,
            activePowerButtonReceiver,
            startingSentinelReceiver,
            notificationsBarReceiver,
            fullScreenNotificationReceiver,
            startAppReceiver,
            cancelSentinelReceiver,
            cancelPrevAlertReceiver
        ).forEach {
            try {
                // startAppReceiver is matched by identity and unregistered from
                // applicationContext, the Context it was registered on.
                if (it === startAppReceiver) applicationContext.unregisterReceiver(it) else unregisterReceiver(it)
            } catch (e: IllegalArgumentException) {
                adapters.logIfDebugBuildOrDefault("unregister receiver failed: ${it::class.simpleName}")
            }
        }
    }

    /**
     * build() is called again on every post, so the notification picks up whatever the builder and
     * remoteViews hold at that moment.
     */
    private fun notifyCustomNoti() {
        notificationManager.notify(25, customNoti.build())
    }

    /**
     * Enabling redraws the stored state and then listens for screen on/off. Disabling unregisters
     * first; if that throws because the receiver was not registered, the redraw in the same try
     * block is skipped.
     */
    override fun setPowerButtonEnabled(enabled: Boolean) {
        if (enabled) {
            updateNotification(ApiService().getNotificationCurrentState(this, 4))
            registerScreenPowerReceiver()
        } else {
            try {
                unregisterReceiver(screenPowerReceiver)
                updateNotification(ApiService().getNotificationCurrentState(this, 4))
            } catch (e: IllegalArgumentException) {
                adapters.logIfDebugBuildOrDefault("unregister power")
            }
        }
    }

    /**
     * State 14 stores the services-check flag as true in ApiService before showing the services
     * layout.
     */
    private fun showNotificationType14() {
        ApiService().setServicesCheck(applicationContext, true)
        showOnlyView(R.id.services_layout)
        remoteViews.setTextViewText(
            R.id.tv_text_start_har,
            StringCache.loadCache().get(getString(R.string.vka_start))
        )
        remoteViews.setTextViewText(
            R.id.tv_text_check_har,
            DateUtils.formatText(StringCache.loadCache().get(getString(R.string.vka_command_start)))
        )
    }

    /**
     * Shared by states 3 and 4. It shows the running layout with the add-alarm button and the
     * remaining-alarm rows, and adds the missing-permission block only when isPendingPermissions
     * is true.
     */
    private fun showNotificationType4(isPendingPermissions: Boolean) {
        // stackTrace[3] is read to log the name of the method that called this one.
        adapters.logIfDebugBuildOrDefault("Building notification type: ${Thread.currentThread().stackTrace[3].methodName}")

        showOnlyView(R.id.linear_home_running)
        remoteViews.setViewVisibility(R.id.linear_home_notification, View.GONE)
        remoteViews.setViewVisibility(R.id.permission_layout, View.GONE)
        remoteViews.setViewVisibility(R.id.button_add_alarm, View.VISIBLE)
        remoteViews.setViewVisibility(R.id.remaining_to_alarm, View.VISIBLE)
        remoteViews.setViewVisibility(R.id.remaining_alarms_layout, View.VISIBLE)
        remoteViews.setViewVisibility(R.id.remaining_alarms_layout, View.VISIBLE)
        if (isPendingPermissions) {
            remoteViews.setViewVisibility(R.id.no_permission_layout, View.VISIBLE)
            remoteViews.setTextViewText(R.id.tv_title_no_permission, StringCache.loadCache().get(getString(R.string.no_perimits_title)))
            remoteViews.setTextViewText(R.id.no_permission_text, DateUtils.formatText(StringCache.loadCache().get(getString(R.string.no_perimits_title))))
        }

        remoteViews.setTextViewText(R.id.tvTitleHome, StringCache.loadCache().get(getString(R.string.main_card_title)))
        remoteViews.setTextViewText(R.id.tvTextHome, DateUtils.formatText(buildSentinelText()))
        remoteViews.setTextViewText(R.id.tv_title_remainder_alarms, StringCache.loadCache().get(getString(R.string.remainder_alarms_title)))
        // The remaining-alarm text depends on the stored visibility: PUBLIC shows the empty-alarms
        // text, anything else the hidden-notification text.
        remoteViews.setTextViewText(R.id.remainingClockAlarm, if (ApiService().getPublicNotification(this) == NotificationCompat.VISIBILITY_PUBLIC) {
            DateUtils.formatText(StringCache.loadCache().get(getString(R.string.remainder_alarms_empty)))
        } else {
            DateUtils.formatText(StringCache.loadCache().get(getString(R.string.no_perimits_hide)))
        })
    }

    /**
     * Single entry point for redrawing the notification. It first stops the sentinel and pre-alert
     * timers unless ApiService still reports them as running, and always stops the video watchdog.
     * It then applies the layout for serviceId; numbers with no branch, such as 8 or 12, change
     * nothing but are still re-posted. The post runs one second later on the main looper, so
     * several quick calls each post whatever state the builder holds when their delay ends.
     */
    override fun updateNotification(serviceId: Int, sentinelDeadline: String?) {
        adapters.logIfDebugBuildOrDefault("updateNotification - type: $serviceId, sentinelEnds: $sentinelDeadline\"")
        if (timer != null && !ApiService().getSentinelRunning(this)) {
            timer?.cancel()
        }

        if (timerPrevAlert != null && !ApiService().getPrevAlertRunning(this)) {
            timerPrevAlert?.cancel()
        }

        if (videoKeepAliveTimer != null) {
            adapters.logIfDebugBuild("videoKeepAliveTimer.cancel", "VKA")
            videoKeepAliveTimer?.cancel()
        }

        BitmapFactory.decodeResource(this.resources, R.drawable.ic_beltera_logo_padding)

        when (serviceId) {
            1 -> {
                customNoti.setColor(
                    ContextCompat.getColor(this, R.color.notification_decoration_green)
                )
                customNoti.setSmallIcon(R.drawable.notificon)
                customNoti.setVisibility(ApiService().getPublicNotification(this))
                showNotificationType1()
                startVideoKeepAlive(false)
            }

            2 -> {
                showNotificationType2()
            }

            3 -> {
                customNoti.setColor(
                    ContextCompat.getColor(this, R.color.notification_decoration_event)
                )
                customNoti.setSmallIcon(R.drawable.notificon)
                customNoti.setVisibility(ApiService().getPublicNotification(this))
                showNotificationType4(false)
            }

            4 -> {
                customNoti.setColor(
                    ContextCompat.getColor(this, R.color.notification_decoration_event)
                )
                customNoti.setSmallIcon(R.drawable.notificon)
                customNoti.setVisibility(ApiService().getPublicNotification(this))
                // Priority 2 is NotificationCompat.PRIORITY_MAX, which matters on versions before
                // notification channels.
                customNoti.setPriority(2)
                showNotificationType4(ApiService().getHasPendingPermissions(this))
            }

            5 -> {
                showNotificationType5()
            }

            // State 6 is this device's own sentinel: it stores a new deadline when one is given
            // and starts a countdown that may start the alert at the end. setVisibility(1) is
            // VISIBILITY_PUBLIC.
            6 -> {
                timer?.cancel()
                customNoti.setVisibility(1)
                customNoti.setSmallIcon(R.drawable.notificon)

                if (!sentinelDeadline.isNullOrEmpty()) {
                    ApiService().setSentinelEnds(this, sentinelDeadline)
                }

                showNotificationType6()
                startSentinelCountdown(false)
            }

            // State 7 is a sentinel belonging to someone else; its countdown writes into the copy
            // clock and never starts the alert.
            7 -> {
                customNoti.setColor(ContextCompat.getColor(this, R.color.colorBlackLight))
                customNoti.setSmallIcon(R.drawable.notificon)
                customNoti.setVisibility(ApiService().getPublicNotification(this))

                if (!sentinelDeadline.isNullOrEmpty()) {
                    ApiService().setSentinelEnds(this, sentinelDeadline)
                }

                showNotificationType7()
                startSentinelCountdown(true)
            }

            9 -> {
                showNotificationType9()
            }

            10 -> {
                showNotificationType10()
            }

            11 -> {
                showNotificationType11()
            }

            13 -> {
                showNotificationType13(ApiService().getHasPendingPermissions(this))
            }

            14 -> showNotificationType14()

            // State 15 removes any earlier pre-alert timer and its receiver, then rebuilds the
            // countdown from the stored end time.
            15 -> {
                timerPrevAlert?.cancel()
                cancelPrevAlertReceiver?.let {
                    try { unregisterReceiver(it) } catch (_: Exception) {}
                }
                customNoti.setVisibility(1)
                customNoti.setSmallIcon(R.drawable.notificon)
                showNotificationType6()
                startPrevAlertTimer(false)
            }

        }
        adapters.logIfDebugBuildOrDefault("Notifying notification - ID: 25")
        // The delayed post also covers the timers started above, whose own ticks post at once.
        Handler(Looper.getMainLooper()).postDelayed({
            notifyCustomNoti()
        }, 1000)
    }

    /**
     * State 9 shows the no-alarm layout in the alarm colour and forces PUBLIC visibility.
     */
    private fun showNotificationType9() {
        customNoti.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        customNoti.setColor(ContextCompat.getColor(this, R.color.notification_decoration_alarm))
        customNoti.setSmallIcon(R.drawable.notificon)

        showOnlyView(R.id.no_alarm_layout)
        remoteViews.setTextViewText(R.id.no_alarm_title, DateUtils.formatText(StringCache.loadCache().get(getString(R.string.no_alarm_title))))
        // The template receives the last alarm time as "HH :MM "
        val template = StringCache.loadCache().get(getString(R.string.no_alarm_text))
        // A missing template becomes "", which leaves the text empty; a template "%s" with hours 7
        // and minutes 5 gives "07 :05 ".
        val textNoAlarm = String.format(template ?: "", formatTime())
        remoteViews.setTextViewText(R.id.no_alarm_text, DateUtils.formatText(textNoAlarm))
        remoteViews.setTextViewText(R.id.no_alarm_action, StringCache.loadCache().get(getString(R.string.no_alarm_action)))
    }

    /**
     * State 10 shows the missing-location layout in green with the stored visibility.
     */
    private fun showNotificationType10() {
        customNoti.setColor(ContextCompat.getColor(this, R.color.notification_decoration_green))
        customNoti.setSmallIcon(R.drawable.notificon)
        customNoti.setVisibility(ApiService().getPublicNotification(this))

        showOnlyView(R.id.no_location_layout)
        remoteViews.setTextViewText(R.id.fix_location_vkc, StringCache.loadCache().get(getString(R.string.start_up_watching)))
        remoteViews.setTextViewText(R.id.no_location_text, DateUtils.formatText(StringCache.loadCache().get(getString(R.string.no_permission_text_location))))
    }

    /**
     * State 11 shows the missing-Bluetooth layout in the accent colour with the stored visibility.
     */
    private fun showNotificationType11() {
        customNoti.setColor(ContextCompat.getColor(this, R.color.notification_decoration_accent))
        customNoti.setSmallIcon(R.drawable.notificon)
        customNoti.setVisibility(ApiService().getPublicNotification(this))

        showOnlyView(R.id.no_bluetooth_layout)
        remoteViews.setTextViewText(R.id.fix_bluetooth, StringCache.loadCache().get(getString(R.string.start_up_watching)))
        remoteViews.setTextViewText(R.id.no_bluetooth_text, DateUtils.formatText(StringCache.loadCache().get(getString(R.string.no_permission_text_bluetooth))))
    }

    /**
     * Returning null makes this a started-only service; binding to it is not supported.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Inner countdown behind createTickTimer. Each tick writes the whole seconds left into
     * activeCountdown, where integer division truncates, so 9 998 ms shows "9". It reads the
     * service's current remoteViews and builder through the outer instance, so it follows a
     * rebuild done by onStartCommand.
     */
    inner class AlertCountdownTimer(
        millisInFuture: Long,
        private val context: ForegroundService
    ) : CountDownTimer(millisInFuture, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            adapters.logIfDebugBuildOrDefault("Countdown tick - millisUntilFinished: $millisUntilFinished")

            context.remoteViews.setTextViewText(
                R.id.activeCountdown,
                (millisUntilFinished / 1000).toString()
            )
            adapters.logIfDebugBuildOrDefault("Notifying notification - ID: 25")
            context.notificationManager.notify(25, customNoti.build())
        }

        /**
         * When time runs out, the sentinel and pre-alert timers are stopped and the alert starts
         * unless isAlertActive is true.
         */
        override fun onFinish() {
            if (context.timer != null) {
                timer?.cancel()
            }

            if (timerPrevAlert != null) {
                timerPrevAlert?.cancel()
            }

            if (!isAlertActive) {
                Log.d("CONSTANTE", "cancelAlert: $isAlertActive")
                context.startAlert()
            }
        }
    }

    /**
     * Runs on every start, including a START_STICKY restart with a null intent, which this method
     * never reads. It builds a new builder and views each time, and timers already running pick
     * them up because they read the fields on every tick. startForeground comes before anything
     * else touches the notification, and the type mask is passed only on API 34 and later, where
     * it is required.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        adapters.logIfDebugBuildOrDefault("onStartCommand")
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val allNotifications: Pair<NotificationCompat.Builder, RemoteViews> = createOngoingNotification()
        customNoti = allNotifications.first
        customNoti.setVisibility(ApiService().getPublicNotification(this))
        remoteViews = allNotifications.second

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(
                25,                         // ID
                customNoti.build(),             // Notificación
                foregroundServiceTypes()    // Tipos de foreground
            )
        } else {
            startForeground(
                25,
                customNoti.build()
            )
        }

        startPowerReceiverIfEnabled()
        registerNotificationsBarReceiver()
        restartSpeechService()
        restartFloatingViewService()
        updateNotification(ApiService().getNotificationCurrentState(this, 4))
        // The stored alarm is cancelled only when the App's appCompatDelegate is null; the daily
        // alarm is scheduled either way.
        if ((applicationContext as App).appCompatDelegate == null) {
            cancelAlarm()
        }
        scheduleDailyAlarm()

        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return START_STICKY
    }

    /**
     * Adds nothing to the superclass behaviour when the app's task is removed.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        return
    }

    /**
     * Timers are cancelled before the receivers are unregistered so no tick or broadcast handler
     * keeps working on a destroyed service.
     */
    override fun onDestroy() {
        if (videoKeepAliveTimer != null) {
            adapters.logIfDebugBuild("videoKeepAliveTimer.cancel", "VKA")
            videoKeepAliveTimer?.cancel()
        }

        timer?.cancel()
        timerPrevAlert?.cancel()
        countdown?.cancel()
        unregisterAllReceivers()
        super.onDestroy()
    }

    /**
     * Handles "startingSentinel" and starts a sentinel of extra_start_sentinel_time minutes, 20
     * when the intent or the extra is missing. It stores those minutes with 0 hours, writes the
     * current sentinel option back unchanged, and stores the end time as now plus those minutes.
     * For example, 30 at 10:00:00.500 gives 10:30:00.500, since adding 0 hours and 0 seconds
     * changes nothing. It then calls startSentinel with the minutes, the option and the widget
     * flag, which defaults to false.
     */
    class StartSentinelReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (adapters.IntentActionMatcher.matches(intent)) {
                if (context != null) {
                    ApiService().setLastMinsSentinel(
                        context,
                        intent?.getIntExtra("extra_start_sentinel_time", 20) ?: 20
                    )
                    ApiService().setLastHoursSentinel(context, 0)
                    ApiService().setSentinelOption(context, ApiService().getSentinelOption(context))

                    val calendar = Calendar.getInstance().apply {
                        add(Calendar.HOUR_OF_DAY, 0)
                        add(Calendar.MINUTE, intent?.getIntExtra("extra_start_sentinel_time", 20) ?: 20)
                        add(Calendar.SECOND, 0)
                    }
                    ApiService().setSentinelTime(context, calendar.timeInMillis)
                    context.startSentinel(
                        intent?.getIntExtra("extra_start_sentinel_time", 20) ?: 20,
                        ApiService().getSentinelOption(context),
                        intent?.getBooleanExtra("extra_is_from_widget", false) ?: false
                    )
                }
            }
        }
    }
}
