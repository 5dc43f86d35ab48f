package com.beltera.beltera.usescase.loginregister.login

import android.app.Activity
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import adapters.StringCache
import app.network.ProgressObserver
import app.service.ApiService
import com.beltera.beltera.App
import com.beltera.beltera.R
import com.beltera.domain.model.data.DataLogin
import com.beltera.domain.model.request.RequestLogin
import com.beltera.domain.model.response.ResponseGlobal
import com.onesignal.OneSignal

/**
 * Login of a phone that is already registered (RegisterActivity opens it when POST session answers
 * 409): the user types the code received for "extra_register_code" + "extra_register_phone", POST
 * session/login checks it, and on success the session is stored and RESULT_OK goes back to the
 * registration, which moves on to the name step.
 */
class LoginActivity : ComponentActivity() {

    private val smsCode = mutableStateOf("")
    private val loading = mutableStateOf(false)
    private val failed = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val api = ApiService()
        // The extras are null when the registration had no value; the stored phone is used then.
        val code = intent.getStringExtra("extra_register_code") ?: api.getUserPhoneCode(this)
        val phone = intent.getStringExtra("extra_register_phone") ?: api.getUserPhone(this)
        val copies = StringCache.getInstance()
        // GET user/sms has the server text the code to the phone; no verification key is kept in
        // the app, so the request goes without one.
        if (savedInstanceState == null) {
            api.askForSms(this, code, phone, object : ProgressObserver<ResponseGlobal<*>>() {},
                configServiceObject = App.serviceConfig, verificationKey = null)
        }

        setContent {
            Column(
                modifier = Modifier.fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Text(copies.getTranslation(getString(R.string.form_progress_label_text)))
                OutlinedTextField(
                    value = smsCode.value,
                    onValueChange = { smsCode.value = it; failed.value = false },
                    label = { Text(copies.getTranslation(getString(R.string.form_progress_input_field))) },
                    modifier = Modifier.fillMaxWidth()
                )
                if (failed.value) {
                    Text(copies.getTranslation(getString(R.string.form_progress_error_text)))
                }
                if (loading.value) {
                    CircularProgressIndicator()
                } else {
                    Button(
                        onClick = { login(code, phone) },
                        enabled = smsCode.value.isNotEmpty(),
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(copies.getTranslation(getString(R.string.form_progress_submit_button)))
                    }
                }
            }
        }
    }

    private fun login(code: String, phone: String) {
        loading.value = true
        val pushId = OneSignal.getDeviceState()?.userId ?: ""
        val request = RequestLogin(code, phone, smsCode = smsCode.value, pushId = pushId)
        ApiService().sessionLogin(applicationContext, request, object : ProgressObserver<ResponseGlobal<*>>() {
            override fun handleData(response: ResponseGlobal<*>) {
                val data = response.data as DataLogin
                val api = ApiService()
                api.setUserToken(applicationContext, data.token)
                api.setUserPhone(applicationContext, phone)
                api.setUserPhoneCode(applicationContext, code)
                // As on registration, a premium flag is stored only when the response carries one.
                data.premium?.let { api.setMyPremium(applicationContext, it) }
                runOnUiThread {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

            override fun onApiError(code: Int, message: String) {
                super.onApiError(code, message)
                runOnUiThread {
                    loading.value = false
                    failed.value = true
                }
            }
        }, configServiceObject = App.serviceConfig)
    }
}
