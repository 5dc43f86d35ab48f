/*
 * Drives the screen of a running sentinel. loadSentinel fetches home data, picks the user's own
 * alert, publishes it and starts a countdown whose ticks fill the remaining-time, hour, minute and
 * second LiveData. stopRunningSentinel reads the running alert id, asks the API to finish it, then
 * clears the running flag, broadcasts a cancel intent, cancels the timer and opens the survey
 * screen. The screen must assign the lateinit lambdas, showProgress above all, before calling
 * either method, because the callbacks invoke them.
 */
package com.beltera.beltera.usescase.sentinel.sentinelrunning

import app.service.ApiService
import app.network.ProgressObserver as ApiObserver
import model.ServiceType
import app.ui.BaseActivity
import base.BaseViewModel
import base.getApp
import base.getContext
import adapters.broadcastNotificationType4
import adapters.formatDuration
import adapters.logIfDebugBuildOrDefault
import adapters.runOnMainThread
import adapters.toTimeMillis
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import android.app.Application
import android.content.Intent
import android.os.CountDownTimer
import com.beltera.domain.model.data.DataHome
import com.beltera.domain.model.dto.Alert
import com.beltera.domain.model.response.ResponseGlobal
import com.beltera.beltera.App
import com.beltera.beltera.usescase.survey.SurveyActivity
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The observers of this file are untyped.
private typealias ProgressObserver = ApiObserver<Any>

class SentinelRunningViewModel(app: Application) : BaseViewModel(app) {

    companion object {
        /**
         * Scoped to the activity, so repeated calls from the same activity return the same
         * instance.
         */
        fun create(activity: BaseActivity): SentinelRunningViewModel {
            return ViewModelProvider(activity).get(SentinelRunningViewModel::class.java)
        }
    }

    // Holds the last started timer so loadSentinel can cancel it before starting another.
    val activeTimer = MutableLiveData<CountDownTimer?>()

    val remainingTime = MutableLiveData<String?>()

    val errorMessage = MutableLiveData<String?>()

    lateinit var goToSentinelDetail: () -> Unit

    val hours = MutableLiveData<String?>()
    val minutes = MutableLiveData<String?>()
    val seconds = MutableLiveData<String?> ()

    // Checked with isInitialized before every cancel, since no timer exists until the first
    // countdown.
    lateinit var timer : CountDownTimer
    private val loading = MutableLiveData(false)
    private var countdownState: MutableLiveData<Any> = MutableLiveData()

    val currentAlert: MutableLiveData<Alert?> = MutableLiveData()

    lateinit var showProgress : (show : Boolean, isSmallLoading : Boolean) -> Unit


    lateinit var stopSentinel: () -> Unit

    // Runs on the main thread because CountDownTimer posts its ticks through a Handler bound to
    // the creating thread. With endTime ten minutes ahead, the duration is 600000 ms. With no
    // endTime, the remaining time comes from ApiService instead.
    fun startCountdown(endTime: Long?) {
        runOnMainThread {
            if (this::timer.isInitialized) timer.cancel()
            val estimatededRemainingTime = if (endTime != null) endTime - Calendar.getInstance().timeInMillis
            else ApiService().getSentinelRemainingTime(getApp())

            timer = AlertCountdownTimer(estimatededRemainingTime, this)
            timer.start()
            activeTimer.postValue( timer )
        }
    }



    // Ticks once per second over the given duration.
    class AlertCountdownTimer(millis : Long, private val viewModel: SentinelRunningViewModel) : CountDownTimer(millis, 1000) {
        override fun onTick(timeRemaining: Long) {
            viewModel.remainingTime.value = formatDuration(timeRemaining)
            // Worked example: 3725000 ms gives 3725 s, so second 5, minute 62 % 60 = 2, hour 1,
            // shown as "01", "02", "05". Hours wrap at 24, so 25 hours shows "01".
            var second = (timeRemaining / 1000) % 60
            var minute = (timeRemaining / (1000 * 60)) % 60
            var hour = (timeRemaining / (1000 * 60 * 60)) % 24
            // Values below ten get a leading zero, so each field always has at least two
            // characters.
            viewModel.seconds.value = 1.let { if (second < 10) "0" + second else second.toString() }
            viewModel.minutes.value = 1.let { if (minute < 10) "0" + minute else minute.toString() }
            viewModel.hours.value = 1.let { if (hour < 10) "0" + hour else hour.toString() }
        }

        /**
         * Nothing happens at the end, so the fields keep their last tick's values.
         */
        override fun onFinish() {
        }
    }

    lateinit var goToSurvey: () -> Unit

    lateinit var goBack: () -> Unit



    fun stopRunningSentinel() {
        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                // Reads the running alert id off the main thread, before progress is shown.
                val idAlertRunning = ApiService().getIdAlertRunning(getContext())

                withContext(Dispatchers.Main) {
                    // showProgress touches the UI, so it is switched to Main inside the IO block.
                    showProgress(true, true)
                }
                ApiService().finishSentinel(getContext(), idAlertRunning.toString(), object : ProgressObserver() {
                    override fun handleData(data: Any?) {
                        // A payload that is not a ResponseGlobal throws ClassCastException here.
                        handleStopResponse(data as ResponseGlobal<*>)
                    }

                    fun handleStopResponse(response: ResponseGlobal<*>) {
                        viewModelScope.launch(Dispatchers.Main) {
                            showProgress(false, false)
                        }
                        logIfDebugBuildOrDefault("Sentinel finished")
                        viewModelScope.launch(Dispatchers.Main) {
                            // The id is read again only to be logged.
                            val idAlert = withContext(Dispatchers.IO) {
                                logIfDebugBuildOrDefault("Getting alert Dispatchers.IO")
                                ApiService().getIdAlertRunning(getContext())
                            }
                            withContext(Dispatchers.Main) {
                                logIfDebugBuildOrDefault("Showing alert Dispatchers.Main $idAlert")
                                // Clears the stored running flag, then broadcasts the cancel
                                // action to whatever listens for it.
                                ApiService().setSentinelRunning(getContext(), false)
                                (getApp() as App).appCompatDelegate?.sendBroadcast(Intent("com.beltera.beltera:remotealert.CANCEL_SENTINEL_SERVICES"))
                                if (this@SentinelRunningViewModel::timer.isInitialized) timer.cancel()

                                val intent = Intent(getContext(), SurveyActivity::class.java)
                                intent.putExtra("extra_service_type", ServiceType.SENTINEL)
                                // CLEAR_TASK with NEW_TASK starts the survey in a fresh task and
                                // drops the existing back stack.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                                (getContext() as App).startActivity(intent)

                                (getApp() as App).appCompatDelegate?.broadcastNotificationType4()
                            }
                        }
                        // Runs at once on the callback's thread, without waiting for the coroutine
                        // launched above.
                        ApiService().setSharingSentinel(getContext(), false)
                    }

                    // On failure the progress is only hidden; the running flag, the timer and the
                    // stored state stay as they were.
                    override fun onApiError(errorCode: Int, message: String) {
                        viewModelScope.launch(Dispatchers.Main) { showProgress(false, false) }
                    }

                }, config = App.serviceConfig)
            }
        }

    }




    fun loadSentinel() {
        viewModelScope.launch(Dispatchers.Main) {
            showProgress(true, true)
            ApiService().getHome(getApp(), object :
                ProgressObserver() {
                override fun handleData(data: Any?) {
                    @Suppress("UNCHECKED_CAST")
                    handleSentinelResponse(data as ResponseGlobal<DataHome>)
                }

                fun handleSentinelResponse(response: ResponseGlobal<DataHome>) {
                    // A successful reply clears any error shown earlier.
                    errorMessage.postValue(null)
                    showProgress(false, false)
                    // A null or empty sentinel list leaves currentAlert and the timer untouched.
                    if (!response.data.centinelas.isNullOrEmpty()) {
                        response.data.centinelas?.let { centinelas ->
                            var sentinel = centinelas.singleOrNull() {
                                it.isMyOwnAlert
                            }
                            currentAlert.postValue(sentinel)

                            // Cancels the timer recorded in LiveData; startCountdown also cancels
                            // its own field.
                            activeTimer.value?.cancel()
                            startCountdown(sentinel?.endsAt?.let { it.toTimeMillis() })
                        }
                    }
                }

                override fun onApiError(errorCode: Int, message: String) {
                    super.onApiError(errorCode, message)
                    // Exposes the API message to the screen after the base handling.
                    this@SentinelRunningViewModel.errorMessage.postValue(message)
                    showProgress(false, false)
                }

            }, config = App.serviceConfig)
        }

    }

}
