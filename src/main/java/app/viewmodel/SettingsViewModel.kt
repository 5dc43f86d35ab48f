/*
 * Backs a settings screen. It holds LiveData flags that the UI observes and lambdas that the UI
 * assigns for navigation and progress. It calls ApiService both to read locally stored state and
 * to send setting changes to the server. On construction it builds the shared response observer,
 * seeds the system-check flag from stored state and computes readiness once. Most update calls
 * reuse that shared observer, which stores the returned User settings locally and reports success
 * or failure through startAlertState. updateRecordVideo uses its own observer instead.
 */
package app.viewmodel

import adapters.isHuaweiHonorOppo
import adapters.isXiaomiDevice
import android.app.Application
import android.content.Context
import android.os.PowerManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import base.BaseViewModel
import app.network.ProgressObserver
import app.service.ApiService
import app.ui.BaseFragment
import com.beltera.domain.model.dto.User
import com.beltera.domain.model.dto.UserSettings
import com.beltera.domain.model.response.ResponseGlobal
import com.beltera.beltera.App

class SettingsViewModel(app: Application) : BaseViewModel(app) {
    val recordVideoState = MutableLiveData<Boolean>()
    val overlayLive = MutableLiveData<Boolean>()
    val powerLive = MutableLiveData<Boolean>()
    val volumeLive = MutableLiveData<Boolean>()
    lateinit var goToSettingsClicks: () -> Unit
    lateinit var manageNotifications: () -> Unit
    lateinit var checkOverlayPermissions: () -> Unit
    lateinit var managePower: () -> Unit
    lateinit var manageVolume: () -> Unit
    lateinit var showProgress: (Boolean, Boolean) -> Unit
    lateinit var loading: (Boolean, Boolean) -> Unit
    lateinit var observer: ProgressObserver<Any>
    val powerFlagLive = MutableLiveData<Boolean>()
    val systemCheckLive = MutableLiveData<Boolean>()
    val settingsLive = MutableLiveData<Boolean>()
    val toggleLive = MutableLiveData<Boolean>()
    val startAlertState = MutableLiveData<Boolean>()
    val recordVideoLive = MutableLiveData<Boolean>()
    private val readyLive = MutableLiveData(false)
    private val recordingReadyLive = MutableLiveData(false)

    init {
        // Must run first, because it assigns the lateinit observer that resetSettings,
        // updateIntSetting and updateBoolSetting pass to the API, and reading that property before
        // assignment throws.
        loadUserData()
        systemCheckLive.value =
            ApiService()
                .getAppStateVerification(app.applicationContext)
        // Readiness is computed only here, so later changes to battery or notification state do
        // not refresh readyLive.
        readyLive.value = isReady()
    }

    fun updateRecordVideo(enabled: Boolean) {
        ApiService()
            .updateSettings(
                context,
                UserSettings(recordVideo = enabled),
                object : ProgressObserver<Any>() {
                    override fun handleData(data: Any) {
                        handleResponse(data as ResponseGlobal<*>)
                    }

                    override fun handleResponse(response: ResponseGlobal<*>) {
                        // Stores the server's recordVideo value locally before publishing it, so
                        // the UI shows what the server returned rather than the value that was
                        // requested.
                        ApiService().setRecordWhileAlert(context, (response.data as User).recordVideo)
                        recordVideoLive.postValue((response.data as User).recordVideo)
                    }
                },
                configServiceObject = App.serviceConfig
            )
    }

    fun resetSettings() {
        // showProgress is a lateinit lambda, so the UI must assign it before calling this method
        // or the call throws.
        showProgress(true, true)
        ApiService()
            .updateSettings(
                app.applicationContext,
                UserSettings(startAlertButton = 1),
                observer,
                configServiceObject = App.serviceConfig
            )
    }

    fun updateIntSetting(value: Int) {
        ApiService()
            .updateSettings(
                app.applicationContext,
                UserSettings(startAlertButton = value),
                observer,
                configServiceObject = App.serviceConfig
            )
    }

    fun updateBoolSetting(value: Boolean) {
        ApiService()
            .updateSettings(
                app.applicationContext,
                UserSettings(checkSystemActive = value),
                observer,
                configServiceObject = App.serviceConfig
            )
    }

    fun toggleFlag() {
        // A null flag stays null, so setFlag then receives false and nothing is stored. From false
        // the flag becomes true and the battery check is recorded. From true it becomes false and
        // nothing is undone.
        powerFlagLive.value?.let { powerFlagLive.value = !it }
        setFlag(powerFlagLive.value == true)
    }

    // The power flag marks the battery settings as checked once it is switched on.
    private fun setFlag(enabled: Boolean) {
        if (enabled) ApiService().setBatteryChecked(app.applicationContext)
    }

    fun toggleSystemCheck() {
        systemCheckLive.value?.let { systemCheckLive.value = !it }
        // If the flag was null it stays null, and true is stored in its place.
        ApiService()
            .setAppStateVerification(app.applicationContext, systemCheckLive.value ?: true)
    }

    private fun isRecordingSupported(): Boolean {
        return isXiaomiDevice() || isHuaweiHonorOppo()
    }
    // Only these vendors need the extra battery and notification checks
    private fun isRecordingReady(): Boolean {
        // On other devices this returns true outright. On the listed vendors both stored flags,
        // battery checked and notification visible, must be true.
        return !isRecordingSupported() || (ApiService()
            .getBatteryChecked(app.applicationContext)
                && ApiService()
            .getNotificationVisible(app.applicationContext))
    }
    private fun isBatteryOptimizationIgnored(): Boolean {
        val pm = app.getSystemService(Context.POWER_SERVICE)
                as PowerManager
        return pm.isIgnoringBatteryOptimizations(app.packageName)
    }
    fun isReady(): Boolean {
        return (isBatteryOptimizationIgnored() && isRecordingReady())
    }

    companion object ViewModelAccess {
        fun from(fragment: BaseFragment): SettingsViewModel {
            // The instance is scoped to the fragment's ViewModelStore, so repeated calls with the
            // same fragment return the same instance.
            return ViewModelProvider(fragment).get(SettingsViewModel::class.java)
        }
    }

    fun loadUserData() {
        observer = object : ProgressObserver<Any>() {
            override fun onApiError(code: Int, message: String) {
                super.onApiError(code, message)
                // Posting false tells the UI that the settings request failed.
                startAlertState.postValue(false)
            }

            override fun handleData(data: Any) {
                handleResponse(data as ResponseGlobal<*>)
            }

            override fun handleResponse(response: ResponseGlobal<*>) {
                ApiService()
                    .applyUserSettings(app, response.data as User)
                ApiService()
                    .setActiveAlertMethod(
                        app.applicationContext,
                        (response.data as User).startAlertButton
                    )
                // A missing checkSystemActive is treated as true both in storage and in
                // systemCheckLive, which matches the default used by toggleSystemCheck.
                ApiService().setAppStateVerification(
                    app.applicationContext,
                    (response.data as User).checkSystemActive ?: true
                )
                systemCheckLive.postValue((response.data as User).checkSystemActive ?: true)
                startAlertState.postValue(true)
            }
        }

    }
}
