/*
 * Context extension functions that drive the app's emergency modes (full alert, pre-alert and
 * sentinel), plus checks, notifications, alarms, widget updates and navigation. The three modes
 * share state kept through ApiService: running flags, the running alert id, a connecting flag, and
 * timing and camera settings. Each start function first resets these flags locally, vibrates and
 * updates the widget, then calls its matching service-call function. That function asks the server
 * for an alert id; on success it stores the id, broadcasts "idAlertReady", starts the recording
 * services and may open the running screen. The connectivity, permission and request-building
 * helpers supply the device snapshot sent with each request.
 */
package adapters

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.bluetooth.BluetoothAdapter
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.PowerManager
import android.os.Process
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.network.ProgressObserver
import app.service.ApiService
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.beltera.domain.model.data.DataSendAlert
import com.beltera.domain.model.data.DataSplash
import com.beltera.domain.model.dto.Alert
import com.beltera.domain.model.dto.PushNotification
import com.beltera.domain.model.request.RequestNotificationVisible
import com.beltera.domain.model.request.RequestSplash
import com.beltera.domain.model.request.RequestStartAlert
import com.beltera.domain.model.response.ResponseGlobal
import com.beltera.beltera.App
import com.beltera.beltera.R
import com.beltera.beltera.globals.DiaryAlarmReceiver
import com.beltera.beltera.globals.NotificationVisibleAlarmReceiver
import com.beltera.beltera.usescase.alerts.detail.AlertDetailActivity
import com.beltera.beltera.usescase.main.MainActivity
import com.beltera.beltera.usescase.prevalert.prevalertrunning.RunningPrevalertActivity
import com.beltera.beltera.usescase.runalert.AudioService
import com.beltera.beltera.usescase.runalert.BluetoothService
import com.beltera.beltera.usescase.runalert.LocationService
import com.beltera.beltera.usescase.runalert.VideoService
import com.beltera.beltera.usescase.sentinel.sentinelrunning.RunningSentinelActivity
import com.beltera.beltera.usescase.splash.SplashActivity
import com.beltera.beltera.usescase.widget.ResizableWidget
import com.beltera.beltera.utils.services.FloatingViewService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.beltera.data.storage.prefs.AppPrefs
import com.beltera.domain.model.request.SharedSentinelUser
import config.LayoutConfig
import analytics.EventTracker
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

/**
 * Probes a known endpoint that answers 204 with an empty body. Redirects are not followed and
 * caches are skipped, so a captive portal that answers 200 or 302 yields false. Each of the
 * connect and read phases is capped at 3000 ms and runs on the IO dispatcher, so this may be
 * called from the main thread. Any IOException, including a timeout, also yields false.
 */
suspend fun hasInternetAccess(): Boolean {
    logIfDebugBuild("entrando en la funcion", "EEEEEEE hasInternetAccess")
    return withContext(Dispatchers.IO) {
        logIfDebugBuild("si hay cobertura", "EEEEEEE hasInternetAccess")
        try {
            val url = URL("https://www.google.com/generate_204") // responde 204
            val connection = url.openConnection() as HttpURLConnection
            connection.connectTimeout = 3000
            connection.readTimeout = 3000
            connection.instanceFollowRedirects = false
            connection.useCaches = false
            connection.connect()
            connection.responseCode == 204
        } catch (e: IOException) {
            logIfDebugBuild(e.message.toString(), "EEEEEEE hasInternetAccess")
            false
        }
    }
}

/**
 * Returns false at the first permission that is not granted; an empty array returns true.
 */
fun Context.hasPermissions(permissions: Array<String>): Boolean {
    for (permission in permissions) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
    }
    return true
}

/**
 * Builds the expected "<package>/<service class>" entry and looks for it in the colon-separated
 * list of enabled accessibility services. The list is only read when the global accessibility
 * switch reads 1. If that setting is missing, enabled stays 0 and the result is false. Entries are
 * compared ignoring case.
 */
fun Context.isAccessibilityServiceEnabled(): Boolean {
    val service = "$packageName/com.beltera.beltera.usescase.accesibility.AccessibilityListenService"
    var enabled = 0
    try {
        enabled = Settings.Secure.getInt(contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED)
    } catch (e: Settings.SettingNotFoundException) {
        logIfDebugBuildOrDefault("settings not found: " + e.message)
    }
    val mStringColonSplitter = TextUtils.SimpleStringSplitter(':')
    if (enabled == 1) {
        val settingValue = Settings.Secure.getString(
            contentResolver,
            Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        )
        if (settingValue != null) {
            mStringColonSplitter.setString(settingValue)
            while (mStringColonSplitter.hasNext()) {
                val accessibilityService = mStringColonSplitter.next()
                if (accessibilityService.equals(service, ignoreCase = true)) {
                    return true
                }
            }
        }
    }
    return false
}

/**
 * Does the cheap local capability check first, so the network probe only runs when a usable
 * transport exists.
 */
suspend fun Context.ensureInternetAccess(): Boolean {
    if (!hasNetworkConnection()) return false
    return hasInternetAccess()
}

/**
 * True only for an active network that has a cellular, Wi-Fi, Ethernet or Bluetooth transport. A
 * missing active network or missing capabilities gives false. This does not check that the network
 * actually reaches the internet; hasInternetAccess does that.
 */
fun Context.hasNetworkConnection(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
}

/**
 * Location counts as enabled if either the GPS or the network provider is on.
 */
fun Context.isLocationEnabled(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

    val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

    return isGpsEnabled || isNetworkEnabled
}

/**
 * Acquires a partial wake lock that expires after 60 * 60 * 1000 = 3,600,000 ms (one hour), plus a
 * high-performance Wi-Fi lock with no timeout. Both are returned so the caller can release them.
 * The Wi-Fi manager comes from the application context so the lock is not tied to a shorter-lived
 * context.
 */
@SuppressLint( "WakelockTimeout", "WifiManagerPotentialLeak" )
fun Context.acquireLocks(): Pair<PowerManager.WakeLock, WifiManager.WifiLock> {
    logIfDebugBuildOrDefault("lock")
    val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
    val mWakeLock: PowerManager.WakeLock = pm.newWakeLock(
        PowerManager.PARTIAL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
        "safy:WakeLock-Manager"
    )
    mWakeLock.acquire(60 * 60 * 1000L)

    val mWifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    val wifiLock = mWifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "WifiLock-Manger")
    wifiLock.acquire()
    logIfDebugBuildOrDefault("lock")
    return Pair(mWakeLock, wifiLock)
}

/**
 * One-shot move of personal string values from the legacy "pref_mixed" preferences file into
 * AppPrefs, guarded by a done flag. Each non-empty value is copied and then removed from the old
 * file; null or empty values are left where they are. The flag is set even if nothing was moved,
 * so later calls return at once.
 */
fun Context.migrateSensitivePreferences() {
    val flagPrefs = this
    val migrated = AppPrefs.get("pref_sensitive_migration_done", false)

    if (migrated) {
        logIfDebugBuildOrDefault("SENSITIVE MIGRATION NOT NEEDED")
        return
    }
    logIfDebugBuildOrDefault("SENSITIVE MIGRATION START")
    val oldPrefs = flagPrefs.getSharedPreferences("pref_mixed", Context.MODE_PRIVATE)

    val keys = listOf(
        "pref_user_name",
        "pref_user_uuid",
        "pref_user_phone",
        "pref_user_phone_code",
        "pref_user_birthday",
        "pref_emergency_phone"
    )

    for (key in keys) {
        val oldValue = oldPrefs.getString(key, null)
        if (!oldValue.isNullOrEmpty()) {
            AppPrefs.put(key, oldValue)
            oldPrefs.edit().remove(key).apply()
            logIfDebugBuildOrDefault("SENSITIVE MIGRATION: migrated $key")
        }
    }

    AppPrefs.put("pref_sensitive_migration_done", true)
    logIfDebugBuildOrDefault("SENSITIVE MIGRATION DONE")
}

/**
 * Switches the ringer to silent only when Do Not Disturb policy access has been granted. Changing
 * the ringer mode without that access throws a SecurityException on newer Android versions.
 */
fun Context.muteRingerIfPolicyGranted() {
    if (isNotificationPolicyAccessGranted2()) {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        audioManager.ringerMode = AudioManager.RINGER_MODE_SILENT
    }
}

/**
 * Maps the connection to a code: 1 for mobile, 2 for Wi-Fi, and 0 for no connection or any other
 * type. For example, an Ethernet-only connection passes hasNetworkConnection but still returns 0.
 */
fun Context.getNetworkType(): Int {
    val result = 0
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return if (hasNetworkConnection()) {
        when (cm.activeNetworkInfo?.type) {
            ConnectivityManager.TYPE_MOBILE -> 1
            ConnectivityManager.TYPE_WIFI -> 2
            else -> result
        }
    } else {
        result
    }
}

/**
 * Re-arms a daily alarm and then immediately reports notification visibility.
 * TimeUnit.MINUTES.toMillis(24 * 60) = 86,400,000 ms, one day. Request code 1235 with
 * FLAG_UPDATE_CURRENT on the same intent replaces any earlier pending alarm instead of adding a
 * second one. RTC does not wake a sleeping device, so delivery can be delayed until it wakes.
 */
fun Context.scheduleNotificationVisibleAlarm() {
    val alarmManager = this.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val intent = Intent(this.applicationContext, NotificationVisibleAlarmReceiver::class.java)
    intent.action = "NotificationVisibleAlarm"
    val flag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    val alarmIntent = PendingIntent.getBroadcast(this.applicationContext, 1235, intent, flag)
    val start =
        System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(24 * 60)
    logIfDebugBuildOrDefault("next NotificationVisibleAlarm  " + formatTimestamp(
        start,
        "yyyy-MM-dd hh:mm:ss"
    ))
    alarmManager[AlarmManager.RTC, System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(24 * 60)] =
        alarmIntent
    this.sendNotificationVisible()
}

/**
 * Deletes files in the videos directory whose names match the pattern. The deletion happens inside
 * the listFiles filter, which always returns false, so the resulting array is empty and is
 * ignored. A missing directory makes listFiles return null and nothing is deleted.
 */
fun Context.deleteVideos() {
    logIfDebugBuildOrDefault("removing videos")
    val videosDirectory = getVideosDirectory()
    val f = File(videosDirectory)
    val pattern = Pattern.compile("belteRa_.*.mp4")
    f.listFiles { file: File ->
        if (pattern.matcher(file.name).matches()) {
            file.delete()
        }
        false
    }
}


/**
 * Only names that carry the event prefix are sent. The prefix is stripped first, for example
 * prefix+"LOGIN" is logged as "LOGIN", and the result goes to both Firebase Analytics and
 * EventTracker. Names without the prefix are only logged locally.
 */
@SuppressLint("LogNotTimber")
fun Context.sendAnalyticsEvents(vararg events: String) {
    for (event in events) {
        if (event.startsWith("SAFY_EVENT_")) {
            val stripped = event.removePrefix("SAFY_EVENT_")
            logIfDebugBuild("Sending Event $stripped", "EVENT")
            FirebaseAnalytics.getInstance(this).logEvent(stripped, null)
            EventTracker.getInstance(this).track(stripped)
        } else {
            logIfDebugBuild("Event NOT Sent $event", "EVENT")
        }
    }
}

/**
 * Scans this app's active notifications for one in the service category. createOngoingNotification
 * sets that category, so this detects whether the ongoing status notification is showing.
 */
fun Context.hasServiceNotification(): Boolean {
    var sent = false
    val notificationManager: NotificationManager = this.getSystemService(
        Context.NOTIFICATION_SERVICE
    ) as NotificationManager
    val activeNotifications = notificationManager.activeNotifications
    for (notification in activeNotifications) {
        if (notification.notification.category == Notification.CATEGORY_SERVICE) {
            sent = true
            break
        }
    }
    return sent
}

/**
 * Each broadcastNotificationTypeN function stores its state code through ApiService, then sends
 * the update broadcast carrying that code only when isResolvable reports true. The stored state is
 * kept even when nothing listens. This variant also resets the widget to its default state.
 */
fun Context.broadcastNotificationType4() {
    ApiService().setNotificationCurrentState(this, 4)
    val updateIntent = Intent("com.beltera.beltera:remote.UPDATE_NOTIFICATION")
    if (updateIntent.isResolvable()) {
        updateIntent.putExtra("extra_noti_type", 4)
        this.sendBroadcast(updateIntent)
    }
    this.updateWidget(
        ResizableWidget.WidgetAction.DEFAULT
    )
}

/**
 * Same pattern with code 9; the widget is not touched.
 */
fun Context.broadcastNotificationType9() {
    ApiService().setNotificationCurrentState(this, 9)
    val updateIntent = Intent("com.beltera.beltera:remote.UPDATE_NOTIFICATION")
    if (updateIntent.isResolvable()) {
        updateIntent.putExtra("extra_noti_type", 9)
        this.sendBroadcast(updateIntent)
    }
}

/**
 * Same pattern with code 2.
 */
fun Context.broadcastNotificationType2() {
    ApiService().setNotificationCurrentState(this, 2)
    val updateIntent = Intent("com.beltera.beltera:remote.UPDATE_NOTIFICATION")
    if (updateIntent.isResolvable()) {
        updateIntent.putExtra("extra_noti_type", 2)
        this.sendBroadcast(updateIntent)
    }
}

/**
 * Same pattern with code 7.
 */
fun Context.broadcastNotificationType7() {
    ApiService().setNotificationCurrentState(this, 7)
    val updateIntent = Intent("com.beltera.beltera:remote.UPDATE_NOTIFICATION")
    if (updateIntent.isResolvable()) {
        updateIntent.putExtra("extra_noti_type", 7)
        this.sendBroadcast(updateIntent)
    }
}

/**
 * Same pattern with code 1, which startAlert and a successful alert request use.
 */
fun Context.broadcastNotificationType1() {
    ApiService().setNotificationCurrentState(this, 1)
    val updateIntent = Intent("com.beltera.beltera:remote.UPDATE_NOTIFICATION")
    if (updateIntent.isResolvable()) {
        updateIntent.putExtra("extra_noti_type", 1)
        this.sendBroadcast(updateIntent)
    }
}

/**
 * Same pattern with code 15, which the pre-alert flow uses.
 */
fun Context.broadcastNotificationType15() {
    ApiService().setNotificationCurrentState(this, 15)
    val updateIntent = Intent("com.beltera.beltera:remote.UPDATE_NOTIFICATION")
    if (updateIntent.isResolvable()) {
        updateIntent.putExtra("extra_noti_type", 15)
        this.sendBroadcast(updateIntent)
    }
}

/**
 * Same pattern with code 6, which a successful sentinel request uses.
 */
fun Context.broadcastNotificationType6() {
    ApiService().setNotificationCurrentState(this, 6)
    val updateIntent = Intent("com.beltera.beltera:remote.UPDATE_NOTIFICATION")
    if (updateIntent.isResolvable()) {
        updateIntent.putExtra("extra_noti_type", 6)
        this.sendBroadcast(updateIntent)
    }
}

/**
 * Posts an auto-cancelling notification that opens SplashActivity with a PushNotification built
 * from type and message. Every call uses PendingIntent request code 1 with FLAG_UPDATE_CURRENT, so
 * the extras of the latest notification replace those of earlier ones still on screen. Posting
 * again with the same id replaces that notification; startAlert uses id 0, which
 * cancelNotification removes.
 */
fun Context.showLocalNotification(
    message: String?,
    id: Int = 9,
    type: Int = 1,
    colored: Boolean = true,
    title: String = this.getString(R.string.app_name)
) {
    val channelId = this.createNotificationChannel2("local_channel")

    val builder = NotificationCompat.Builder(this, channelId)
        .setContentTitle(title)
        .setContentText(message)
        .setStyle(NotificationCompat.BigTextStyle().bigText(message))
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .setAutoCancel(true)

    if (colored) builder.setColor(ContextCompat.getColor(this, R.color.colorPrimary))
    builder.setSmallIcon(R.drawable.ic_notification)

    val splashIntent = Intent(this, SplashActivity::class.java).apply {
        putExtra("extra_push_notification", PushNotification(type, message))
    }
    val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    val pendingIntent = PendingIntent.getActivity(this, 1, splashIntent, flags)
    builder.setContentIntent(pendingIntent)

    (this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        .notify(id, builder.build())
}

/**
 * Does nothing if an alert is already flagged as running. If a sentinel or pre-alert was active,
 * its id is kept and its audio service and video process are stopped; the server call then
 * receives isRunning = true and upgrades that alert. Otherwise old videos are deleted and the id
 * is reset to 0, so the server call creates a new alert. The running flags are set before the
 * request, so a second call returns early even while the request is in flight.
 */
@JvmOverloads
fun Context.startAlert(isTest: Boolean = false, cameraPosition: Int = 0, withAudio: Boolean = false, nightFilter: Boolean = false) {
    if (ApiService().getAlertRunning(this)) {
        Log.d("startAlert in ContextExtensions","return")
        return
    }
    ApiService().setTestAlert(this, isTest)
    this.stopService(Intent(this.applicationContext, FloatingViewService::class.java))
    Log.d("startAlert in ContextExtensions","sdasd")

    val wasRunningBefore = ApiService().getSentinelRunning(this.applicationContext) || ApiService().getPrevAlertRunning(this.applicationContext)
    if (!wasRunningBefore) {
        logIfDebugBuild("startAlert", "SILOS_CURRENT_ALERT_TO_0")
        this.deleteVideos()
        ApiService().setIdAlertRunning(this.applicationContext, 0)
        Log.d("CURRENT ALERT4","0")
    } else {
        this.stopService(Intent(this.applicationContext, AudioService::class.java))
        Process.killProcess(ApiService().getVideoPid(this))
    }
    this.broadcastNotificationType1()
    ApiService().setSentinelRunning(this, false)
    ApiService().setAlertRunning(this.applicationContext, true)
    ApiService().setPrevAlertRunning(this.applicationContext, false)

    // Chooses the notification text: test alerts win, then whether protectors exist. For example,
    // isTest = false with no protectors picks the "without protector" message.
    val alertOutputTextResource = when {
        isTest -> R.string.output_message_test_alert
        ApiService().getHasProtectors(this) ->  R.string.output_message_alert
        else -> R.string.output_message_alert_without_protector
    }
    val alertOutputText = StringCache.getInstance().getTranslation(this.getString(alertOutputTextResource))
    this.showLocalNotification(alertOutputText, 0)

        // Vibrates for the default 6000 ms before the server call, so the user gets feedback even
        // if the request is slow or fails.
        this.vibrate2()

        logIfDebugBuildOrDefault("startAlertServiceCall desde start alert")
        this.startAlertServiceCall(wasRunningBefore, isTest, withAudio, cameraPosition)
        ApiService().setLastVideoTime(this, System.currentTimeMillis())
        ApiService().setCameraPosition(this, cameraPosition)
        ApiService().setNightFilter(this, nightFilter)

    // The detail screen opens straight away in a new task, since this may run from a service or
    // widget context; the alert id only arrives later with the "idAlertReady" broadcast.
    val intent = Intent(this.applicationContext, AlertDetailActivity::class.java)
    intent.putExtra("extra_mine_first", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        this.startActivity(intent)
        this.sendBroadcast(Intent("com.beltera.beltera.safy:fullScreenNotiReceiver"))
        this.updateWidget(
            ResizableWidget.WidgetAction.ALERT_RUNNING
        )
}

/**
 * The connecting flag stops concurrent requests; it is cleared in onApiError and in handleData. A
 * non-zero stored id without isRunning means an alert already exists, so the call backs out and
 * clears the flag. With isRunning, the current id is sent so the server continues that alert
 * instead of creating a new one.
 */
fun Context.startAlertServiceCall(
    isRunning: Boolean = false,
    isTest: Boolean = false,
    withAudio: Boolean = false,
    cameraPosition: Int = 0
) {
    Log.d("ALERT_CALL", "startAlertServiceCall called, getCurrentAlert=${ApiService().getIdAlertRunning(this)}, isSentiAlertConnecting=${ApiService().getConnecting(this)}")
    // Evitar múltiples llamadas simultáneas
    if (ApiService().getConnecting(this)) return
    ApiService().setConnecting(this, true)
    if (ApiService().getIdAlertRunning(this) != 0 && !isRunning) {
        ApiService().setConnecting(this, false)
        return
    }

    val request = buildStartAlertRequest(isTest, cameraPosition, withAudio)

    ApiService().startAlertRequest(this.applicationContext, if (isRunning)ApiService().getIdAlertRunning(this) else null,request, object : ProgressObserver<ResponseGlobal<*>>() {
        override fun onApiError(statusCode: Int, message: String) {
            super.onApiError(statusCode, message)
            ApiService().setConnecting(this@startAlertServiceCall, false)
        }
        // On success the new id is stored before "idAlertReady" is broadcast and before the video,
        // Bluetooth and location services start, so anything reacting to either can read the id.
        // The coroutine stores and broadcasts the id again. For test alerts it also reopens the
        // detail screen on a cleared task with the back-to-home extra.
        override fun handleData(response: ResponseGlobal<*>) {
            ApiService().setConnecting(this@startAlertServiceCall, false)
            ApiService().setIdAlertRunning(
                this@startAlertServiceCall,
                (response.data as DataSendAlert).id
            )
            Log.d("ALERT_CALL", "onSuccess ID guardado: ${(response.data as DataSendAlert).id}")
            this@startAlertServiceCall.sendBroadcast(Intent("idAlertReady"))
            startService(Intent(this@startAlertServiceCall, VideoService::class.java))
            startService(Intent(this@startAlertServiceCall, BluetoothService::class.java))
            startService(Intent(this@startAlertServiceCall, LocationService::class.java))
            broadcastNotificationType1()

            GlobalScope.launch(Dispatchers.IO) {
                ApiService().setIdAlertRunning(
                    this@startAlertServiceCall,
                    (response.data as DataSendAlert).id
                )
                Log.d("CURRENT ALERT5",(response.data as DataSendAlert).id.toString())
                this@startAlertServiceCall.sendBroadcast(Intent("idAlertReady"))
                if (isTest) {
                    this@startAlertServiceCall.startActivity(
                        Intent(
                            this@startAlertServiceCall,
                            AlertDetailActivity::class.java
                        ).apply {
                            putExtra("extra_back_to_home", true)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        })
                }
            }
        }
    }, App.serviceConfig)
}

/**
 * Requests the alarm date only when a user token exists; the response is only logged here.
 */
fun Context.fetchAlarmDate() {
    if (ApiService().getUserToken(this).length > 0)
        ApiService().getAlarmDate(this.applicationContext, object : ProgressObserver<ResponseGlobal<*>>() {
            override fun handleData(response: ResponseGlobal<*>) {
                logIfDebugBuildOrDefault("alarm date")
            }
        }, App.serviceConfig)
}

/**
 * True if any of the four onboarding conditions is unmet: protectors, a launched test alert, an
 * active widget or a phone contact.
 */
fun Context.needsSetup(): Boolean {
    return !ApiService().getHasProtectors(this) ||
            !ApiService().getTestAlertLaunched(this) ||
            !ApiService().getWidgetActive(this) ||
            !ApiService().getPhoneContact(this)
}

/**
 * Does nothing if a pre-alert is already running. Otherwise it deletes old videos and resets the
 * alert id to 0 before the request, because startPrevAlertServiceCall returns early on any
 * non-zero id. The flags are switched so that only the pre-alert is marked running. The start
 * time, camera and night filter are stored before the request so the services started on success
 * can read them.
 */
fun Context.startPrevAlert(
    cameraPosition: Int = 0,
    isFromWidget: Boolean = false, nightFilter: Boolean = false
) {
    if (ApiService().getPrevAlertRunning(this)) {
        return
    }
    this.stopService(Intent(this.applicationContext, FloatingViewService::class.java))
    logIfDebugBuild(isFromWidget.toString(), "PrevAlert - isFromWidget")

    this.deleteVideos()
    ApiService().setIdAlertRunning(this.applicationContext, 0)
    Log.d("CURRENT ALERT6","0")
    this.broadcastNotificationType15()
    ApiService().setSentinelRunning(this, false)
    ApiService().setAlertRunning(this.applicationContext, false)
    ApiService().setPrevAlertRunning(this, true)

    this.vibrate2()

    this.updateWidget(
        ResizableWidget.WidgetAction.PREV_ALERT_RUNNING
    )
    ApiService().setLastVideoTime(this, System.currentTimeMillis())
    ApiService().setCameraPosition(this, cameraPosition)
    ApiService().setNightFilter(this, nightFilter)
    ApiService().setPrevalertTime(this, System.currentTimeMillis())

    this.startPrevAlertServiceCall(isFromWidget, cameraPosition)
    this.sendBroadcast(Intent("com.beltera.beltera.safy:fullScreenNotiReceiver"))
}

/**
 * Renders the drawable at its intrinsic size into an ARGB_8888 bitmap for use as a map marker
 * icon. The !! throws if the resource cannot be loaded.
 */
fun Context.drawableToBitmapIcon(resId: Int): BitmapDescriptor {
    val drawable = ContextCompat.getDrawable(this, resId)!!
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    drawable.draw(canvas)
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}

/**
 * Registers a low-importance channel named after the app and returns its id, so the call can be
 * passed straight to a notification builder. Registering an id that already exists leaves the
 * user-visible importance unchanged.
 */
fun Context.createNotificationChannel2(channel: String): String {
    val importance = NotificationManager.IMPORTANCE_LOW
    val notificationChannel =
        NotificationChannel(channel, this.getString(R.string.app_name), importance)
    notificationChannel.setShowBadge(true)
    val notificationManager =
        this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.createNotificationChannel(notificationChannel)
    return channel
}

/**
 * Only runs when no alert id is stored. On an API error the pre-alert flag is cleared so a later
 * start is not blocked by the guard in startPrevAlert.
 */
fun Context.startPrevAlertServiceCall(isFromWidget: Boolean, cameraPosition: Int) {
    if (ApiService().getIdAlertRunning(this) != 0) {
        return // ya hay uno corriendo
    }
    ApiService().startPrevAlertRequest(this.applicationContext, this.applicationContext.buildStartAlertRequest(), object : ProgressObserver<ResponseGlobal<*>>() {
        override fun onApiError(statusCode: Int, message: String) {
            super.onApiError(statusCode, message)
            ApiService().setPrevAlertRunning(this@startPrevAlertServiceCall, false)
        }

        // The pre-alert end time is now plus 15 minutes on large screens, otherwise 2 minutes. For
        // example, 2 * 60 * 1000 = 120,000 ms after the response arrives. The id is stored before
        // the video, location and Bluetooth services start.
        override fun handleData(response: ResponseGlobal<*>) {
            val alertTime = if (LayoutConfig.isLargeScreen()) 15 else 2
            ApiService().setPrevAlertEndTime(this@startPrevAlertServiceCall, System.currentTimeMillis() + alertTime * 60 * 1000L)
            ApiService().setIdAlertRunning(
                this@startPrevAlertServiceCall,
                (response.data as DataSendAlert).id
            )
            ApiService().setPrevAlertRunning(this@startPrevAlertServiceCall, true)
            this@startPrevAlertServiceCall.broadcastNotificationType15()
            this@startPrevAlertServiceCall.startService(
                Intent(
                    this@startPrevAlertServiceCall,
                    VideoService::class.java
                )
            )
            this@startPrevAlertServiceCall.startService(
                Intent(
                    this@startPrevAlertServiceCall,
                    LocationService::class.java
                )
            )
            this@startPrevAlertServiceCall.startService(
                Intent(
                    this@startPrevAlertServiceCall,
                    BluetoothService::class.java
                )
            )

            // The running screen is skipped for widget launches so the widget flow does not bring
            // the app to the foreground.
            GlobalScope.launch(Dispatchers.IO) {
                Log.d("CURRENT ALERT",(response.data as DataSendAlert).id.toString())
                this@startPrevAlertServiceCall.sendBroadcast(Intent("idAlertReady"))
                if (!isFromWidget) {
                    this@startPrevAlertServiceCall.startActivity(
                        Intent(
                            this@startPrevAlertServiceCall,
                            RunningPrevalertActivity::class.java
                        ).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        })
                }
            }
        }
    }, App.serviceConfig)
}

/**
 * Purely local: no server request is made here. The order is to clear the running flag, publish
 * state 4 (which also resets the widget), broadcast the cancel action to stop the alert service,
 * reset the widget and return to MainActivity on a fresh task.
 */
fun Context.cancelAlertLocally() {
    // Comprueba que realmente hay una alerta en curso
    if (!ApiService().getAlertRunning(this)) return

    Log.d("CANCEL_ALERT_LOCALLY", "Ejecutando cancelación local")

    // Marcar que ya no hay alerta corriendo
    ApiService().setAlertRunning(this, false)

    // Notificar que la alerta se ha cancelado
    this.broadcastNotificationType4()

    // Enviar un broadcast para detener el servicio
    val serviceIntent = Intent("com.beltera.beltera:remotealert.CANCEL_ALERT_SERVICE")
    this.sendBroadcast(serviceIntent)

    // Actualizar el widget con estado por defecto
    this.updateWidget(ResizableWidget.WidgetAction.DEFAULT)

    // Navegar al usuario a la pantalla principal
    val mainIntent = Intent(this, MainActivity::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
    this.startActivity(mainIntent)

}

/**
 * Kills any recording process by the stored video pid and resets the alert id to 0, because
 * startSentinelServiceCall returns early on any non-zero id. Only the sentinel flag is left set,
 * the device vibrates for 2000 ms, and protectors are forwarded only when withProtectors is true.
 */
fun Context.startSentinel(
    minutes: Int,
    withProtectors: Boolean = false,
    isFromWidget: Boolean = false,
    protectors: List<SharedSentinelUser>? = null
) {

    Process.killProcess(ApiService().getVideoPid(this))
    logIfDebugBuildOrDefault( ApiService().getVideoPid(this).toString())

    logIfDebugBuild("startSentinel", "SILOS_CURRENT_ALERT_TO_0")
    logIfDebugBuild(isFromWidget.toString(), "isFromWidget")
    ApiService().setIdAlertRunning(this.applicationContext, 0)
    Log.d("CURRENT ALERT2","0")
    ApiService().setSentinelRunning(this.applicationContext, true)
    ApiService().setPrevAlertRunning(this.applicationContext, false)
    Log.d("ALERTRUNNING FALSE14", "FALSE")
    ApiService().setAlertRunning(this.applicationContext, false)
    this.updateWidget(
        ResizableWidget.WidgetAction.SENTINEL_RUNNING
    )
    this.vibrate2(2000)

    this.startSentinelServiceCall(minutes, withProtectors, isFromWidget, if (withProtectors) protectors else null)
}

/**
 * Removes the notification with id 0, the one startAlert posts.
 */
fun Context.cancelNotification() {
    val notificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.cancel(0)
}


/**
 * Visibility is true when the service notification is showing or forceVisible is set. The value is
 * sent only for users with a token and is stored locally only after the server accepts it. The
 * second request field is true only when the stored public-notification setting equals 1.
 */
fun Context.sendNotificationVisible(forceVisible: Boolean = false) {
    val hasNotification = this.hasServiceNotification() || forceVisible
    logIfDebugBuildOrDefault("noti sent: $hasNotification")
    if (ApiService().getUserToken(this).isNotEmpty()) {
        ApiService().sendNotificationVisibleRequest(this.applicationContext, object : ProgressObserver<ResponseGlobal<*>>() {
            override fun handleData(response: ResponseGlobal<*>) {
                ApiService().setNotificationVisible(this@sendNotificationVisible, hasNotification)
            }
        }, RequestNotificationVisible(hasNotification, ApiService().getPublicNotification(this) == 1), App.serviceConfig)
    }

}

/**
 * Uses the same connecting-flag and stored-id guards as startAlertServiceCall. Without minutes,
 * the stored remaining time is converted with truncation, for example 150,000 ms becomes 2
 * minutes.
 */
fun Context.startSentinelServiceCall(
    minutes: Int? = null,
    withProtectors: Boolean = false,
    isFromWidget: Boolean = false,
    protectors: List<SharedSentinelUser>? = null
) {
    if (ApiService().getConnecting(this)) return
    ApiService().setConnecting(this, true)
    if (ApiService().getIdAlertRunning(this) != 0) {
        ApiService().setConnecting(this, false)
        return
    }
    val request = this.buildStartAlertRequest()
    request.minutes = minutes ?: TimeUnit.MILLISECONDS.toMinutes(ApiService().getSentinelRemainingTime(this)).toInt()
    request.protectors = protectors

    ApiService().startSentinelRequest(this.applicationContext, request, object : ProgressObserver<ResponseGlobal<*>>() {
        override fun onApiError(statusCode: Int, message: String) {
            super.onApiError(statusCode, message)
            ApiService().setConnecting(this@startSentinelServiceCall, false)
        }

        // Audio recording and GPS tracking start as soon as the request succeeds. The coroutine
        // then marks the sentinel running, stores the id, publishes state 6 and broadcasts
        // "idAlertReady", and opens the running screen unless launched from the widget.
        override fun handleData(response: ResponseGlobal<*>) {
            ApiService().setConnecting(this@startSentinelServiceCall, false)
            this@startSentinelServiceCall.startService(Intent(this@startSentinelServiceCall, AudioService::class.java))
            // Para el seguimiento GPS
            this@startSentinelServiceCall.startService(
                Intent(
                    this@startSentinelServiceCall,
                    LocationService::class.java
                )
            )

            GlobalScope.launch(Dispatchers.IO) {
                ApiService().setSentinelRunning(this@startSentinelServiceCall, true)
                ApiService().setIdAlertRunning(
                    this@startSentinelServiceCall,
                    (response.data as DataSendAlert).id
                )
                Log.d("CURRENT ALERT3",(response.data as DataSendAlert).id.toString())
                this@startSentinelServiceCall.broadcastNotificationType6()
                Log.d("*** startSentinel", "startSentinelServiceCall")
                this@startSentinelServiceCall.sendBroadcast(Intent("idAlertReady"))
                logIfDebugBuild(isFromWidget.toString(), "isFromWidget")
                if (!isFromWidget) {
                    this@startSentinelServiceCall.startActivity(
                        Intent(
                            this@startSentinelServiceCall,
                            RunningSentinelActivity::class.java
                        ).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        })
                }
            }
        }
    }, App.serviceConfig)
}

/**
 * Reports whether the app may modify system settings.
 */
@Suppress("unused")
fun Context.canWriteSettings(): Boolean {
    return Settings.System.canWrite(this)
}

/**
 * Only scheduled when state verification is enabled. The implicit "checkServicesWorking" broadcast
 * fires 7 days later (604,800,000 ms); FLAG_UPDATE_CURRENT replaces an earlier pending alarm for
 * the same intent.
 */
fun Context.scheduleServicesCheckAlarm() {
    if (!ApiService().getAppStateVerification(this)) {
        return
    }
    val alarmManager = this.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val intent = Intent("checkServicesWorking")
    val flag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    val alarmIntent = PendingIntent.getBroadcast(this.applicationContext, 1235, intent, flag)
    val start = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(7)

    logIfDebugBuildOrDefault("next state verification alarm ${formatTimestamp(start, "yyyy-MM-dd HH:mm:ss")}")
    alarmManager[AlarmManager.RTC, System.currentTimeMillis() + TimeUnit.DAYS.toMillis(7)] =
        alarmIntent
}

/**
 * Arms the diary alarm 12 * 60 minutes ahead, which is 43,200,000 ms, under its own request code
 * 1232. It then refreshes the alarm date from the server.
 */
fun Context.scheduleDiaryAlarm() {
    val alarmManager = this.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val intent = Intent(this.applicationContext, DiaryAlarmReceiver::class.java)
    intent.action = "DiaryAlarm"
    val flag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    val alarmIntent = PendingIntent.getBroadcast(this.applicationContext, 1232, intent, flag)
    val start = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(12 * 60)
    logIfDebugBuildOrDefault("next diary alarm ${formatTimestamp(start, "yyyy-MM-dd HH:mm:ss")}")
    alarmManager[AlarmManager.RTC, System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(12 * 60)] =
        alarmIntent
    this.fetchAlarmDate()
}

/**
 * Updates only the first placed instance of the widget through a new provider object; with none
 * placed, nothing happens.
 */
fun Context.updateWidget(action: ResizableWidget.WidgetAction) {
    val awm = AppWidgetManager.getInstance(this)
    val widgetProvider = ComponentName(this, ResizableWidget::class.java)
    val widgetIds = awm.getAppWidgetIds(widgetProvider)

    val provider = ResizableWidget()
    widgetIds.firstOrNull()?.let { widgetId ->
        provider.updateWidget(this, awm, widgetId, action)
    }
}

fun Context.isNotificationPolicyAccessGranted2(): Boolean {
    val nm = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    return nm.isNotificationPolicyAccessGranted
}

/**
 * Vibrates for duration ms only if the VIBRATE permission is granted. Android 12 and later go
 * through the default vibrator from VibratorManager, while older versions use the Vibrator service
 * directly.
 */
@JvmOverloads
fun Context.vibrate2(duration: Long = 6000) {
    if (this.hasPermissions(arrayOf(Manifest.permission.VIBRATE))) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = this.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            val defaultVibrator = vibratorManager.defaultVibrator
            defaultVibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            val vibrator = this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(duration)
        }
    }
}

/**
 * Returns null when the videos directory does not exist or cannot be read.
 */
fun Context.listVideoFiles(): Array<out File>? {
    val path =  this.getVideosDirectory()
    val directory = File(path)
    return directory.listFiles()
}

fun Context.fetchSplashConfig() {
    // Set on other threads, so read through an atomic: the answer arrives on the main thread, which
    // therefore must not be the caller's.
    val copiesDone = AtomicBoolean(false)
    val date = ApiService().getCopiesDate(this.applicationContext)
    ApiService().getConfiguration(this.applicationContext, "6.0.0", RequestSplash(date), object : ProgressObserver<ResponseGlobal<*>>() {
        override fun handleData(response: ResponseGlobal<*>) {
            GlobalScope.launch(Dispatchers.IO) {
                ApiService().saveSplashData(this@fetchSplashConfig.applicationContext, response.data as DataSplash, App.database)
                copiesDone.set(true)
                logIfDebugBuildOrDefault("copiesDone")
            }
        }

        override fun onError(t: Throwable) {
            super.onError(t)
            copiesDone.set(true)
        }
    }, configServiceObject = App.serviceConfig)
    // Espera activa hasta que termine la carga o falle la petición
    while (true) {
        if (copiesDone.get()) {
            break
        }
    }
}

/**
 * Builds the ongoing, service-category notification that hasServiceNotification detects. It has a
 * custom collapsed view filled by RemoteViewsHelper, opens SplashActivity on tap and is hidden on
 * the lock screen. The builder and the view are both returned so the caller can change the view
 * and rebuild the notification.
 */
fun Context.createOngoingNotification(channel: String = "SAFY_CHANNEL"): Pair<NotificationCompat.Builder, RemoteViews> {
    val collapsedView = RemoteViews(this.applicationContext.packageName, R.layout.notification_status_bar)
    val splashIntent = Intent(this.applicationContext, SplashActivity::class.java)
    val pendingIntent = PendingIntent.getActivity(this.applicationContext, 0, splashIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    val builder = NotificationCompat.Builder(this.applicationContext, this.createNotificationChannel2(channel))
        .setContentIntent(pendingIntent)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setCategory(NotificationCompat.CATEGORY_SERVICE)
        .setVisibility(NotificationCompat.VISIBILITY_SECRET)
        .setColorized(true)
        .setCustomContentView(collapsedView)
        .setOngoing(true)

    builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
    RemoteViewsHelper.setup(collapsedView, this)

    return Pair(builder, collapsedView)
}

/**
 * Looks up the contact only when READ_CONTACTS is granted, and turns an empty name into null.
 */
fun Context.readContactName(phone: String?): String? {
    val name = if (this.hasPermissions(arrayOf(Manifest.permission.READ_CONTACTS))) {
        findContactName(phone)
    } else null
    return if (name.isNullOrEmpty()) null else name
}

/**
 * Falls back from the contact name to the alert's display name and then to its phone; the result
 * is null only when all three are missing.
 */
fun Context.resolveDisplayName(alert: Alert): String? {
    var name = this.readContactName(alert.phone)
    if (name == null || name.isEmpty()) {
        name = alert.displayName ?: alert.phone
    }
    return name
}

/**
 * Collects ungranted runtime permissions. BLUETOOTH_SCAN is only checked on Android 12 and later,
 * and POST_NOTIFICATIONS only above 12L. WRITE_EXTERNAL_STORAGE is only requested when the app's
 * external files directory is unavailable. An empty array means everything needed is granted.
 */
fun Context.getMissingPermissions(): Array<String> {
    val missingPermissions = mutableListOf<String>()
    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
        missingPermissions.add(android.Manifest.permission.ACCESS_FINE_LOCATION)
    }
    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
        missingPermissions.add(android.Manifest.permission.READ_PHONE_STATE)
    }
    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
        missingPermissions.add(android.Manifest.permission.RECORD_AUDIO)
    }
    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
        missingPermissions.add(android.Manifest.permission.CAMERA)
    }
    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        missingPermissions.add(android.Manifest.permission.BLUETOOTH_SCAN)
    }
    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
        missingPermissions.add(android.Manifest.permission.POST_NOTIFICATIONS)
    }
    if (this.getExternalFilesDir(null) == null) {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
    return missingPermissions.toTypedArray()
}

/**
 * Captures a snapshot of device state for the start request: Bluetooth on, location on, and the
 * location, camera, microphone, phone-state and overlay permissions. A device without a Bluetooth
 * adapter reports false. The withAudio argument is sent as isFromAlarm.
 */
@SuppressLint("HardwareIds", "MissingPermission")
fun Context.buildStartAlertRequest(
    isTest: Boolean = false, cameraPosition: Int = 0, withAudio: Boolean = false
): RequestStartAlert {
    val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
    val hasBluetooth = bluetoothAdapter?.isEnabled ?: false
    val hasGps = this.isLocationEnabled()
    val hasLocationPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    val hasCameraPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    val hasMicrophonePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
    val hasPhoneStatePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
    val canWriteSettings = Settings.canDrawOverlays(this)
    return RequestStartAlert(
            bluetoothActive = hasBluetooth,
            gpsActive = hasGps,
            gpsPermission =  hasLocationPermission,
            videoPermission = hasCameraPermission,
            audioPermission = hasMicrophonePermission,
            phoneCallPermission = hasPhoneStatePermission,
            overlayPermission = canWriteSettings,
            isTest = isTest,
            isFromAlarm = withAudio,
            cameraPosition = cameraPosition
    )
}

/**
 * Uses the app's external files directory, or the "videos" folder under internal storage when
 * external storage is unavailable. The fallback folder is not created here.
 */
fun Context.getVideosDirectory(): String {
    val videosDirectory = this.getExternalFilesDir(null)?.absolutePath ?: File(this.filesDir, "videos").absolutePath
    return videosDirectory
}

fun Context.openAppSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        data = Uri.fromParts("package", this@openAppSettings.packageName, null)
    }
    this.startActivity(intent)
}

/**
 * Opens the store app for the given package; if no activity handles that scheme, it opens the
 * store's web page instead.
 */
fun Context.openStoreListing(app: String = this.packageName) {
    try {
        this.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$app")
            ).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        )
    } catch (anfe: ActivityNotFoundException) {
        this.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=$app")
            )
        )
    }
}

/**
 * Ignores null or empty URLs. FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context.
 */
fun Context.openUrl(url: String?) {
    if (!url.isNullOrEmpty()) {
        Intent(Intent.ACTION_VIEW).run {
            this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            this.data = Uri.parse(url)
            this@openUrl.startActivity(this)
        }
    }
}
