/*
 * Backs the alert detail screens. It loads the home data's regular, sentinel or preventive alerts,
 * picks the one to show, then fetches that alert's locations, videos, audios and Bluetooth devices
 * through ApiService and publishes each result in LiveData that the bindings observe. Each request
 * turns loadingState on before calling ApiService with a ProgressObserver, and turns it off in
 * both the success and the error callback. The owning screen must assign the lateinit callbacks
 * before the paths that invoke them, because those paths call back into it for broadcasts, errors
 * and navigation. One CountDownTimer field drives the on-screen countdown, while a separate
 * self-restarting timer re-sends requests every 5 or 10 seconds.
 */
package com.beltera.beltera.usescase.alerts.detail

import adapters.DateUtils
import adapters.StringCache
import adapters.broadcastNotificationType4
import adapters.formatDuration
import adapters.logIfDebugBuildOrDefault
import adapters.runOnMainThread
import android.app.Application
import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.network.ProgressObserver as ApiObserver
import app.service.ApiService
import app.ui.BaseActivity
import base.BaseViewModel
import com.beltera.domain.model.data.DataHome
import com.beltera.domain.model.dto.Alert
import com.beltera.domain.model.dto.BluetoothDto
import com.beltera.domain.model.dto.Video
import com.beltera.domain.model.dto.LocationDto
import com.beltera.domain.model.response.ResponseGlobal as ApiResponse
import com.beltera.beltera.App
import com.beltera.beltera.R
import com.beltera.beltera.usescase.alerts.prevalert.detail.PrevAlertDetailActivity
import com.beltera.beltera.usescase.homeAlarm.TestAlarmInfoActivity
import com.beltera.beltera.usescase.main.MainActivity
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The observers and responses of this file are untyped.
private typealias ProgressObserver = ApiObserver<Any>
private typealias ResponseGlobal = ApiResponse<*>

class AlertDetailViewModel(app: Application) : BaseViewModel(app) {

    companion object {
        /**
         * Uses the activity as the ViewModelStoreOwner, so every caller with the same activity
         * gets the same instance, and its LiveData survive configuration changes.
         */
        fun fromActivity(activity: BaseActivity): AlertDetailViewModel {
            return ViewModelProvider(activity).get(AlertDetailViewModel::class.java)
        }
    }

    // When true, fetchLocationAlerts skips sendLocationBroadcast; false or null lets the broadcast
    // go out.
    val alarmActive = MutableLiveData(false)
    // Written by updateLocationInfo only while null, so it keeps the first date formatted for the
    // current alert until resetAlertFields clears it.
    val alertDate = MutableLiveData<String?>()
    val batteryLevel = MutableLiveData<String?>()
    val connectivity = MutableLiveData<Int?>()
    val gpsAccuracy = MutableLiveData<String?>()
    val alertTitle = MutableLiveData<String?>()
    val alertDescription = MutableLiveData<String?>()
    val alertImage = MutableLiveData<Boolean?>()
    val alertInfo = MutableLiveData<Any?>()
    val alertStatus = MutableLiveData<Any?>()

    // The message fields are filled per request: videos write errorMessage and cancelErrorMessage
    // on error, and errorMessage is cleared on success; audios write alertResponseMessage;
    // locations write locationMessage; Bluetooth devices write cancelAlertErrorMessage on error
    // and cancelResultMessage on success; the home loads write sentinelMessage.
    val cancelErrorMessage = MutableLiveData<String?>()
    val cancelAlertErrorMessage = MutableLiveData<String?>()
    val sentinelMessage = MutableLiveData<String?>()
    val errorMessage = MutableLiveData<String?>()
    // Set to true after a failed video request and to false after a successful one.
    val cancelLoading = MutableLiveData<Boolean?>()
    val alertResponseMessage = MutableLiveData<String?>()
    val locationMessage = MutableLiveData<String?>()
    val cancelResultMessage = MutableLiveData<String?>()

    val actionType = MutableLiveData<Int?>()                  // tipo de acción (0, 1, 2 o 3)

    val isCountdownRunning = MutableLiveData<Boolean?>()
    val isRetrying = MutableLiveData<Boolean?>()
    // Read by sendStopSentinel: true sends the user to TestAlarmInfoActivity instead of the usual
    // destination.
    val isTestAlarm = MutableLiveData<Boolean?>()
    val isInitialized = MutableLiveData<Boolean?>()
    val isSearching = MutableLiveData<Boolean?>()
    val isNavigating = MutableLiveData<Boolean?>()

    // silentTimerText is written by startCountdownUntil and countdownText by
    // startDefaultCountdown; activeTimer holds whichever timer was started last.
    val silentTimerText = MutableLiveData<String?>()
    val countdownText = MutableLiveData<String?>()
    val activeTimer = MutableLiveData<CountDownTimer?>()
    val displayMode = MutableLiveData<Any?>()
    // Only consulted when a loaded list has more than one entry; it chooses between the first own
    // alert and the first alert that is not own.
    val showOwnAlertsOnly = MutableLiveData<Boolean?>()

    // Written by both loadAlerts and loadPreventiveAlerts, so it holds whichever list loaded last;
    // selectNextAlert walks it when not in sentinel mode.
    val alerts = MutableLiveData<List<Alert>?>()
    val sentinelAlertList = MutableLiveData<List<Alert>?>()          // la lista completa
    val currentAlert = MutableLiveData<Alert?>()         // la seleccionada actualmente

    // Raw data of each response: alertsData from the audio request, cancelAlertData from videos,
    // locationData from locations and sentinelData from Bluetooth devices.
    val alertsData = MutableLiveData<Any?>()
    val cancelAlertData = MutableLiveData<Any?>()
    val locationData = MutableLiveData<Any?>()
    val sentinelData = MutableLiveData<Any?>()

    // Typed views of the lists above, for the map page, the recordings pages and the bindings.
    @Suppress("UNCHECKED_CAST") val locationDataLive get() = locationData as LiveData<List<LocationDto>>
    @Suppress("UNCHECKED_CAST") val alertsDataLive get() = alertsData as LiveData<List<Video>>
    @Suppress("UNCHECKED_CAST") val cancelAlertDataLive get() = cancelAlertData as LiveData<List<Video>>
    @Suppress("UNCHECKED_CAST") val sentinelDataLive get() = sentinelData as LiveData<List<BluetoothDto>>
    val selectedTab = MutableLiveData<Int>()                // pestaña del pager (0 alertas, 2 mapa)
    val remainingTime = MutableLiveData<Boolean>()
    val alertDescriptionLive = MutableLiveData<Boolean>()   // true si la alerta mostrada es propia
    val routeVisible = MutableLiveData<Boolean>()
    val alertAddress = MutableLiveData<String>()
    // Read by the activity_alert_detail binding; unset they count as false.
    val contactMode = MutableLiveData<Boolean>()
    val titleOverridden = MutableLiveData<Boolean>()
    val footerHidden = MutableLiveData<Boolean>()

    // The names the Java callers use.
    fun getIsInitialized() = isInitialized
    fun isFastRefresh() = fastRefresh
    val currentAlertMutable get() = currentAlert
    // The names the detail bindings use.
    val alertState get() = alertStatus
    val secondaryAlertList get() = sentinelAlertList
    val preventiveAlerts2 get() = isPreventiveMode
    val firstAlerts get() = alerts
    val alertDetail get() = currentAlert
    val retrying get() = isRetrying
    fun getIsCountdownRunning() = isCountdownRunning
    // Routes to dispatchPreventiveAction, so callers of this name never trigger the audio request.
    fun alertAction(fromInit: Boolean) = dispatchPreventiveAction(fromInit)

    // Set by the screen. Reading a lateinit one before assignment throws, so sendLocationBroadcast
    // must be set before a location response arrives, onAlertActive before a non-empty regular or
    // preventive list loads, connectionError before a stop or cancel request fails, and
    // navigateToStarPoints before one succeeds for an own alert.
    lateinit var checkContactPermissions: (String) -> Unit
    lateinit var refreshSentinel: () -> Unit
    lateinit var sendLocationBroadcast: (String, String) -> Unit
    lateinit var onSentinelFinish: () -> Unit
    lateinit var connectionError: (String) -> Unit

    // Unlike the lateinit callbacks, it has a no-op default, so requests may start before the
    // screen assigns it. The first argument shows or hides loading; the second is true only when
    // startSentinelFlow, sendStopSentinel or cancelPrevAlertRequest begin their request.
    var loadingState: (Boolean, Boolean) -> Unit = { _, _ -> }

    lateinit var cancelAlert: () -> Unit
    lateinit var viewAlert: () -> Unit
    lateinit var stopSentinel: () -> Unit
    lateinit var cancelPrevAlert: () -> Unit

    lateinit var onAlertActive: () -> Unit
    lateinit var onAlertDismissed: () -> Unit
    // Shared by both countdown methods, each of which cancels the current instance before
    // replacing it. The stop and cancel paths and onCleared cancel it as well.
    lateinit var timer: CountDownTimer
    // Drives the polling loop of restartRefreshTimer; it is checked with isInitialized before
    // being cancelled.
    private lateinit var refreshTimer: CountDownTimer

    var fastRefresh = true // si es false usa el refresco lento (10 s)
    lateinit var navigateToStarPoints: () -> Unit

    init {
        // Gives observers false rather than null before any countdown starts.
        isCountdownRunning.value = false
    }

    val isPreventiveMode = MutableLiveData(false)

    // Requests the current alert's audios. Being private, it is reached only through
    // dispatchAlertAction, whose guard ensures that currentAlert is set and its id is non-zero.
    private fun sendAlertRequest() {
        loadingState(true, false)
        val progressObserver: ProgressObserver = object : ProgressObserver() {
            override fun onApiError(statusCode: Int, jsonData: String) {
                super.onApiError(statusCode, jsonData)
                alertResponseMessage.value = jsonData
                loadingState(false, false)
            }

            override fun onApiSuccess(data: Any) {
                handleResponse(data as ResponseGlobal)
            }

            override fun handleResponse(responseGlobal: ResponseGlobal) {
                alertResponseMessage.value = responseGlobal.toString()
                alertsData.value = responseGlobal.data
                loadingState(false, false)
            }
        }

        ApiService().sentinelAudios(
            app,
            currentAlert.value?.id.toString(),
            progressObserver,
            "v1",
            App.serviceConfig
        )
    }

    // Clears stale values before switching alerts, and lets the next location response set
    // alertDate again, since updateLocationInfo only writes it while null.
    private fun resetAlertFields() {
        alertDate.value = null
        batteryLevel.value = null
        connectivity.value = null
    }

    // Sends the detail requests for currentAlert and does nothing when there is none or its id is
    // 0. With fromInit all four requests start together, and each turns loadingState off on its
    // own when it answers.
    fun dispatchAlertAction(fromInit: Boolean = false) {
        if (currentAlert.value == null || currentAlert.value?.id == 0) return
        if (fromInit) {
            fetchLocationAlerts()
            sendCancelAlertRequest()
            sendAlertRequest()
            sendPreventiveRequest()
        } else {
            // actionType 0 fetches locations, 1 the videos, 2 the audios and 3 the Bluetooth
            // devices. Null or any other value does nothing.
            when (actionType.value) {
                0 -> fetchLocationAlerts()
                1 -> sendCancelAlertRequest()
                2 -> sendAlertRequest()
                3 -> sendPreventiveRequest()
            }
        }
    }

    // Requests the current alert's videos. The error path flags cancelLoading true; the success
    // path clears errorMessage and sets it false.
    private fun sendCancelAlertRequest() {
        loadingState(true, false)
        val progressObserver: ProgressObserver = object : ProgressObserver() {
            override fun onApiError(statusCode: Int, jsonData: String) {
                super.onApiError(statusCode, jsonData)
                errorMessage.value = jsonData
                cancelErrorMessage.value = jsonData
                cancelLoading.value = true
                loadingState(false, false)
            }

            override fun onApiSuccess(data: Any) {
                handleResponse(data as ResponseGlobal)
            }

            override fun handleResponse(responseGlobal: ResponseGlobal) {
                errorMessage.value = null
                cancelAlertData.value = responseGlobal.data
                cancelLoading.value = false
                loadingState(false, false)
            }
        }

        ApiService().alertVideos(
            app,
            currentAlert.value?.id.toString(),
            progressObserver,
            "v2",
            App.serviceConfig
        )
    }

    // Same guard and fan-out as dispatchAlertAction without the audio request: fromInit starts
    // locations, videos and Bluetooth devices, and actionType 2 does nothing here.
    fun dispatchPreventiveAction(fromInit: Boolean = false) {
        if (currentAlert.value == null || currentAlert.value?.id == 0) return
        if (fromInit) {
            fetchLocationAlerts()
            sendCancelAlertRequest()
            sendPreventiveRequest()
        } else {
            when (actionType.value) {
                0 -> fetchLocationAlerts()
                1 -> sendCancelAlertRequest()
                3 -> sendPreventiveRequest()
            }
        }
    }

    // Requests the current alert's Bluetooth devices. Unlike the dispatch methods, it does not
    // check currentAlert itself.
    fun sendPreventiveRequest() {
        loadingState(true, false)
        val progressObserver: ProgressObserver = object : ProgressObserver() {
            override fun onApiError(statusCode: Int, jsonData: String) {
                super.onApiError(statusCode, jsonData)
                cancelAlertErrorMessage.value = jsonData
                loadingState(false, false)
            }

            override fun onApiSuccess(data: Any) {
                handleResponse(data as ResponseGlobal)
            }

            override fun handleResponse(responseGlobal: ResponseGlobal) {
                cancelResultMessage.value = responseGlobal.toString()
                sentinelData.value = responseGlobal.data
                loadingState(false, false)
            }
        }

        ApiService().alertBluetoothDevices(
            app,
            currentAlert.value?.id.toString(),
            progressObserver,
            "v1",
            App.serviceConfig
        )
    }

    // Formats one location sample for display. Battery gets a " %" suffix, so "80" shows as "80
    // %", and gpsAccuracyValue fills the translated gps_accuracy template through String.format.
    fun updateLocationInfo(
        createdAt: String,
        battery: String,
        connectivityValue: Int,
        gpsAccuracyValue: String
    ) {
        if (alertDate.value == null) {
            val lang = Locale.getDefault().language.lowercase(Locale.getDefault())
            // createdAt is parsed with the pattern yyyy-MM-dd HH:mm and reformatted day first when
            // the default language is Spanish, and year first otherwise.
            val format = if (lang == "es") "dd/MM/yy - HH:mm" else "yy/MM/dd - HH:mm"
            alertDate.value = DateUtils.formatDate(createdAt, "yyyy-MM-dd HH:mm", format)
        }
        batteryLevel.value = "$battery %"
        gpsAccuracy.value = String.format(
            StringCache.getInstance().getTranslation((app as App).getString(R.string.gps_accuracy)),
            gpsAccuracyValue
        )
        connectivity.value = connectivityValue
    }

    // Loads the current alert's locations. Only the first entry feeds the broadcast and the info
    // fields, so the order of the server list decides which sample is shown.
    fun fetchLocationAlerts() {
        loadingState(true, false)
        val progressObserver: ProgressObserver = object : ProgressObserver() {
            override fun onApiError(statusCode: Int, jsonData: String) {
                super.onApiError(statusCode, jsonData)
                locationMessage.value = jsonData
                loadingState(false, false)
            }

            override fun onApiSuccess(data: Any) {
                handleResponse(data as ResponseGlobal)
            }

            override fun handleResponse(responseGlobal: ResponseGlobal) {
                // The payload is cast to a list of LocationDto; an empty list hides loading and
                // leaves locationData and the info fields unchanged.
                val responseData = responseGlobal.data as ArrayList<LocationDto>
                // An alert with no location yet (just started) has none to show.
                if (responseData.isEmpty()) return loadingState(false, false)
                if (alarmActive.value != true) {
                    // The first entry must carry latitude, longitude and connectivity, since the
                    // !! assertions here and below throw when any of them is null.
                    sendLocationBroadcast(responseData[0].latitude!!, responseData[0].longitude!!)
                }
                locationMessage.value = responseGlobal.toString()
                locationData.value = responseGlobal.data
                val item =
                    (responseGlobal.data as List<LocationDto>).first()
                updateLocationInfo(
                    responseData[0].createdAt.toString(),
                    item.battery.toString(),
                    item.connectivity!!,
                    item.gpsAccuracy.toString()
                )
                loadingState(false, false)
            }
        }

        ApiService().alertLocations(
            app,
            currentAlert.value?.id.toString(),
            progressObserver,
            "v2",
            App.serviceConfig
        )
    }

    // Moves currentAlert one step forward in the sentinel or the alerts list and wraps at the end.
    // With three alerts and the current one at index 2, index equals lastIndex and entry 0 is
    // chosen; at index 0, entry 1 is chosen. If the current id is missing, indexOfFirst gives -1,
    // and -1 + 1 selects entry 0. The countdown then restarts for the new alert, and only the
    // request for the current actionType is sent.
    fun selectNextAlert(isSentinel: Boolean) {
        resetAlertFields()

        val list = if (isSentinel) sentinelAlertList.value else alerts.value
        val index = list?.indexOfFirst { it.id == currentAlert.value?.id } ?: 0
        val lastIndex = (list?.size ?: 0) - 1
        currentAlert.value = if (index == lastIndex) list?.get(0) else list?.get(index + 1)

        // A null endsAt makes startCountdownUntil fall back to the stored sentinel remaining time.
        val endsAt = currentAlert.value?.endsAt?.let { DateUtils.parseToMillis(it) }
        startCountdownUntil(endsAt)

        if (isPreventiveMode.value == true) dispatchPreventiveAction() else dispatchAlertAction()
    }

    // Runs on the main thread, so the CountDownTimer is created there, its callbacks run there,
    // and LiveData values can be set directly. It reuses timer and activeTimer with
    // startCountdownUntil, so starting one countdown stops the other.
    fun startDefaultCountdown() {
        runOnMainThread {
            if (::timer.isInitialized) timer.cancel()
            // getPrevalertTimeRemaining gives the stored prevalert value less now; that value is a
            // start instant in milliseconds. The countdown lasts 15 minutes (900_000 ms). Example:
            // started 60_000 ms ago gives diff = 840_000, shown as 14:00 and ticking down each
            // second.
            val diff =
                900_000L + ApiService().getPrevalertTimeRemaining(getApplication<Application>())
            timer = object : CountDownTimer(diff, 1000L) {
                override fun onFinish() {
                    // Forces the final display to zero, because the last onTick is not guaranteed
                    // to report zero.
                    countdownText.value = "00:00"
                }

                override fun onTick(msUntilFinished: Long) {
                    countdownText.value = formatDuration(msUntilFinished)
                }
            }
            timer.start()

            activeTimer.value = timer
        }
    }

    // endMillis is an absolute epoch time, and the countdown length is that time minus now: an end
    // 90_000 ms ahead gives a 90-second countdown rendered through formatDuration each second. A
    // null value uses ApiService's stored sentinel remaining time. onFinish is empty, so
    // silentTimerText keeps its last tick value.
    fun startCountdownUntil(endMillis: Long? = null) {
        runOnMainThread {
            if (::timer.isInitialized) timer.cancel()
            val diff = endMillis?.let { it - Calendar.getInstance().timeInMillis }
                ?: ApiService().getSentinelRemainingTime(getApplication<Application>())
            timer = object : CountDownTimer(diff, 1000L) {
                override fun onFinish() {}
                override fun onTick(msUntilFinished: Long) {
                    silentTimerText.value = formatDuration(msUntilFinished)
                }
            }
            timer.start()
            activeTimer.value = timer
        }
    }

    // Ends the sentinel that ApiService reports as running, looking up its id and calling
    // cancelSentinel on Dispatchers.IO. That is why every loadingState call in this path is posted
    // to the main looper instead of being made directly.
    fun startSentinelFlow() {
        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                val id = ApiService().getIdAlertRunning(app)
                Handler(Looper.getMainLooper()).post { loadingState(true, true) }
                ApiService().cancelSentinel(app, id.toString(), object : ProgressObserver() {
                    override fun onApiError(statusCode: Int, jsonData: String) {
                        super.onApiError(statusCode, jsonData)
                        Handler(Looper.getMainLooper()).post { loadingState(false, false) }
                    }

                    override fun onApiSuccess(data: Any) {
                        handleResponse(data as ResponseGlobal)
                    }

                    override fun handleResponse(responseGlobal: ResponseGlobal) {
                        Handler(Looper.getMainLooper()).post { loadingState(false, false) }
                        logIfDebugBuildOrDefault("Sentinel finished")
                        // The id is read again only for logging. On the main thread the
                        // sentinel-running flag is cleared, the cancel intent is broadcast, the
                        // countdown is stopped and MainActivity restarts as the only task.
                        viewModelScope.launch {
                            val idAlert = withContext(Dispatchers.IO) {
                                logIfDebugBuildOrDefault("Getting alert Dispatchers.IO")
                                ApiService().getIdAlertRunning(app)
                            }
                            withContext(Dispatchers.Main) {
                                logIfDebugBuildOrDefault("Showing alert Dispatchers.Main $idAlert")
                                ApiService().setSentinelRunning(app, false)
                                (getApplication<Application>() as App).appCompatDelegate?.sendBroadcast(
                                    Intent("com.beltera.beltera:remotealert.CANCEL_SENTINEL_SERVICES")
                                )
                                if (::timer.isInitialized) timer.cancel()
                                val intent = Intent(app, MainActivity::class.java).apply {
                                    addFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK
                                    ); addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                }
                                (app as App).startActivity(intent)
                                (getApplication<Application>() as App).appCompatDelegate?.let {
                                    broadcastNotificationType4(
                                        it
                                    )
                                }

                            }
                        }
                        // Runs as soon as launch returns, without waiting for the coroutine's
                        // navigation steps.
                        ApiService().setSharingSentinel(app, false)
                    }
                }, "v1", App.serviceConfig)
            }
        }
    }

    // Loads the home data and shows its sentinel alerts. After choosing the current alert it
    // restarts the countdown for that alert's endsAt and starts all four detail requests.
    fun loadSentinelAlerts() {
        Handler(Looper.getMainLooper()).post { loadingState(true, false) }
        ApiService().getHome(getApplication<Application>(), object : ProgressObserver() {
            override fun onApiError(statusCode: Int, jsonData: String) {
                super.onApiError(statusCode, jsonData)
                sentinelMessage.value = jsonData
                Handler(Looper.getMainLooper()).post { loadingState(false, false) }
            }

            override fun onApiSuccess(data: Any) {
                handleResponse(data as ResponseGlobal)
            }

            override fun handleResponse(responseGlobal: ResponseGlobal) {
                sentinelMessage.value = responseGlobal.toString()
                Handler(Looper.getMainLooper()).post { loadingState(false, false) }

                val centinelas = (responseGlobal.data as DataHome).centinelas
                // A null or empty list keeps the previous sentinel list and current alert, and
                // starts no countdown or request.
                if (centinelas.isNullOrEmpty()) return

                sentinelAlertList.value = centinelas

                // With several entries the first own or the first other alert is chosen, according
                // to showOwnAlertsOnly. If none matches, currentAlert becomes null and
                // dispatchAlertAction stops at its guard. A single entry is taken whatever its
                // ownership.
                if (centinelas.size > 1) {
                    currentAlert.value = if (showOwnAlertsOnly.value == true) {
                        centinelas.firstOrNull { it.isMyOwnAlert }
                    } else {
                        centinelas.firstOrNull { !it.isMyOwnAlert }
                    }
                } else {
                    currentAlert.value = centinelas.first()
                }

                activeTimer.value?.cancel()
                startCountdownUntil(currentAlert.value?.endsAt?.let { DateUtils.parseToMillis(it) })

                dispatchAlertAction(true)
            }
        }, null, App.serviceConfig)
    }

    // Stops both timers so that no callback sends requests or writes LiveData after the ViewModel
    // is discarded; the refresh timer would otherwise keep restarting itself.
    override fun onCleared() {
        cancelRefreshTimer()
        if (::timer.isInitialized) timer.cancel()
        super.onCleared()
    }

    // Stops the alert by currentAlert's id. On success the local alert-running flag is cleared,
    // and CANCEL_ALERT_SERVICE broadcast, only when that id equals the running id from ApiService,
    // so stopping another alert leaves the local service alone. Test alarms then open
    // TestAlarmInfoActivity, own alerts call navigateToStarPoints and others restart MainActivity
    // as a fresh task; broadcastNotificationType4 runs in every case.
    fun sendStopSentinel() {
        loadingState(true, true)
        val progressObserver: ProgressObserver = object : ProgressObserver() {
            override fun onApiError(statusCode: Int, jsonData: String) {
                super.onApiError(statusCode, jsonData)
                loadingState(false, false)
                connectionError(jsonData)
            }

            override fun onApiSuccess(data: Any) {
                handleResponse(data as ResponseGlobal)
            }

            override fun handleResponse(responseGlobal: ResponseGlobal) {
                App.ready = false
                loadingState(false, false)
                viewModelScope.launch {
                    val idAlert = withContext(Dispatchers.IO) {
                        logIfDebugBuildOrDefault("Getting alert Dispatchers.IO")
                        ApiService().getIdAlertRunning(app)
                    }
                    withContext(Dispatchers.Main) {
                        logIfDebugBuildOrDefault("Showing alert Dispatchers.Main $idAlert")
                        logIfDebugBuildOrDefault("Showing viewModel.currentAlert.value Dispatchers.Main ${currentAlert.value?.id}")
                        if (currentAlert.value?.id == idAlert) {
                            Log.d("ALERTRUNNING FALSE", "FALSE")
                            ApiService().setAlertRunning(app, false)
                            val appContext = (getApplication<Application>() as App).appCompatDelegate
                            appContext?.sendBroadcast(Intent("com.beltera.beltera:remotealert.CANCEL_ALERT_SERVICE"))
                        }
                    }
                    withContext(Dispatchers.Main) {
                        if (isTestAlarm.value == true) {
                            val intent = Intent(app, TestAlarmInfoActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            (app as App).startActivity(intent)
                        } else {
                            if (currentAlert.value?.isMyOwnAlert == true) {
                                navigateToStarPoints()
                            } else {
                                val intent = Intent(app, MainActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                (app as App).startActivity(intent)
                            }
                        }

                        broadcastNotificationType4(app)
                    }
                }
            }
        }
        ApiService().stopSentinel(
            app,
            currentAlert.value?.id.toString(),
            progressObserver,
            null,
            App.serviceConfig
        )
    }

    // Unlike sendStopSentinel, it cancels by the running id read from ApiService with the given
    // activity as context, and that read happens on the calling thread.
    fun cancelPrevAlertRequest(context: PrevAlertDetailActivity) {
        val id = ApiService().getIdAlertRunning(context)
        Log.d("cancelPrevAlertRequest", "id: $id - currentAlert.value?.id.toString() ${currentAlert.value?.id}")
        loadingState(true, true)
        val progressObserver: ProgressObserver = object : ProgressObserver() {
            override fun onApiError(statusCode: Int, jsonData: String) {
                super.onApiError(statusCode, jsonData)
                loadingState(false, false)
                connectionError(jsonData)
            }

            override fun onApiSuccess(data: Any) {
                handleResponse(data as ResponseGlobal)
            }

            override fun handleResponse(responseGlobal: ResponseGlobal) {
                App.ready = false
                loadingState(false, false)

                viewModelScope.launch {
                    val idAlert = withContext(Dispatchers.IO) {
                        logIfDebugBuildOrDefault("Getting alert Dispatchers.IO")
                        ApiService().getIdAlertRunning(app)
                    }
                    Log.d("currenturrentAlert", "alert $idAlert- current ${currentAlert.value?.id}")
                    withContext(Dispatchers.Main) {
                        logIfDebugBuildOrDefault("Showing alert Dispatchers.Main $idAlert")
                        logIfDebugBuildOrDefault("Showing viewModel.currentAlert.value Dispatchers.Main ${currentAlert.value?.id}")
                        // Clears the flag, broadcasts and stops the timer here only when the shown
                        // alert is the running one.
                        if (currentAlert.value?.id == idAlert) {
                            ApiService().setPrevAlertRunning(app, false)
                            val appContext = (getApplication<Application>() as App).appCompatDelegate
                            appContext?.sendBroadcast(Intent("com.beltera.beltera:remotealert.CANCEL_ALERT_SERVICE"))
                            if (::timer.isInitialized) timer.cancel()
                        }
                    }

                    // Runs whatever the id comparison gave, so every success clears the
                    // prevalert-running flag, broadcasts CANCEL_ALERT_SERVICE and stops the
                    // countdown before navigating as sendStopSentinel does for non-test alerts.
                    withContext(Dispatchers.Main) {
                        ApiService().setPrevAlertRunning(app, false)
                        val appContext = (getApplication<Application>() as App).appCompatDelegate
                        appContext?.sendBroadcast(Intent("com.beltera.beltera:remotealert.CANCEL_ALERT_SERVICE"))
                        if (::timer.isInitialized) timer.cancel()
                        if (currentAlert.value?.isMyOwnAlert == true) {
                            navigateToStarPoints()
                        } else {
                            val intent = Intent(app, MainActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            (app as App).startActivity(intent)
                        }
                        broadcastNotificationType4(app)
                    }
                }
            }
        }
        ApiService().cancelPrevAlert(
            app,
            id.toString(),
            progressObserver,
            "v1",
            App.serviceConfig
        )
    }

    fun cancelRefreshTimer() {
        if (::refreshTimer.isInitialized) refreshTimer.cancel()
    }

    // Polling loop: it waits 5 s with fastRefresh or 10 s otherwise, sends the request for the
    // current actionType in the active mode, then schedules itself again until cancelRefreshTimer
    // or onCleared. Calling it again restarts the wait instead of adding a second loop.
    // fastRefresh is read on each restart, so a change applies from the next cycle.
    fun restartRefreshTimer() {
        cancelRefreshTimer()
        val duration = if (fastRefresh) 5000L else 10000L

        refreshTimer = object : CountDownTimer(duration, 1000L) {
            // Ticks are ignored; only onFinish does work.
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                if (isPreventiveMode.value == true) {
                    dispatchPreventiveAction()
                } else {
                    dispatchAlertAction()
                }
                restartRefreshTimer() // Vuelve a llamarse para continuar
            }
        }.start()
    }

    // Loads the home data and shows its regular alerts. All handling is posted to the main looper,
    // so LiveData values are set there whatever thread delivers the callback. No countdown is
    // started here.
    fun loadAlerts() {
        Handler(Looper.getMainLooper()).post { loadingState(true, false) }
        val progressObserver: ProgressObserver = object : ProgressObserver() {
            override fun onApiError(statusCode: Int, jsonData: String) {
                super.onApiError(statusCode, jsonData)
                Handler(Looper.getMainLooper()).post {
                    sentinelMessage.value = jsonData
                    loadingState(false, false)
                }
            }

            override fun onApiSuccess(data: Any) {
                handleResponse(data as ResponseGlobal)
            }

            override fun handleResponse(responseGlobal: ResponseGlobal) {
                Handler(Looper.getMainLooper()).post {
                    sentinelMessage.value = responseGlobal.toString()
                    loadingState(false, false)
                    val dataHome = responseGlobal.data as DataHome
                    val alertList = dataHome.alerts
                    // A null or empty list only hides loading: onAlertActive is not called and no
                    // request starts.
                    if (alertList.isNullOrEmpty()) return@post
                    alerts.value = alertList

                    val allAlerts = alertList

                    // Same choice as in loadSentinelAlerts; a null choice makes
                    // dispatchAlertAction return at its guard, although onAlertActive still runs.
                    if (allAlerts.size > 1) {
                        currentAlert.value = if (showOwnAlertsOnly.value == true) {
                            allAlerts.firstOrNull { it.isMyOwnAlert }
                        } else {
                            allAlerts.firstOrNull { !it.isMyOwnAlert }
                        }
                    } else {
                        currentAlert.value = allAlerts.first()
                    }

                    onAlertActive()
                    dispatchAlertAction(true)
                }
            }
        }
        ApiService().getHome(getApplication(), progressObserver, null, App.serviceConfig)
    }

    // Works like loadAlerts but reads preventiveAlerts, stores them in the same alerts field and
    // starts the preventive request set, which has no audio request.
    fun loadPreventiveAlerts() {
        Handler(Looper.getMainLooper()).post { loadingState(true, false) }
        val progressObserver: ProgressObserver = object : ProgressObserver() {
            override fun onApiError(statusCode: Int, jsonData: String) {
                super.onApiError(statusCode, jsonData)
                // The error and success paths log these fixed tags before posting their work to
                // the main looper.
                Log.d("eeee2", "onsuccess")

                Handler(Looper.getMainLooper()).post {
                    sentinelMessage.value = jsonData
                    loadingState(false, false)
                }
            }

            override fun onApiSuccess(data: Any) {
                handleResponse(data as ResponseGlobal)
            }

            override fun handleResponse(responseGlobal: ResponseGlobal) {
                Log.d("eeee1", "onsuccess")
                Handler(Looper.getMainLooper()).post {
                    sentinelMessage.value = responseGlobal.toString()
                    loadingState(false, false)
                    val dataHome = responseGlobal.data as DataHome
                    val preventiveAlerts = dataHome.preventiveAlerts
                    if (preventiveAlerts.isNullOrEmpty()) return@post
                    alerts.value = preventiveAlerts

                    val allAlerts = preventiveAlerts

                    if (allAlerts.size > 1) {
                        currentAlert.value = if (showOwnAlertsOnly.value == true) {
                            allAlerts.firstOrNull { it.isMyOwnAlert }
                        } else {
                            allAlerts.firstOrNull { !it.isMyOwnAlert }
                        }
                    } else {
                        currentAlert.value = allAlerts.first()
                    }

                    onAlertActive()
                    dispatchPreventiveAction(true)
                }
            }
        }
        ApiService().getHome(getApplication(), progressObserver, null, App.serviceConfig)
    }


}
