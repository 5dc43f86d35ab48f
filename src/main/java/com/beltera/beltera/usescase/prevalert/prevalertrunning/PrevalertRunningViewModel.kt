/*
 * Drives the screen shown while a pre-alert runs: it counts down to a stored end time and handles
 * the user cancelling the pre-alert. The host activity must assign the lateinit callbacks before
 * the countdown ends or a cancel request returns, because the view model calls them to hand
 * control back. Each second the countdown publishes zero-padded hours, minutes and seconds through
 * LiveData, and it sets timerFinished at the end. A cancel calls the API, clears the stored
 * running flag and end time, broadcasts a stop intent, stops the countdown and navigates away.
 */
package com.beltera.beltera.usescase.prevalert.prevalertrunning

import base.BaseViewModel
import app.network.ProgressObserver
import app.service.ApiService
import app.ui.BaseActivity
import android.app.Application
import android.content.Intent
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.beltera.domain.model.dto.Alert
import com.beltera.domain.model.response.ResponseGlobal as ApiResponse
import com.beltera.beltera.App
import com.beltera.beltera.usescase.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import adapters.broadcastNotificationType4
import adapters.logIfDebugBuildOrDefault

// The cancel response is untyped.
private typealias ResponseGlobal = ApiResponse<*>

class PrevalertRunningViewModel(app: Application) : BaseViewModel(app){

    private var refreshTimer: CountDownTimer? = null
    private var fifteenMinuteCountdown: CountDownTimer? = null

    private val alertList = MutableLiveData<List<Alert>>()
    private val alertDetail = MutableLiveData<Any?>()
    private val loadingState = MutableLiveData<Boolean>()
    private val errorMessage = MutableLiveData<String?>()
    private val alertStatus = MutableLiveData<Int>()
    private val alertTitle = MutableLiveData<String?>()
    private val alertMessage = MutableLiveData<String?>()
    private val alertDate = MutableLiveData<String?>()
    private val alertType = MutableLiveData<String?>()
    private val alertLocation = MutableLiveData<String?>()
    private val alertSender = MutableLiveData<String?>()
    private val alertPriority = MutableLiveData<String?>()
    private val alertCategory = MutableLiveData<String?>()
    private val alertAction = MutableLiveData<String?>()
    private val alertExpiry = MutableLiveData<String?>()
    private val alertRegion = MutableLiveData<String?>()
    private val alertOwner = MutableLiveData<Boolean>()
    private val alertIcon = MutableLiveData<String?>()
    private val alertColor = MutableLiveData<String?>()
    private val alertSound = MutableLiveData<Boolean>()
    private val alertVibration = MutableLiveData<Boolean>()
    private val alertBadge = MutableLiveData<Int>()
    private val alertTimestamp = MutableLiveData<String?>()
    // Read only in cancelPrevAlertRequest: its id is compared with the stored running id, and
    // isMyOwnAlert chooses where to navigate after a cancel.
    val currentAlert: LiveData<Alert?> = MutableLiveData<Alert?>()
    private val alertCount = MutableLiveData<Int?>()
    private val alertHistory = MutableLiveData<List<Alert>>()
    private val alertFlag = MutableLiveData<Boolean?>()
    private val alertRecord = MutableLiveData<Any?>()
    private var firstLoad = true

    private val alertRequest = MutableLiveData<Any?>()
    private val startRequest = MutableLiveData<Any?>()

    // Reading any of these before the activity assigns it throws
    // UninitializedPropertyAccessException.
    lateinit var startAlert: () -> Unit
    lateinit var connectionError: (String) -> Unit
    lateinit var showProgress: (Boolean, Boolean) -> Unit
    lateinit var showLoader: (Boolean, Boolean) -> Unit

    lateinit var goToPrevAlertDetail: () -> Unit
    lateinit var cancelPrevAlert: () -> Unit
    lateinit var navigateToStarPoints: () -> Unit

    lateinit var navigateToHome: () -> Unit

    init{
        // postValue queues the value for the main thread, so alertOwner reads false only after
        // that message runs.
        alertOwner.postValue(false)
    }




    // Each holds a two-digit string such as "07", written by onTick.
    val hours = MutableLiveData<String>()
    val minutes = MutableLiveData<String>()
    val seconds = MutableLiveData<String>()
    val timerFinished = MutableLiveData<Boolean>()


    // The result is negative once the end time has passed, and hugely negative when the stored end
    // time is 0, as it is after a cancel.
    private fun getRemainingMillis(): Long {
        val endTimestamp = ApiService().getPrevAlertEndTime(context)
        return endTimestamp - System.currentTimeMillis()
    }

    fun startFifteenMinuteCountdown() {

        val endTimestamp = getRemainingMillis()

        // A pre-alert that has already expired only sets timerFinished and starts no timer, so
        // startAlert is not called on this path.
        if (endTimestamp <= 0) {
            // Contador ya finalizado
            timerFinished.value = true
            return
        }
        // Cancelar cualquier temporizador existente
        fifteenMinuteCountdown?.cancel()

        // Any earlier countdown is cancelled first, so two timers never write the same LiveData;
        // the interval is one second.
        fifteenMinuteCountdown = object : CountDownTimer(endTimestamp, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: with 3,725,000 ms left, hrs = 1, mins = 62 % 60 = 2 and secs = 3725 %
                // 60 = 5, which shows as "01", "02", "05"; hours wrap modulo 24.
                val hrs = (millisUntilFinished / (1000 * 60 * 60)) % 24
                val mins = (millisUntilFinished / (1000 * 60)) % 60
                val secs = (millisUntilFinished / 1000) % 60

                // CountDownTimer calls back on the looper of the thread that created it, and
                // setting .value needs the main thread, so this method must be called from the
                // main thread.
                seconds.value = String.format("%02d", secs)
                minutes.value = String.format("%02d", mins)
                hours.value = String.format("%02d", hrs)
            }

            override fun onFinish() {
                timerFinished.value = true // Cambiar el estado para notificar a la Activity
                // The stored running flag is checked again, because a cancel clears it; a
                // cancelled pre-alert therefore never calls startAlert.
                if(ApiService().getPrevAlertRunning(context)){
                    startAlert()
                }
            }
        }.start()
    }




    // Stopping both timers keeps their callbacks from writing LiveData or calling activity
    // callbacks after the view model is gone.
    override fun onCleared() {
        cancelRefreshTimer()
        // cancelar temporizador
        fifteenMinuteCountdown?.cancel()

        super.onCleared()
        super.onCleared()
    }



    // The id of the running alert is read from storage. The progress indicator is shown with
    // (true, true) and hidden with (false, false) on both the error path and the success path.
    fun cancelPrevAlertRequest(activity: RunningPrevalertActivity) {

        val id = ApiService().getIdAlertRunning(activity)
        Log.d("cancelPrevAlertRequest", "id: $id - currentAlert.value?.id.toString() ${currentAlert.value?.id}")

        showProgress(true,true)
        ApiService().cancelPrevAlert(
            context,
            id.toString(),
        object: ProgressObserver<ResponseGlobal>() {
            override fun onApiError(code: Int, message: String) {
                super.onApiError(code, message)
                showProgress(false,false)
                connectionError(message)
            }
            override fun handleData(response: ResponseGlobal){

                App.ready = false
                showProgress(false,false)

                viewModelScope.launch {

                    // The stored id is read on the IO dispatcher and then compared on the main
                    // thread.
                    val alertId = withContext(Dispatchers.IO) {
                        logIfDebugBuildOrDefault("Getting alert Dispatchers.IO")
                        ApiService().getIdAlertRunning(context)
                    }

                        withContext(Dispatchers.Main) {
                            logIfDebugBuildOrDefault(
                                "Showing alert Dispatchers.Main $alertId"
                            )
                            logIfDebugBuildOrDefault(
                                "Showing viewModel.currentAlert.value Dispatchers.Main ${currentAlert.value?.id}"
                            )
                            // Stored state is cleared here only when the displayed alert is the
                            // one recorded as running.
                            if (currentAlert.value?.id == alertId) {
                                ApiService().setPrevAlertRunning(context, false)
                                ApiService().setPrevAlertEndTime(context, 0)
                                getApplication<App>().appCompatDelegate?.sendBroadcast(
                                    Intent("com.beltera.beltera:remotealert.CANCEL_PREVALERT_SERVICES")
                                )
                                fifteenMinuteCountdown?.cancel()
                            }
                        }

                        withContext(Dispatchers.Main) {

                            // Storing an end time of 0 makes getRemainingMillis negative, so a
                            // later startFifteenMinuteCountdown finishes at once without a timer.
                            ApiService().setPrevAlertRunning(context, false)
                            ApiService().setPrevAlertEndTime(context, 0)
                            getApplication<App>().appCompatDelegate?.sendBroadcast(
                                Intent("com.beltera.beltera:remotealert.CANCEL_PREVALERT_SERVICES")
                            )
                            fifteenMinuteCountdown?.cancel()


                            // A user's own alert leads to the star points screen. Any other alert
                            // restarts MainActivity as the only task, and FLAG_ACTIVITY_NEW_TASK
                            // is needed because the start comes from a non-activity context.
                            if (currentAlert.value?.isMyOwnAlert == true) {
                                navigateToStarPoints()
                            } else {
                                Intent(context, MainActivity::class.java).apply {
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                                    (context as App).startActivity(this)
                                }
                            }
                            broadcastNotificationType4(context)
                        }

                    }
            }
        },
        "v1",
        App.serviceConfig
        )
    }

    // Does nothing when refreshTimer is null.
    fun cancelRefreshTimer(){
        refreshTimer?.cancel()
    }


    companion object {
        // The name RunningPrevalertActivity (Java) reaches the companion by.
        @JvmField val FACTORY = this

        /**
         * ViewModelProvider scopes the instance to the activity's ViewModelStore, so repeated
         * calls for one activity return the same view model, even across configuration changes.
         */
        fun create(activity: BaseActivity): PrevalertRunningViewModel {
            // Obtiene un ViewModel específico para la Activity utilizando ViewModelProvider
            return ViewModelProvider(activity).get(PrevalertRunningViewModel::class.java)
        }

    }



}
