package com.beltera.beltera.ui.screens.register

import base.BaseViewModel
import R.e1_2
import R.y0_2
import adapters.isHuaweiHonorOppoDevice
import adapters.logIfDebugBuildOrDefault
import adapters.scheduleDiaryAlarm
import android.app.Application
import android.util.Log
import androidx.lifecycle.s_2
import androidx.lifecycle.u_2
import screen.InputMode
import app.network.ProgressObserver
import app.service.ApiService
import com.onesignal.U0_2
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
            return androidx.lifecycle.Q_2(activity).b(RegisterViewModel::class.java)
        }
    }

    val phoneNumber = e1_2.f("")
    private val consentChecked = e1_2.f(false)
    private val formValidState = u_2<Boolean>()
    val formValid: s_2<Boolean> get() = formValidState
    private fun updateFormValidity() {
        // More than four characters are required, so "1234" stays invalid and "12345" passes, and
        // only while consent is also checked.
        formValidState.o(phoneNumber.value.length > 4 && consentChecked.value)
    }
    val countryDialCode = e1_2.f("")
    val nameValid = e1_2.f(false)
    val premiumChecked = e1_2.f(false)
    val progress = y0_2.a(0f)
    /**
     * Moves progress from 0.01 to 1.0 in 100 steps of 25 ms, about 2.5 seconds in total.
     */
    suspend fun animateProgress() {
        for (p in 1..100) {
            progress.value = p / 100f
            delay(25)
        }
    }
    val name = e1_2.f("")
    val email = e1_2.f("")

    val inputMode = e1_2.f(InputMode.PHONE_AND_CODE)

    private val phoneStep = u_2<Unit?>()
    val phoneStepLive: s_2<Unit?> = phoneStep
    private val codeStep = u_2<Unit?>()
    private val codeStepLive: s_2<Unit?> = codeStep
    private val nameStep = u_2<Unit?>()
    private val nameStepLive: s_2<Unit?> = nameStep

    private var countries: MutableList<CountryCode>

    init {
        val countryList = ApiService().getCountryCodes(app)?.toMutableList() ?: emptyList()
        // The country matching the device locale is put first in the list
        val simCountry = countryList.firstOrNull { it.code == Locale.getDefault().country }
        // When no country codes are returned the list is empty, nothing matches, and the dial code
        // starts empty.
        countries = countryList as MutableList<CountryCode>
        // The matching entry is inserted at index 0 without being removed from its original
        // position, so it appears twice in the list.
        simCountry?.let { simCountry ->
            countries.add(0, simCountry)
        }
        countryDialCode.value = simCountry?.dial_code ?: ""
    }

    var loginDone = false
    fun login() {
        ApiService().login(application, buildLoginRequest(),
            object: ProgressObserver<ResponseGlobal>() {
                override fun handleData(response: ResponseGlobal) {
                    logIfDebugBuildOrDefault("onSuccess")
                    adapters.scheduleDiaryAlarm(application)
                    ApiService().setUserToken(application, (response.data as DataLogin).token)
                    ApiService().setUserPhone(application, phoneNumber.value)
                    ApiService().setUserPhoneCode(application, countryDialCode.value)
                    // Null recording flags default to true and a null emergency number defaults to
                    // "112".
                    ApiService().applyPartialSettings(
                        application,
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
                        // A premium flag is stored only when the response carries one, so a null
                        // value leaves the stored value unchanged.
                        ApiService().setMyPremium(application, it)
                    }
                    // Switching to the name step happens only after the token and settings are
                    // stored.
                    inputMode.value = InputMode.NAME
                }

                override fun onApiError(code: Int, message: String) {
                    super.onApiError(code, message)
                    // A 409 still stores the phone and dial code so the login screen can use them,
                    // then leaves through goToLogin.
                    if (code == 409) {
                        ApiService().setUserPhone(application, phoneNumber.value)
                        ApiService().setUserPhoneCode(application, countryDialCode.value)
                        loginDone = true
                        goToLogin()
                    }
                    logIfDebugBuildOrDefault("error 409")
                    logIfDebugBuildOrDefault("onError")
                }

            }, serviceConfig = App.serviceConfig)
    }

    sealed class PremiumState {
        object Initial: PremiumState()
        object IsPremium: PremiumState()
        data class IsNotPremium(
            val wasFree: Boolean
        ): PremiumState()
    }

    private val premiumState = u_2<PremiumState>()
    val premiumStateLive: s_2<PremiumState> = premiumState
    private val pendingEvent = u_2<Unit?>()
    private val pendingEventLive: s_2<Unit?> = pendingEvent
    /**
     * These callbacks must be assigned before login or updateUser gets a response, or the handlers
     * throw on first access.
     */
    lateinit var goToLogin : () -> Unit
    lateinit var goToName : () -> Unit
    lateinit var loginComplete : () -> Unit

    private fun buildLoginRequest(): RequestLogin {
        // When no device id is available, the request is sent with an empty deviceId.
        val deviceId = U0_2.X()?.a() ?: ""
        return RequestLogin(countryDialCode.value, phoneNumber.value, deviceId = deviceId)
    }
    private fun buildUpdateRequest(): RequestUpdateUser {
        return RequestUpdateUser().also {
            it.name = name.value
            it.email = email.value
        }
    }

    fun setPhoneNumber(newPhoneNumber: String) {
        phoneNumber.value = newPhoneNumber
        updateFormValidity()
    }

    fun setConsent(isConsentChecked: Boolean) {
        consentChecked.value = isConsentChecked
        updateFormValidity()
    }

    fun triggerPhoneStep() {
        phoneStep.o(null)
    }

    fun updateUser() {
        ApiService().updateUser(application, buildUpdateRequest(),
            object: ProgressObserver<ResponseGlobal>() {
                override fun handleData(response: ResponseGlobal) {
                    // The name is saved locally only after the server accepts the update.
                    ApiService().setUserName(application, name.value)
                    loginComplete()
                }

                override fun onNext(t: ResponseGlobal) {
                    super.onNext(t)
                }

            }, serviceConfig = App.serviceConfig)
    }

    fun checkPremium() {
        ApiService().isPremium(application, object: ProgressObserver<ResponseGlobal>() {
            // Any successful response counts as premium; the response body is not inspected.
            override fun handleData(response: ResponseGlobal) {
                Log.d("REGISTER- IS PREMIUM?", "YES")
                premiumState.m(PremiumState.IsPremium)
                return
            }

            override fun onError(e: Throwable) {
                Log.e("REGISTER- IS PREMIUM?", "EXCEPTION: ${e.message}")
                // Every error, including network failures, is reported as not premium with wasFree
                // set to false.
                premiumState.m(PremiumState.IsNotPremium(false))
                return
            }

        }, serviceConfig = App.serviceConfig)
    }

}
