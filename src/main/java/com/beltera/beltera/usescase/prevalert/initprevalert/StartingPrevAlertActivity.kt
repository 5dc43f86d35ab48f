/*
 * Shows a countdown before a prev alert starts, and lets the user cancel it or start at once.
 * setupViews reads the test-alert flag, binds the view model and string cache, and picks the
 * timeout. onCreate then wires the view model's cancel and start-now actions to this activity and
 * starts the countdown. When the countdown ends and was not cancelled, a progress counter in the
 * view model is stepped by a background Timer, and the alert starts with the camera position from
 * the extras.
 */
package com.beltera.beltera.usescase.prevalert.initprevalert

import adapters.StringCache
import adapters.logIfDebugBuildOrDefault
import adapters.startPrevAlertWithDefaults
import adapters.vibrate2
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import androidx.databinding.DataBindingUtil
import app.ui.binding.InitPrevalertBinding
import com.beltera.beltera.R
import java.util.Timer
import java.util.TimerTask
import app.ui.BaseActivity

class StartingPrevAlertActivity : BaseActivity() {

    private var isTestAlert = false
    private var cancelled = false
    private lateinit var copies: StringCache
    private lateinit var chronometer: CountDownTimer
    private lateinit var progressTask: TimerTask
    lateinit var viewModel: InitPrevalertViewModel
    lateinit var binding: InitPrevalertBinding
    /**
     * setupViews overwrites this before the countdown is built, so this value is only a default.
     */
    private var timeoutMillis = 10000L
    private lateinit var timer: Timer

    private fun buildSubtitle(): String {
        return if (isTestAlert)
            copies.getTranslation(getString(R.string.test_alert_initiated_subtitle))
        else
            copies.getTranslation(getString(R.string.prevs_initiated_subtitle))
    }

    private fun createCountDownTimer(): CountDownTimer {
        return object : CountDownTimer(timeoutMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds: with a 10000 ms timeout, a tick at 9990 ms gives 9 +
                // 1 = 10.
                val time = (millisUntilFinished / 1000) + 1
                // Caps the shown number at the full timeout in seconds, so a tick at exactly 10000
                // ms shows 10 rather than 11.
                if (time < timeoutMillis / 1000)
                    binding.countdown.text = time.toString()
                else
                    binding.countdown.text = (timeoutMillis / 1000).toString()
            }

            override fun onFinish() {
                // Keeps the alert from launching after cancelPrevAlert has set the flag.
                if (!cancelled) {
                    startProgressTimer()
                    val cameraPosition = intent.extras?.get("extra_camera_position") as Int
                    this@StartingPrevAlertActivity.startPrevAlertWithDefaults(cameraPosition)
                }
            }
        }
    }

    private fun initNow() {
        // Stops the countdown first so onFinish runs only from here; cancelled is still false, so
        // the alert starts at once.
        chronometer.cancel()
        chronometer.onFinish()
    }

    override fun setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.init_prevalert)
        copies = StringCache.getInstance()
        viewModel = InitPrevalertViewModel.getViewModel(this)
        if (intent.extras != null) {
            isTestAlert = intent.extras!!.getBoolean("extra_test_alert")
        }
        binding.step = viewModel
        binding.presenter = this
        binding.loading = isTestAlert
        binding.viewModel = copies
        binding.lifecycleOwner = this

        viewModel.loadingState.value = buildSubtitle()
        // Must be set before onCreate builds the countdown from it: a test alert counts 5 seconds,
        // a normal one 10.
        timeoutMillis = if (isTestAlert) 5000 else 10000

        if (intent.hasExtra("extra_vibrate"))
            vibrate2()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun cancelPrevAlert() {
        chronometer.cancel()
        cancelled = true
        finish()
    }

    fun startProgressTimer() {
        timer = Timer()
        // Resets the progress counter that the task below steps from 0 up to 4000.
        viewModel.navigationEvents.value = 0
        try {
            viewModel.errorEvents.value = true
            progressTask = object : TimerTask() {
                override fun run() {
                    // the TimerTask runs on the timer's background thread, so the update is posted to the UI thread
                    runOnUiThread {
                        viewModel.navigationEvents.value = (viewModel.navigationEvents.value ?: 0) + 1
                        // 4000 steps of 4 ms is about 16 seconds; cancelling both the task and the
                        // timer stops the timer's thread.
                        if ((viewModel.navigationEvents.value ?: 0) >= 4000) {
                            progressTask.cancel()
                            timer.cancel()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            logIfDebugBuildOrDefault(e.message)
        }
        // runs every 4 ms until the task cancels itself after 4000 steps
        timer.schedule(progressTask, 0, 4)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModel must already be set when super.onCreate returns, or this lateinit access
        // throws.
        viewModel.cancelPrevAlertAction = this::cancelPrevAlert
        viewModel.initNowAction = this::initNow
        chronometer = createCountDownTimer()
        chronometer.start()
    }

    override fun handleBack(context: Context) {
        // Pressing back cancels the alert the same way the cancel action does.
        cancelPrevAlert()
    }

    override fun onDestroy() {
        // The timer exists only after the countdown has finished, hence both checks.
        if (::chronometer.isInitialized) chronometer.cancel()
        if (::timer.isInitialized) timer.cancel()
        super.onDestroy()
    }
}
