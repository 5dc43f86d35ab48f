/*
 * Runs a phone-number registration flow, keeping phone, dial code, consent, name and email as
 * Compose state and exposing form validity and premium status through LiveData. On creation it
 * loads the country codes and preselects the dial code of the device locale's country. login()
 * sends dial code, phone and push id; on success it stores the token, phone and settings and
 * switches inputMode to NAME, and on a 409 it stores the phone and calls goToLogin. updateUser()
 * then sends name and email and calls loginComplete. The lateinit callbacks goToLogin and
 * loginComplete must be assigned before those responses arrive, or reading them throws.
 */
package com.beltera.beltera.ui.screens.register

import base.BaseViewModel
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import adapters.isHuaweiHonorOppoDevice
import adapters.logIfDebugBuildOrDefault
import adapters.scheduleDiaryAlarm
import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import login.LoginStep
import app.network.ProgressObserver
import app.service.ApiService
import com.onesignal.OneSignal
import com.beltera.domain.model.data.DataLogin
import com.beltera.domain.model.dto.CountryCode
import com.beltera.domain.model.request.RequestLogin
import com.beltera.domain.model.request.RequestUpdateUser
import com.beltera.domain.model.response.ResponseGlobal
import com.beltera.beltera.App
import java.util.Locale
import kotlinx.coroutines.delay

class RegisterViewModel(app: Application) : BaseViewModel(app) {
    companion object {
        fun from(activity: RegisterActivity): RegisterViewModel {
            return ViewModelProvider(activity).get(RegisterViewModel::class.java)
        }
    }

    val phoneNumber = mutableStateOf("")
    private val consentChecked = mutableStateOf(false)
    private val formValidState = MutableLiveData<Boolean>()
    val formValid: LiveData<Boolean> get() = formValidState
    private fun updateFormValidity() {
        // Valid needs at least five characters plus consent: "12345" with consent gives true,
        // while "1234" gives false whatever the consent. setValue means callers must be on the
        // main thread.
        formValidState.setValue(phoneNumber.value.length > 4 && consentChecked.value)
    }
    val countryDialCode = mutableStateOf("")
    val nameValid = mutableStateOf(false)
    val premiumChecked = mutableStateOf(false)
    val progress = mutableFloatStateOf(0f)
    /**
     * Steps progress from 0.01 to 1.0 in 100 steps 25 ms apart, so a full run takes about 2.5
     * seconds and suspends the caller throughout.
     */
    suspend fun animateProgress() {
        for (p in 1..100) {
            progress.value = p / 100f
            delay(25)
        }
    }
    val name = mutableStateOf("")
    val email = mutableStateOf("")

    val inputMode = mutableStateOf(LoginStep.PHONE_AND_CODE)

    private val phoneStep = MutableLiveData<Unit?>()
    val phoneStepLive: LiveData<Unit?> = phoneStep
    private val codeStep = MutableLiveData<Unit?>()
    private val codeStepLive: LiveData<Unit?> = codeStep
    private val nameStep = MutableLiveData<Unit?>()
    private val nameStepLive: LiveData<Unit?> = nameStep

    private var countries: MutableList<CountryCode>

    init {
        // A null result from getAllCountryCodes falls back to an empty list.
        val countryList = (ApiService().getAllCountryCodes(app) as List<CountryCode>?)?.toMutableList() ?: emptyList()
        // The country matching the device locale is put first in the list
        val simCountry = countryList.firstOrNull { it.code == Locale.getDefault().country }
        countries = countryList as MutableList<CountryCode>
        // The matched country is inserted at index 0 without being removed, so it appears twice in
        // the list. With no match the list keeps its order and the dial code stays empty.
        simCountry?.let { simCountry ->
            countries.add(0, simCountry)
        }
        countryDialCode.value = simCountry?.dial_code ?: ""
    }

    var loginDone = false
    fun login() {
        ApiService().login(app, buildLoginRequest(),
            object: ProgressObserver<ResponseGlobal<*>>() {
                override fun handleData(response: ResponseGlobal<*>) {
                    logIfDebugBuildOrDefault("onSuccess")
                    app.scheduleDiaryAlarm()
                    // Each read casts response.data to DataLogin, so a response carrying other
                    // data throws here, before any later setting is stored.
                    ApiService().setUserToken(app, (response.data as DataLogin).token)
                    ApiService().setUserPhone(app, phoneNumber.value)
                    ApiService().setUserPhoneCode(app, countryDialCode.value)
                    // Null record flags default to true and a null emergency number defaults to
                    // "112". The remaining fields pass through unchanged.
                    ApiService().applyPartialSettings(
                        app,
                        (response.data as DataLogin).recordVideo ?: true,
                        (response.data as DataLogin).recordSound ?: true,
                        (response.data as DataLogin).emergencyNumber ?: "112",
                        (response.data as DataLogin).sendPushReminder,
                        (response.data as DataLogin).startAlertUsingButton,
                        (response.data as DataLogin).touchSensitivity,
                        if (isHuaweiHonorOppoDevice()) 4 else (response.data as DataLogin).numberOfTouches,
                        (response.data as DataLogin).startAlertButton
                    )
                    (response.data as DataLogin).premium?.let {
                        ApiService().setMyPremium(app, it)
                    }
                    // Switching to NAME moves the screen on to the name step, whose data
                    // updateUser() later sends.
                    inputMode.value = LoginStep.NAME
                }

                // On 409 the phone and dial code are saved, and loginDone is set, so that the
                // login screen can read them through registerCode, registerPhone and
                // isExistingUser before goToLogin runs.
                override fun onApiError(code: Int, message: String) {
                    super.onApiError(code, message)
                    if (code == 409) {
                        ApiService().setUserPhone(app, phoneNumber.value)
                        ApiService().setUserPhoneCode(app, countryDialCode.value)
                        loginDone = true
                        goToLogin()
                    }
                    logIfDebugBuildOrDefault("error 409")
                    logIfDebugBuildOrDefault("onError")
                }

            }, versionApi = "v1", configServiceObject = App.serviceConfig)
    }

    /**
     * Premium outcome for observers of premiumStateLive. IsNotPremium carries a wasFree flag.
     */
    sealed class PremiumState {
        object Initial: PremiumState()
        object IsPremium: PremiumState()
        data class IsNotPremium(
            val wasFree: Boolean
        ): PremiumState()
    }

    private val premiumState = MutableLiveData<PremiumState>()
    val premiumStateLive: LiveData<PremiumState> = premiumState
    private val pendingEvent = MutableLiveData<Unit?>()
    private val pendingEventLive: LiveData<Unit?> = pendingEvent
    lateinit var goToLogin : () -> Unit
    lateinit var goToName : () -> Unit
    lateinit var loginComplete : () -> Unit
    // Read by RegisterActivity when it opens the login screen after a 409.
    val registerCode: LiveData<String> get() = MutableLiveData(countryDialCode.value)
    /**
     * Each read builds a new LiveData holding the current value, so observers see a snapshot that
     * never updates.
     */
    val registerPhone: LiveData<String> get() = MutableLiveData(phoneNumber.value)
    val isExistingUser: Boolean get() = loginDone

    private fun buildLoginRequest(): RequestLogin {
        // Uses the OneSignal user id as the push id, or an empty string when the device state or
        // id is null.
        val deviceId = OneSignal.getDeviceState()?.userId ?: ""
        return RequestLogin(countryDialCode.value, phoneNumber.value, pushId = deviceId)
    }
    private fun buildUpdateRequest(): RequestUpdateUser {
        return RequestUpdateUser().also {
            it.name = name.value
            it.email = email.value
        }
    }

    /**
     * Every phone or consent change recomputes formValid, so the button state tracks both inputs.
     */
    fun setPhoneNumber(newPhoneNumber: String) {
        phoneNumber.value = newPhoneNumber
        updateFormValidity()
    }

    fun setConsent(isConsentChecked: Boolean) {
        consentChecked.value = isConsentChecked
        updateFormValidity()
    }

    fun triggerPhoneStep() {
        // Setting null still counts as a change, so observers of phoneStepLive are notified each
        // time.
        phoneStep.setValue(null)
    }

    fun updateUser() {
        ApiService().updateUser(app, buildUpdateRequest(),
            object: ProgressObserver<ResponseGlobal<*>>() {
                override fun handleData(response: ResponseGlobal<*>) {
                    // The name is stored locally only after the server accepts the update, then
                    // loginComplete finishes the flow.
                    ApiService().setUserName(app, name.value)
                    loginComplete()
                }

                override fun onNext(t: Any) {
                    super.onNext(t)
                }

            }, configServiceObject = App.serviceConfig)
    }

    fun checkPremium() {
        // Any successful response maps to IsPremium whatever its content, and any error maps to
        // IsNotPremium(false). postValue lets these callbacks run off the main thread.
        ApiService().getPremium(app, object: ProgressObserver<ResponseGlobal<*>>() {
            override fun handleData(response: ResponseGlobal<*>) {
                Log.d("REGISTER- IS PREMIUM?", "YES")
                premiumState.postValue(PremiumState.IsPremium)
                return
            }

            override fun onError(e: Throwable) {
                Log.e("REGISTER- IS PREMIUM?", "EXCEPTION: ${e.message}")
                premiumState.postValue(PremiumState.IsNotPremium(false))
                return
            }

        }, configServiceObject = App.serviceConfig)
    }

}
