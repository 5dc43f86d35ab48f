/*
 * Shows a countdown before an alert is sent, and lets the user cancel it or send it at once.
 * setupViews fills the binding, chooses the message and sets the countdown length. onCreate then
 * wires the view model's cancel and send-now callbacks and starts a one-second CountDownTimer.
 * When the timer ends, or initNow forces it to end, the alert starts and the screen closes, unless
 * cancelSos, which back also reaches, has set cancelled first.
 */
package com.beltera.beltera.usescase.alerts.startingalert

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import androidx.databinding.DataBindingUtil
import adapters.StringCache
import adapters.startAlert
import adapters.vibrate2
import com.beltera.beltera.R
import app.ui.binding.StartingAlertBinding
import app.service.ApiService
import app.ui.BaseActivity

class StartingAlertActivity : BaseActivity() {
    override fun handleBack(context: Context) {
        cancelSos()
    }

    lateinit var binding: StartingAlertBinding
    lateinit var viewModel: StartingAlertViewModel
    private lateinit var copies: StringCache
    private lateinit var chronometer: CountDownTimer
    private var isTestAlert = false
    private var cancelled = false
    private var timeoutMillis = 10000L

    private fun buildAlertMessage(): String {
        if (isTestAlert) {
            return copies.getTranslation(getString(R.string.test_alert_confirmation2))
        }

        // A false sosStatus gives the plain emergency message, while true and null both fall
        // through to the with-backup message, so sosStatus must be set before this runs.
        if (viewModel.sosStatus.getValue() == false) {
            return copies.getTranslation(getString(R.string.emergency_alert_confirmation2))
        }

        return copies.getTranslation(getString(R.string.emergency_alert_confirmation_with_backup2))
    }

    private fun createCountdownTimer():CountDownTimer {
        // timeoutMillis is read here, so setupViews must have set it before onCreate builds the
        // timer.
        return object : CountDownTimer(timeoutMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left, never more than the full countdown
                val value = ((millisUntilFinished / 1000) + 1)
                val setValue = timeoutMillis / 1000
                // With 10000 ms, a tick at 9990 ms left gives 10, which is not below 10, so 10
                // shows; a tick at 8990 ms left gives 9.
                if (value < setValue)
                  binding.labelOne.setText((value).toString())
                else
                  binding.labelOne.setText((timeoutMillis / 1000).toString())
            }

            override fun onFinish() {
                if (!cancelled) {
                    val cameraPosition = intent.extras?.get("extra_camera_position") as Int
                    this@StartingAlertActivity.startAlert(isTestAlert, cameraPosition)
                    finish()
                }
            }
        }
    }

    private fun initNow() {
        // Cancelling first keeps the timer from reaching onFinish on its own after this forced
        // call.
        chronometer.cancel()
        chronometer.onFinish()
        finish()
    }

    override fun setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.staging_alert_view) as StartingAlertBinding
        copies = StringCache.getInstance()
        viewModel = StartingAlertViewModel.of(this)
        isTestAlert = intent.extras?.getBoolean("extra_test_alert") == true
        binding.startingAlert = viewModel
        binding.handler = this
        binding.confirmed = isTestAlert
        binding.viewModel = copies
        binding.setLifecycleOwner(this)
        viewModel.sosStatus.setValue(ApiService().getHasProtectors(this))
        viewModel.cancelStatus.setValue(buildAlertMessage())
        // Test alerts count down 5 seconds and real ones 10, replacing the field's starting value.
        timeoutMillis = if (!isTestAlert) 10000 else 5000
        if (intent.hasExtra("extra_vibrate")) {
            vibrate2()
        }
    }

    fun cancelSos() {
        chronometer.cancel()
        cancelled = true
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModel is only assigned in setupViews, which must already have run inside
        // super.onCreate, or this line throws.
        viewModel.cancelSos = {cancelSos()}
        viewModel.initNow = {initNow()}
        chronometer = createCountdownTimer()
        chronometer.start()
    }

    override fun onDestroy() {
        chronometer.cancel()
        super.onDestroy()
    }


}
