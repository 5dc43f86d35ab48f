/*
 * Tracks the device's location in a started service and uploads buffered fixes for whichever of
 * the sentinel, prevAlert or alert modes ApiService reports as running. onCreate builds the
 * response observer and then starts fused location updates, broadcast receivers and wake locks.
 * Each fix is tagged with the network type and the latest battery percentage, appended to the
 * locations buffer and, when online, sendLocationsNow posts a snapshot of that buffer. The
 * observer removes acknowledged fixes or ends the alert, and finishService tears everything down
 * at most once. When started with extra_is_checking_services, a streamed fix only broadcasts
 * serviceChecked and stops the service.
 */
package com.beltera.beltera.usescase.runalert

import adapters.cancelAlertLocally
import adapters.getNetworkType
import adapters.hasNetworkConnection
import adapters.logIfDebugBuildOrDefault
import adapters.matchesIntentAction
import adapters.showLocalNotificationWithDefaults
import adapters.startAlertServiceCallWithDefaults
import adapters.startSentinelServiceCallWithDefaults
import adapters.acquireLocks
import adapters.toLocationDto
import android.annotation.SuppressLint
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.util.Log
import app.network.ProgressObserver
import app.service.ApiService
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.beltera.domain.model.data.DataSendAlert
import com.beltera.domain.model.dto.LocationDto
import com.beltera.domain.model.request.RequestSendLocations
import com.beltera.domain.model.response.ResponseGlobal
import com.beltera.beltera.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lateinit fields are assigned in initObserver and initLocation, which is why finishService checks
 * isInitialized before touching the client and the locks.
 */
class LocationService : Service() {

    // region fields and variables:

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback
    private lateinit var cancelAlertReceiver: BroadcastReceiver
    private lateinit var idAlertReaadyReceiver: BroadcastReceiver
    private lateinit var batteryReceiver: BroadcastReceiver
    private lateinit var locationRequest: LocationRequest
    private lateinit var powerWakeLock: PowerManager.WakeLock
    private lateinit var wifiWakeLock: WifiManager.WifiLock
    private lateinit var observer: ProgressObserver<ResponseGlobal<DataSendAlert>>
    /**
     * Set in onStartCommand when there is no connection, and cleared when the idAlertReady
     * broadcast arrives.
     */
    private var shouldWaitForConnection = false
    /**
     * Read from the start intent on each onStartCommand call.
     */
    private var isCheckingServices = false  // Indica si está ejecutándose para verificar servicios
    /**
     * Guard for finishService, which can be reached from cancel broadcasts, battery changes,
     * server replies, check mode and sends with no mode running.
     */
    private var finished = false
    /**
     * Fixes not yet acknowledged: the buffer grows with every fix and shrinks only on an
     * active=true reply, so while sends fail each retry posts the whole backlog.
     */
    private var locations = mutableListOf<LocationDto>()
    /** The fixes of the latest send: its acknowledgement takes just these out of the buffer. */
    private var sentLocations = listOf<LocationDto>()
    /**
     * Stays at 50 until the first battery broadcast replaces it; each fix records the value
     * current at that moment.
     */
    private var batteryPercent = 50
    private var running = true

    //endregion

    //region *** functions
    
    private fun initLocationCallback() {
        // Registered on the looper of the thread that runs initLocation; it feeds fixes into the
        // buffer and triggers sends.
        locationCallback = object : LocationCallback() {
            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                super.onLocationAvailability(locationAvailability)
                logIfDebugBuildOrDefault("location onLocationAvailability $locationAvailability")
                // When the provider reports location unavailable, the same request and callback
                // are registered again on the current looper.
                if (!locationAvailability.isLocationAvailable) {
                    Looper.myLooper()?.let {
                        fusedLocationClient.requestLocationUpdates(
                            locationRequest, locationCallback,
                            it
                        )// assign Looper
                    }
                }
            }
            override fun onLocationResult(locationResult: LocationResult) {
                logIfDebugBuildOrDefault("location onLocationResult")
                super.onLocationResult(locationResult)
                
                // Si está verificando servicios, enviar broadcast y cerrar
                if (isCheckingServices) {
                    // Enviar broadcast indicando que la ubicación está funcionando
                    sendBroadcast(Intent("serviceChecked").apply {
                        putExtra("extra_location_ok", true)
                    })
                    
                    // Finishing here means a check run never buffers or uploads a streamed fix.
                    finishService()
                    return
                }
                
                // Only the newest fix of a result is kept; earlier fixes in the same batch are
                // dropped.
                locationResult.lastLocation?.let {
                    locations += toLocationDto(
                        location = it,
                        networkType = getNetworkType(this@LocationService),
                        batteryPercent = batteryPercent
                    )
                    // Offline, the fix stays buffered and goes out with the next send that
                    // happens.
                    if (hasNetworkConnection(this@LocationService))
                        sendLocationsNow()
                }
            }
        }
    }

    private fun initObserver() {
        observer = object : ProgressObserver<ResponseGlobal<DataSendAlert>>() {
            override fun onApiError(code: Int, message: String) {
                super.onApiError(code, message)
                // Only a 404 ends the alert locally and shows the message as a notification; other
                // errors leave the buffer intact, so the next send retries the same fixes.
                if (code == 404) {
                    Log.d("LOCATION_SERVICE", "404 recibido → cancelAlertLocally()")
                    cancelAlertLocally(this@LocationService)
                    showLocalNotificationWithDefaults(this@LocationService, message)
                }
            }

            // The server's answer decides the buffer: active=true means the batch was accepted and
            // its fixes leave the buffer (later ones stay for the next send); active=false ends the
            // alert locally and stops the service.
            override fun handleData(response: ResponseGlobal<DataSendAlert>) {
                if (response.data.active) {
                    // Example: the send carried A and B while C arrived meanwhile; the buffer A,
                    // B, C becomes just C.
                    locations.removeAll(sentLocations)
                } else {
                    Log.d("LOCATION_SERVICE", "active=false recibido → cancelAlertLocally()")
                    cancelAlertLocally(this@LocationService)
                    finishService()
                }
            }
        }
    }

    private fun finishService() {
        // Ensure this block executes only once
        if (finished) return
        // Set before any teardown so that a nested or repeated call returns straight away.
        finished = true

        logIfDebugBuildOrDefault("finish location")

        // Release wake locks if they were acquired
        if (::powerWakeLock.isInitialized) {
            if (powerWakeLock.isHeld) powerWakeLock.release()
            if (wifiWakeLock.isHeld) wifiWakeLock.release()
            logIfDebugBuildOrDefault("release locks")
        }

        // Stop location updates to free resources
        if (::fusedLocationClient.isInitialized) {
            // Stops the callback so no further fix can refill the buffer or start a send after
            // teardown.
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }

        // Mark service as stopped and release wake locks
        running = false
        if (::powerWakeLock.isInitialized) {
            if (powerWakeLock.isHeld) powerWakeLock.release()
            if (wifiWakeLock.isHeld) wifiWakeLock.release()
            logIfDebugBuildOrDefault("release locks")
        }

        // Unregister broadcast receivers safely
        try {
            // Each receiver gets its own try, so a receiver that is not registered does not keep
            // the others from being unregistered.
            unregisterReceiver(batteryReceiver)
        } catch (_: IllegalStateException) {
            logIfDebugBuildOrDefault("unregister")
        } catch (_: IllegalArgumentException) {
            logIfDebugBuildOrDefault("unregister")
        }
        try {
            unregisterReceiver(cancelAlertReceiver)
        } catch (_: IllegalStateException) {
            logIfDebugBuildOrDefault("unregister")
        } catch (_: IllegalArgumentException) {
            logIfDebugBuildOrDefault("unregister")
        }
        try {
            unregisterReceiver(idAlertReaadyReceiver)
        } catch (_: IllegalStateException) {
            logIfDebugBuildOrDefault("unregister")
        } catch (_: IllegalArgumentException) {
            logIfDebugBuildOrDefault("unregister")
        }
        if (!isCheckingServices) {
            Log.d("CANCEL SERVICES", "4")
        }
        // Stop this service
        GlobalScope.launch(Dispatchers.Main) {
            logIfDebugBuildOrDefault("stopSelf video")
            stopSelf()
        }
    }

    /**
     * Location permission must already be granted when the service starts; no check is made here.
     */
    @SuppressLint("MissingPermission")
    private fun initLocation() {
        logIfDebugBuildOrDefault("location initLocation")
        logIfDebugBuildOrDefault("location pid: ${android.os.Process.myPid()}")

        // The callback must exist before it is registered below, and the receivers and wake locks
        // are in place before the first fix arrives.
        initLocationCallback()
        registerReceivers()
        // The pair holds the power lock first and the Wi-Fi lock second; finishService releases
        // both.
        val locks = acquireLocks(this)
        powerWakeLock = locks.first
        wifiWakeLock = locks.second

        // High-accuracy fixes every 5000 ms, never faster, with a 0.1 m minimum displacement, so
        // even tiny movements qualify.
        locationRequest = LocationRequest.create().apply {
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            setInterval(5000)
            setFastestInterval(5000)
            setSmallestDisplacement(0.1f)
        }

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // Looper.myLooper() is null on a thread without a looper, and then no updates are
        // requested; called from onCreate, this is the main looper.
        Looper.myLooper()?.let {
            fusedLocationClient.requestLocationUpdates(
                locationRequest, locationCallback,
                it
            )// assign Looper
        }

        // The last known fix, if any, is buffered at once so there is something to send before the
        // first streamed update.
        LocationServices.getFusedLocationProviderClient(this).lastLocation.addOnSuccessListener { location: Location? ->
            logIfDebugBuildOrDefault("location lastKnow")
            location?.let {
                locations += toLocationDto(
                    location = location,
                    networkType = getNetworkType(this),
                    batteryPercent = batteryPercent
                )

                // Si está verificando, solo enviar broadcast y no hacer envío periódico
                if (hasNetworkConnection(this) && !isCheckingServices)
                    sendLocationsNow()
                else {
                    // This branch also runs outside check mode when there is simply no connection:
                    // the fix stays buffered and serviceChecked is broadcast anyway.
                    sendBroadcast(Intent("serviceChecked").apply {
                        putExtra("extra_location_ok", true)
                    })
                }
            }
        }
    }

    private fun registerReceivers() {
        cancelAlertReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // matchesIntentAction decides which intents count; any match ends tracking.
                if (matchesIntentAction(intent)) {
                    finishService()
                }
            }
        }

        idAlertReaadyReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (matchesIntentAction(intent)) {
                    // Now that an alert ID exists, any backlog built up while waiting is sent at
                    // once.
                    shouldWaitForConnection = false
                    if (locations.isNotEmpty())
                        sendLocationsNow()
                }
            }

        }

        val cancelFilter = IntentFilter().apply {
            addAction("com.beltera.beltera:remotealert.CANCEL_ALERT_SERVICE")
            addAction("com.beltera.beltera:remotealert.CANCEL_SENTINEL_SERVICES")
            addAction("com.beltera.beltera:remotealert.CANCEL_PREVALERT_SERVICES")
        }
        // From API 33 the export state must be given; these receivers are not exported, so other
        // apps cannot deliver these actions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                cancelAlertReceiver,
                cancelFilter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(cancelAlertReceiver, cancelFilter)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                idAlertReaadyReceiver,
                IntentFilter("idAlertReady"),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(idAlertReaadyReceiver, IntentFilter("idAlertReady"))
        }

        batteryReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Rather than using the delivered intent, this re-reads the sticky battery intent:
                // registerReceiver with a null receiver returns the latest sticky broadcast.
                val batteryStatus = this@LocationService.registerReceiver(
                    null,
                    IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                )!!
                val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                // Example: level 37 on scale 50 gives round(0.74 × 100) = 74.
                batteryPercent = Math.round(level.toFloat() / scale * 100f)
                logIfDebugBuildOrDefault("battery$batteryPercent")
                // Battery changes double as a periodic check: when none of the three modes is
                // running any more, tracking stops.
                if (!ApiService().getSentinelRunning(this@LocationService) && !ApiService().getAlertRunning(
                        this@LocationService
                    ) && !ApiService().getPrevAlertRunning(this@LocationService)
                )
                    finishService()
            }

        }

        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current state straight
        // away.
        registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    private fun sendLocationsNow() {
        // The ID and the mode flags are read again on every send, so a mode change made elsewhere
        // takes effect with the next fix.
        val currentId = ApiService().getIdAlertRunning(this)
        
        // Lee el tipo de alerta desde ApiService
        val isAlert = ApiService().getAlertRunning(this)
        val isSentinel = ApiService().getSentinelRunning(this)
        val isPrevAlert = ApiService().getPrevAlertRunning(this)

        // Debug logs
        Log.d("LOCATION_SERVICE", "=== sendLocation() ===")
        Log.d("LOCATION_SERVICE", "Current Alert ID: $currentId")
        Log.d("LOCATION_SERVICE", "isAlert: $isAlert")
        Log.d("LOCATION_SERVICE", "isSentinel: $isSentinel")
        Log.d("LOCATION_SERVICE", "isPrevAlert: $isPrevAlert")
        Log.d("LOCATION_SERVICE", "Locations count: ${locations.size}")
        Log.d("LOCATION_SERVICE", "shouldWaitForConnection: $shouldWaitForConnection")

        // With no mode running there is nothing to report, so the service stops instead of
        // sending.
        if (!isAlert && !isSentinel && !isPrevAlert) {
            finishService()
            return
        }

        // Each call creates its own scope, not tied to the service's lifecycle, and the request
        // work runs on Dispatchers.Default.
        val scope = CoroutineScope(SupervisorJob())
        scope.launch(Dispatchers.Main) {
            withContext(Dispatchers.Default) {
                // Modes are checked in a fixed order (sentinel, then prevAlert, then alert), so
                // when several flags are set only the first matching endpoint gets the batch.
                if (isSentinel) {
                    if (currentId != 0) {
                        // One copy goes into both the request body and sentLocations, so the send
                        // and the later removal cover exactly the same fixes.
                        ApiService().sendLocationsSentinel(
                            context = applicationContext,
                            requestBody = RequestSendLocations(locations.toList().also { sentLocations = it }),
                            observer = observer,
                            serviceConfig = App.serviceConfig,
                        )
                    } else if (hasNetworkConnection(this@LocationService)) {
                        // With no ID yet, a sentinel service call is started if online; the fixes
                        // stay buffered for a later send.
                        startSentinelServiceCallWithDefaults(this@LocationService)
                    }
                } else if (isPrevAlert) {
                    if (currentId != 0) {
                        Log.d("LOCATION_SERVICE", "✅ Enviando locations de PrevAlert")
                        // Unlike the other two branches, an exception here is caught and logged,
                        // and the fixes stay buffered.
                        try {
                            ApiService().sendLocationsPrevAlert(
                                context = applicationContext,
                                requestBody = RequestSendLocations(locations.toList().also { sentLocations = it }),
                                observer = observer,
                                serviceConfig = App.serviceConfig,
                            )
                        } catch (e: Exception) {
                            Log.d("LOCATION_SERVICE", "❌ Error al enviar locations de PrevAlert: ${e.message}")
                        }
                    } else {
                        // This mode never starts a call itself; the idAlertReady receiver resends
                        // the buffer once the ID arrives.
                        Log.d("LOCATION_SERVICE", "⏳ No hay ID de PrevAlert, esperando broadcast...")
                    }
                } else {
                    // This re-reads the ID instead of using currentId; otherwise the rule matches
                    // sentinel: send when there is an ID, else start the alert call when online.
                    if (ApiService().getIdAlertRunning(this@LocationService) != 0) {
                        ApiService().sendLocationsAlert(
                            context = applicationContext,
                            requestBody = RequestSendLocations(locations.toList().also { sentLocations = it }),
                            observer = observer,
                            serviceConfig = App.serviceConfig,
                        )
                    } else if (hasNetworkConnection(this@LocationService)) {
                        startAlertServiceCallWithDefaults(this@LocationService)
                    }
                }

                logIfDebugBuildOrDefault("Sending step 2")

            }
        }
    }

    // endregion

    // ***** override functions:

    override fun onBind(intent: Intent?): IBinder? {
        // Binding is not supported; the service runs only through start requests.
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // The observer is built first because the last-known fix from initLocation can trigger a
        // send that needs it.
        initObserver()
        initLocation()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Detectar si se debe verificar servicios
        isCheckingServices = intent?.getBooleanExtra("extra_is_checking_services", false) ?: false

        if (!hasNetworkConnection(this@LocationService))
            // Only the idAlertReady receiver clears this flag.
            shouldWaitForConnection = true
        // If the system kills the process, the service is not recreated until something starts it
        // again.
        return START_NOT_STICKY
    }

    companion object
}
