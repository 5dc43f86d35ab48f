/*
 * Scans for nearby Bluetooth devices while an alert is running and reports their addresses to the
 * server. onCreate marks the service running, takes power and Wi-Fi locks and posts the first
 * search for 10 seconds later. Each search registers receivers, starts discovery and reschedules
 * itself every 300 seconds while isRunning holds. When discovery finishes with devices, or after
 * three empty runs, the list goes out through sendDevices, and the observer's reply either clears
 * the list or cancels the alert locally and calls release. A cancel broadcast or a 404 also ends
 * in release, which removes callbacks, receivers and locks before stopSelf.
 */
package com.beltera.beltera.usescase.runalert

import adapters.IntentActionMatcher
import adapters.acquireLocks
import adapters.cancelAlertLocally
import adapters.formatTimestampOrDefault
import adapters.logIfDebugBuildOrDefault
import adapters.showLocalNotificationWithDefaults
import android.Manifest
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.util.Log
import androidx.core.content.ContextCompat
import app.network.ProgressObserver
import app.service.ApiService
import com.beltera.domain.model.data.DataSendAlert
import com.beltera.domain.model.dto.BluetoothDto
import com.beltera.domain.model.request.RequestSendBluetoothDevices
import com.beltera.domain.model.response.ResponseGlobal
import com.beltera.beltera.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A started service only: onBind returns null and onStartCommand does no work, so the whole cycle
 * starts from onCreate.
 */
class BluetoothService : Service() {

    private lateinit var cancelAlertReceiver: BroadcastReceiver
    private lateinit var btDeviceReceiver: BroadcastReceiver
    /**
     * Set only while waiting for Bluetooth to be switched on, and set back to null once a search
     * actually starts.
     */
    private var btActiveReceiver: BroadcastReceiver? = null
    private lateinit var btStateReceiver: BroadcastReceiver

    /**
     * Devices collected since the last successful send; observer.handleData swaps in a new empty
     * list when the alert is still active.
     */
    private var devices = mutableListOf<BluetoothDto>()
    /**
     * True from the moment sendDevices launches a request until the observer replies or no running
     * alert id is found; while true, further sends are skipped.
     */
    private var sending = false

    /**
     * Bound to the main looper, so delayed searches and discovery retries run on the main thread,
     * and release can drop every pending one with a single call.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Filled by startSetUp from acquireLocks; wifiWakeLock is lateinit, and release reads it only
     * inside the powerWakeLock null check.
     */
    private var powerWakeLock: PowerManager.WakeLock? = null
    private lateinit var wifiWakeLock: WifiManager.WifiLock
    private lateinit var observer: ProgressObserver<ResponseGlobal<DataSendAlert>>

    /**
     * Every use goes through ?., so a null adapter makes searchBluetoothDevices take the
     * Bluetooth-disabled branch.
     */
    private val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
    /**
     * Reset to true at the start of each search round; sendDevices sets it to false, which stops
     * any further discovery retries in that round.
     */
    private var sendAllowed = true

    private var discoveryAttempts = 0
    /**
     * With maxRetries = 3, empty rounds retry after the first and second finish events (attempts 1
     * and 2); the third finish event (attempts 3) sends regardless.
     */
    private val maxRetries = 3
    /**
     * One-way flag that makes release run at most once per service instance.
     */
    private var released = false

    companion object {
        /**
         * Kept in the companion, so it is shared by every instance in the process. onCreate sets
         * it to true; a cancel broadcast, an inactive reply or a 404 sets it to false, and
         * searches and rescheduling check it.
         */
        private var isRunning = false
    }

    /**
     * Read by the discovery-finished receiver to decide whether an empty result may be retried.
     */
    fun getSendAllowed() = sendAllowed

    /* ===============================
       REGISTER RECEIVERS
       =============================== */
    private fun registerReceivers() {
        Log.d("BLUETOOTH SERVICE", "registerReceivers()")

        // The cancel receiver from the previous round is replaced below.
        if (::cancelAlertReceiver.isInitialized) {
            try {
                unregisterReceiver(cancelAlertReceiver)
            } catch (e: IllegalArgumentException) {
                Log.e("BLUETOOTH SERVICE", "Error unregistering cancelAlertReceiver")
            }
        }

        // Cancel alert
        cancelAlertReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // IntentActionMatcher decides which of the two filtered actions count. isRunning
                // is cleared before finishBluetooth, so on this path finishBluetooth takes its
                // release branch.
                if (IntentActionMatcher.matches(intent)) {
                    logIfDebugBuildOrDefault("broadcast recive")
                    isRunning = false
                    finishBluetooth()
                }
            }
        }

        // The cancel action is internal to the app, so it is registered as not exported. The
        // Bluetooth receivers below take system broadcasts and are exported.
        // A pre-alert's cancel ends the scan as an alert's cancel does.
        val cancelFilter = IntentFilter("com.beltera.beltera:remotealert.CANCEL_ALERT_SERVICE")
        cancelFilter.addAction("com.beltera.beltera:remotealert.CANCEL_PREVALERT_SERVICES")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                cancelAlertReceiver,
                cancelFilter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            ContextCompat.registerReceiver(
                this,
                cancelAlertReceiver,
                cancelFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }

        // Find devices
        btDeviceReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action == BluetoothDevice.ACTION_FOUND) {
                    // A missing device extra yields null, and the let below then skips the
                    // broadcast.
                    val device: BluetoothDevice? = intent.getParcelableExtra(
                        BluetoothDevice.EXTRA_DEVICE
                    )
                    device?.let {
                        // Duplicates are matched on address plus the formatted current time. The
                        // same address found twice with the same timestamp string is stored once;
                        // if the string differs, it is stored again.
                        if (!isDeviceKnown(it.address, System.currentTimeMillis().formatTimestampOrDefault())) {
                            devices.add(
                                BluetoothDto(
                                    macAddress = it.address,
                                    createdAt = System.currentTimeMillis().formatTimestampOrDefault()
                                )
                            )
                            Log.d("BLUETOOTH SERVICE", "Device found: ${it.address} - Total: ${devices.size}")
                        }
                    }
                }
            }
        }
        // A new receiver object is registered every round; the previous one is unregistered when
        // discovery finishes or on release.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                btDeviceReceiver,
                IntentFilter(BluetoothDevice.ACTION_FOUND),
                Context.RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(
                btDeviceReceiver,
                IntentFilter(BluetoothDevice.ACTION_FOUND)
            )
        }

        //discovere finished
        btStateReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action == BluetoothAdapter.ACTION_DISCOVERY_FINISHED) {
                    Log.d("BLUETOOTH SERVICE", "Discovery finished - Devices found: ${devices.size}")
                    // Counts finish events since the round began. searchBluetoothDevices resets it
                    // to 0 before each round.
                    discoveryAttempts++

                    if (getSendAllowed() && devices.isEmpty() && discoveryAttempts < maxRetries) {
                        Log.d("BLUETOOTH SERVICE", "Retry discovery (attempt $discoveryAttempts)")
                        // Only discovery is restarted; the found and finished receivers stay
                        // registered, so the next finish event comes back here.
                        handler.postDelayed({ startDiscovery() }, 2_000)
                    } else {
                        // The found receiver is removed before sending, so late ACTION_FOUND
                        // events no longer add to the list being sent; the cancel receiver stays.
                        unregisterReceivers()
                        sendDevices()
                    }
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                btStateReceiver,
                IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED),
                Context.RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(
                btStateReceiver,
                IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            )
        }
    }

    /* ===============================
       RELEASE - LIMPIAR ESPACIO
       =============================== */
    private fun release() {
        // Both release paths (cancel via finishBluetooth, and the observer's inactive or 404
        // replies) may reach here; the flag makes later calls return at once.
        if (released) return
        released = true

        Log.d("BLUETOOTH SERVICE", "release() - Cleaning up")

        // 1. Limpiar handler
        handler.removeCallbacksAndMessages(null)

        // 2. Desregistrar TODOS los receivers
        try {
            // Only the cancel receiver is handled here, because unregisterReceivers leaves it in
            // place.
            if (::cancelAlertReceiver.isInitialized) unregisterReceiver(cancelAlertReceiver)
            Log.d("BLUETOOTH SERVICE", "Unregistered cancelAlertReceiver")
        } catch (e: IllegalArgumentException) {
            Log.e("BLUETOOTH SERVICE", "Error unregistering cancelAlertReceiver")
        }

        unregisterReceivers()

        // 3. Liberar todos los locks
        powerWakeLock?.let { wl ->
            if (wl.isHeld)  wl.release()
            // The Wi-Fi lock is released only when a power wake lock was stored, since both come
            // from the same acquireLocks call.
            if (wifiWakeLock.isHeld) wifiWakeLock.release()
            Log.d("BLUETOOTH SERVICE", "Released locks")
        }

        // 4. Detener servicio DESPUÉS de limpiar todo
        GlobalScope.launch(Dispatchers.IO) {
            // stopSelf is switched back to the main thread and runs only after receivers and locks
            // have been dealt with above.
            withContext(Dispatchers.Main) {
                stopSelf()
                Log.d("BLUETOOTH SERVICE", "Service stopped")
            }
        }
    }

    /* ===============================
       SEND DEVICES
       =============================== */
    private fun sendDevices() {
        Log.d("BLUETOOTH SERVICE", "sendAddress() - List size: ${devices.size}, Sending: $sending")

        // Prevents overlapping requests, for example when a cancel-triggered send and a
        // discovery-finished send fall close together.
        if (sending) {
            Log.d("BLUETOOTH SERVICE", "Already sending, skipping")
            return
        }

        // sendAllowed stays false until the next search round resets it, so a discovery-finished
        // event in the meantime sends instead of retrying.
        sendAllowed = false
        sending = true

        // A fresh scope is made on every call and is not tied to the service lifecycle; the
        // network work runs on IO.
        CoroutineScope(SupervisorJob()).launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                val currentAlertId = ApiService()
                    .getIdAlertRunning(this@BluetoothService)

                Log.d("BLUETOOTH SERVICE", "Current alert ID: $currentAlertId")

                // An id of 0 is treated as no running alert. Nothing is sent, the collected
                // devices are kept, and sending is cleared so a later round can try again.
                if (currentAlertId != 0) {
                    Log.d("BLUETOOTH SERVICE", "Sending ${devices.size} devices to server")

                    // The reply arrives in the observer set up by initObserver, which clears
                    // sending and decides whether the list is reset or the service is released.
                    ApiService().sendBluetoothDevices(
                        applicationContext,
                        request = RequestSendBluetoothDevices(
                            if (devices.isEmpty()) mutableListOf() else devices
                        ),
                        observer = observer,
                        serviceConfig = App.serviceConfig
                    )
                } else {
                    Log.e("BLUETOOTH SERVICE", "No active alert, cannot send")
                    sending = false  // Resetear flag si no hay alerta
                }
            }
        }
    }

    /* ===============================
       SCHEDULE NEXT SEARCH
       =============================== */
    private fun scheduleNextSearch() {
        // 300_000 ms is five minutes. Once isRunning is false, the chain of searches stops after
        // the current one.
        if (isRunning) {
            handler.postDelayed({ searchBluetoothDevices() }, 300_000)
            Log.d("BLUETOOTH SERVICE", "Next search scheduled in 300 seconds")
        }
    }

    /* ===============================
       START DISCOVERY
       =============================== */
    private fun startDiscovery() {
        // S is API 31; from there on, discovery needs BLUETOOTH_SCAN, and below it this code
        // checks BLUETOOTH_ADMIN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.BLUETOOTH_SCAN
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // If the permission check fails, nothing is started and nothing is logged on
                // either branch.
                bluetoothAdapter?.startDiscovery()
                Log.d("BLUETOOTH SERVICE", "Discovery started (Android 12+)")
            }
        } else {
            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.BLUETOOTH_ADMIN
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                bluetoothAdapter?.startDiscovery()
                Log.d("BLUETOOTH SERVICE", "Discovery started (Android < 12)")
            }
        }
    }

    /* ===============================
       START SETUP
       =============================== */
    private fun startSetUp() {
        Log.d("BLUETOOTH SERVICE", "startSetUp()")

        // The observer must exist before the first search can call sendDevices, so it is created
        // before anything is posted.
        initObserver()
        val locks = acquireLocks(this)

        powerWakeLock = locks.first
        wifiWakeLock = locks.second

        // Inicia el ciclo de búsquedas
        handler.postDelayed({ searchBluetoothDevices() }, 10000)
    }


    /* ===============================
       UNREGISTER RECEIVERS
       =============================== */
    private fun unregisterReceivers() {
        try {
            // Each receiver has its own try, so a failure to unregister one does not stop the
            // others from being removed.
            if (::btStateReceiver.isInitialized) unregisterReceiver(btStateReceiver)
            Log.d("BLUETOOTH SERVICE", "Unregistered btStateReceiver")
        } catch (e: IllegalArgumentException) {
            Log.e("BLUETOOTH SERVICE", "Error unregistering btStateReceiver")
        }

        // cancelAlertReceiver stays registered between rounds; release and the next
        // registerReceivers call remove it.

        try {
            if (::btDeviceReceiver.isInitialized) unregisterReceiver(btDeviceReceiver)
            Log.d("BLUETOOTH SERVICE", "Unregistered btDeviceReceiver")
        } catch (e: IllegalArgumentException) {
            Log.e("BLUETOOTH SERVICE", "Error unregistering btDeviceReceiver")
        }

        // The field is not set to null here; callers that need that do it themselves.
        btActiveReceiver?.let {
            try {
                unregisterReceiver(it)
                Log.d("BLUETOOTH SERVICE", "Unregistered btActiveReceiver")
            } catch (e: IllegalArgumentException) {
                Log.e("BLUETOOTH SERVICE", "Error unregistering btActiveReceiver")
            }
        }
    }

    /* ===============================
       OBSERVER
       =============================== */
    private fun initObserver() {
        // Both callbacks clear sending. handleData resets the list or releases; onApiError
        // releases only on a 404.
        observer = object : ProgressObserver<ResponseGlobal<DataSendAlert>>() {
            override fun handleData(response: ResponseGlobal<DataSendAlert>) {
                Log.d("BLUETOOTH_SERVICE", "✅ Devices sent - active: ${response.data.active}")
                sending = false

                // The list is replaced only while the service still runs and holds devices; an
                // empty list or a stopped service leaves it as it is.
                if (response.data.active) {
                    if (isRunning && devices.isNotEmpty()) {
                        devices = mutableListOf()
                    }
                } else {
                    Log.d("BLUETOOTH_SERVICE", "active=false recibido → cancelAlertLocally()")
                    // The inactive path matches the 404 path below, except that no notification is
                    // shown.
                    BluetoothService.isRunning = false
                    sending = false
                    cancelAlertLocally(this@BluetoothService)
                    release()
                }
            }

            override fun onApiError(code: Int, message: String) {
                super.onApiError(code, message)
                Log.e("BLUETOOTH_SERVICE", "❌ Error: $code - $message")

                // A 404 cancels the alert, notifies the user and releases the service. For
                // other codes only sending is reset, and the collected devices are kept for the
                // next send.
                if (code == 404) {
                    Log.d("BLUETOOTH_SERVICE", "404 recibido → cancelAlertLocally()")
                    BluetoothService.isRunning = false
                    sending = false
                    cancelAlertLocally(this@BluetoothService)
                    this@BluetoothService.showLocalNotificationWithDefaults(message)
                    release()
                } else {
                    sending = false
                }
            }
        }
    }

    /* ===============================
       FINISH BLUETOOTH
       =============================== */
    private fun finishBluetooth() {
        Log.d("BLUETOOTH SERVICE", "finishBluetooth() - Running: $isRunning")

        // A running service sends whatever has been collected so far. Otherwise it releases at
        // once without sending.
        if (isRunning) {
            sendDevices()
        } else {
            release()
        }
    }

    /* ===============================
       SEARCH BLUETOOTH DEVICES
       =============================== */
    private fun searchBluetoothDevices() {
        val btEnabled = bluetoothAdapter?.isEnabled
        Log.d(
            "BLUETOOTH SERVICE",
            "getBluetoothDevices() - BT enabled: $btEnabled, Running: $isRunning"
        )

        // Returns before rescheduling, so a stopped service does not queue any further searches.
        if (!isRunning) {
            Log.d("BLUETOOTH SERVICE", "Service not running, skipping search")
            return
        }

        if (bluetoothAdapter?.isEnabled == true) {
            // Without permission, the current list (possibly empty) is still sent, and another
            // search is queued for five minutes later.
            if (!hasBluetoothPermissions()) {
                Log.e("BLUETOOTH SERVICE", "❌ NO BLUETOOTH PERMISSIONS - Sending empty list")
                sendDevices()
                // Reprogramar búsqueda para reintentar después
                scheduleNextSearch()
                return
            }

            Log.d("BLUETOOTH SERVICE", "Starting bluetooth discovery")
            // The retry count and sendAllowed restart on each round. registerReceivers replaces
            // the receivers from the previous round.
            discoveryAttempts = 0
            sendAllowed = true
            registerReceivers()
            startDiscovery()
            // Bluetooth is on, so any receiver still waiting for it to be enabled is no longer
            // needed.
            unregisterBtActiveReceiver()
            btActiveReceiver = null
        } else {
            Log.d("BLUETOOTH SERVICE", "Bluetooth disabled, waiting for activation")
            // The state receiver posts a search 10 seconds after Bluetooth turns on, and
            // scheduleNextSearch below also queues one for 300 seconds.
            waitForBluetoothEnable()  // <-- SE EJECUTA ANTES DE scheduleNextSearch()
        }

        // SIEMPRE reprogramar, independientemente del estado de Bluetooth
        scheduleNextSearch()
    }

    /* ===============================
       CHECK BLUETOOTH PERMISSIONS
       =============================== */
    /**
     * Verifica si la app tiene permisos de Bluetooth
     * - Android 12+ (API 31+): BLUETOOTH_SCAN
     * - Android < 12: BLUETOOTH y BLUETOOTH_ADMIN
     */
    private fun hasBluetoothPermissions(): Boolean {
        // On API 31 and above, both checks ask for BLUETOOTH_SCAN, so the result depends on that
        // permission alone.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+ requiere BLUETOOTH_SCAN
            ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.BLUETOOTH_SCAN
            ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.BLUETOOTH_SCAN
                    ) == PackageManager.PERMISSION_GRANTED
        } else {
            // Android < 12 requiere BLUETOOTH y BLUETOOTH_ADMIN
            ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.BLUETOOTH
            ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.BLUETOOTH_ADMIN
                    ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /* ===============================
       WAIT FOR BLUETOOTH ENABLE
       =============================== */
    /** Drops the receiver of an earlier wait for Bluetooth, so only one is registered. */
    private fun unregisterBtActiveReceiver() {
        // The field itself is left as it is; waitForBluetoothEnable overwrites it right after
        // calling this.
        btActiveReceiver?.let {
            try {
                unregisterReceiver(it)
            } catch (e: IllegalArgumentException) {
                Log.e("BLUETOOTH SERVICE", "Error unregistering btActiveReceiver")
            }
        }
    }

    /**
     * Registers for adapter state changes, so a search can start soon after the user switches
     * Bluetooth on.
     */
    private fun waitForBluetoothEnable() {
        unregisterBtActiveReceiver()
        btActiveReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                    val state = intent.getIntExtra(
                        BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR
                    )
                    // Other states, and a missing extra (read as ERROR), are ignored; the receiver
                    // stays registered until the next search or release.
                    if (state == BluetoothAdapter.STATE_ON) {
                        handler.postDelayed({ searchBluetoothDevices() }, 10_000)
                    }
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                btActiveReceiver,
                IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED),
                Context.RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(
                btActiveReceiver,
                IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
            )
        }
    }

    /* ===============================
       CHECK IF DEVICE IS KNOWN
       =============================== */
    private fun isDeviceKnown(address: String, createdAt: String): Boolean {
        // Linear scan over the current round's list; both fields must match for a device to count
        // as known.
        for (dto in devices) {
            if (dto.macAddress == address && dto.createdAt == createdAt) {
                return true
            }
        }
        return false
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Marks the shared flag as running before setup, because the first posted search returns early
     * unless isRunning is true.
     */
    override fun onCreate() {
        super.onCreate()
        Log.d("BLUETOOTH SERVICE", "3")
        isRunning = true
        startSetUp()
    }

    /**
     * No setup happens here, so a repeated start does not begin a second search cycle;
     * START_NOT_STICKY means the system does not recreate the service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_NOT_STICKY
    }

}
