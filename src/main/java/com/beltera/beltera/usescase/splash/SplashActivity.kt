/*
 * Shows the splash screen, asks the backend for the app configuration, and sends the user on to
 * registration, the premium screen or the main flow. setupViews starts a configuration request and
 * a 20-second retry timer; configCallback receives the answer, cancels the timer, checks the
 * maintenance and update flags, then saves the data. With a stored user token,
 * checkPremiumAndNavigate queries the premium status and routeAfterSplash chooses the destination.
 * The timer field is shared by the request, the callback and onDestroy, so a late retry cannot
 * outlive the response or the activity.
 */
package com.beltera.beltera.usescase.splash

import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.util.Log
import androidx.databinding.DataBindingUtil
import adapters.RemoteLogger
import adapters.StringCache
import adapters.fetchAlarmDate
import adapters.logIfDebugBuild
import adapters.needsBatterySetup
import adapters.openStoreListing
import adapters.scheduleServicesCheckAlarm
import adapters.updateWidget
import app.network.ProgressObserver
import app.service.ApiService
import app.ui.ActionDialogFragment
import app.ui.BaseActivity
import app.ui.binding.AlertImageBinding
import com.beltera.domain.model.data.DataSplash
import com.beltera.domain.model.dto.Dialog
import com.beltera.domain.model.dto.PremiumDto
import com.beltera.domain.model.dto.PushNotification
import com.beltera.domain.model.request.RequestSplash
import com.beltera.domain.model.response.ResponseGlobal
import com.beltera.beltera.App
import com.beltera.beltera.R
import com.beltera.beltera.foregroundservice.ForegroundService
import com.beltera.beltera.usescase.alerts.detail.AlertDetailActivity
import com.beltera.beltera.usescase.main.MainActivity
import com.beltera.beltera.usescase.premium.BecomePremiumActivity
import com.beltera.beltera.usescase.widget.ResizableWidget
import com.beltera.beltera.ui.screens.register.RegisterActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivity : BaseActivity() {
    companion object {}

    /**
     * Bound to activity_splash in setupViews; it must be set there before anything touches it.
     */
    lateinit var mBinding: AlertImageBinding
    /**
     * Holds the pending retry countdown; it is null until the first request and is replaced on
     * each retry.
     */
    private var timer: CountDownTimer? = null

    // =====================================================================
    // SETUP
    // =====================================================================

    override fun setupViews() {
        // Inflates the layout and keeps the binding; this has to run before the cache can be
        // attached as the view model.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash)

        val cache = StringCache.getInstance()
        // The cache is bound only when it has entries and the lookup for the no-signal title
        // returns something other than the literal "NO_SIGNAL_MODE_TITLE". Otherwise the layout
        // keeps its own resources.
        if (!cache.isEmpty()) {
            if (cache.getTranslation(getString(R.string.txt_no_signal_mode_title)) != "NO_SIGNAL_MODE_TITLE") {
                mBinding.setViewModel(cache)
            }
        }

        App.tutoHome = ApiService().getTutoHome(this)
        // Clears the invitation-pending flag on each launch.
        ApiService().setInvitationPendingShown(this, false)

        requestSplashConfig()

        // The services-check alarm is scheduled only when the stored app-state verification flag
        // is true.
        if (ApiService().getAppStateVerification(this)) {
            scheduleServicesCheckAlarm()
        }

        // The widget is left alone while an alert countdown is active. Otherwise the first true
        // flag wins, in the order alert, sentinel, pre-alert, then DEFAULT. For example, alert and
        // sentinel both running gives ALERT_RUNNING.
        if (!ApiService().getAlertCountdown(this)) {
            val widgetAction = when {
                ApiService().getAlertRunning(this) -> ResizableWidget.WidgetAction.ALERT_RUNNING
                ApiService().getSentinelRunning(this) -> ResizableWidget.WidgetAction.SENTINEL_RUNNING
                ApiService().getPrevAlertRunning(this) -> ResizableWidget.WidgetAction.PREV_ALERT_RUNNING
                else -> ResizableWidget.WidgetAction.DEFAULT
            }
            updateWidget(widgetAction)
        }

        // Reports only whether a token exists, as "true" or "false", and not the token itself.
        RemoteLogger.log(
            "info",
            "Empezando en slpash",
            mapOf("hasToken" to ApiService().getUserToken(this).isNotEmpty().toString()),
            ApiService().getUserPhone(this)
        )
    }

    /**
     * Cancelling here stops onFinish from sending another configuration request after the activity
     * is gone.
     */
    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    private fun requestSplashConfig() {
        val cache = StringCache.getInstance()
        // The reply arrives through configCallback. When the string cache has a count of zero, an
        // empty string goes in place of the stored copies date.
        ApiService().getConfiguration(
            applicationContext = this,
            versionName = "6.0.0",
            requestSplash = RequestSplash(if (cache.count() == 0) "" else ApiService().getCopiesDate(this)),
            observer = configCallback,
            configServiceObject = App.serviceConfig
        )
        // Each request restarts the timer, so the request and the timer repeat every 20 seconds
        // until handleResponse cancels it.
        startTimeout()
    }

    // =====================================================================
    // CALLBACKS
    // =====================================================================

    private val configCallback = object : ProgressObserver<Any>() {
        // The retry timer is not cancelled here, so after an API error the configuration request
        // is sent again when the 20 seconds run out. A user with a token gets the foreground
        // service started in the meantime.
        override fun onApiError(validationCode: Int, message: String) {
            super.onApiError(validationCode, message)
            if (ApiService().getUserToken(this@SplashActivity).isNotEmpty()) {
                startForegroundServiceSafely()
            }
        }

        override fun handleData(data: Any) {
            // Any payload that is not a ResponseGlobal fails this cast with a ClassCastException.
            handleResponse(data as ResponseGlobal<*>)
        }

        override fun handleResponse(response: ResponseGlobal<*>) {
            // Cancelled first, so the retry stops even when a maintenance or update dialog then
            // blocks the flow.
            timer?.cancel()
            val splash = response.data as DataSplash
            if (!shouldProceed(splash, response.message)) return

            this@SplashActivity.launch {
                withContext(Dispatchers.IO) {
                    // Saving runs on the IO dispatcher. Everything after it waits for the save to
                    // finish before it runs back in the coroutine.
                    ApiService().saveSplashData(this@SplashActivity, splash, App.database)
                }
                // The cache is cleared after the splash data is saved, so later lookups do not
                // reuse the old cached strings.
                StringCache.getInstance().clearInstance()
                stopService(Intent(applicationContext, ForegroundService::class.java))

                val token = ApiService().getUserToken(this@SplashActivity)
                if (token.isNotEmpty()) {
                    // The premium check runs half a second later on the main looper.
                    Handler(Looper.getMainLooper()).postDelayed({
                        checkPremiumAndNavigate()
                    }, 500)
                } else {
                    RemoteLogger.log(
                        "info",
                        "RegisterActivity desde onSuccess getConfiguration",
                        mapOf("token" to ApiService().getUserToken(this@SplashActivity)),
                        ApiService().getUserPhone(this@SplashActivity)
                    )
                    val intent = Intent(this@SplashActivity, RegisterActivity::class.java)
                    // NEW_TASK with CLEAR_TASK clears the back stack, so Back cannot return to the
                    // splash. Every navigation in this class uses the same pair.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                }
            }
        }
    }

    // =====================================================================
    // NAVIGATION
    // =====================================================================

    private fun checkPremiumAndNavigate() {
        fetchAlarmDate()

        // The notification is read once and then removed from the intent, so a later read of this
        // intent finds no notification.
        val notification =
            intent.getParcelableExtra<PushNotification>("extra_push_notification")
        intent.removeExtra("extra_push_notification")

        // Without a token nothing happens here and the splash stays on screen.
        if (ApiService().getUserToken(this).isNotEmpty()) {
            ApiService().getPremium(this, object : ProgressObserver<Any>() {
                // A failed premium query stores the free period as false and opens the premium
                // screen with extra_was_free false.
                override fun onError(throwable: Throwable) {
                    Log.e("REGISTER- IS PREMIUM?", "EXCEPTION: ${throwable.message}")
                    ApiService().setFreePeriod(this@SplashActivity, false)
                    val intent = Intent(this@SplashActivity, BecomePremiumActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.putExtra("extra_was_free", false)
                    startActivity(intent)
                }

                override fun handleData(data: Any) {
                    handleResponse(data as ResponseGlobal<*>)
                }

                override fun handleResponse(response: ResponseGlobal<*>) {
                    (response.data as PremiumDto).isFreePeriod?.let {
                        ApiService().setFreePeriod(this@SplashActivity, it)
                    }

                    Log.d("IS FREE PERIOD", (response.data as PremiumDto).isFreePeriod.toString())

                    if (Process.myUid() >= 0) {
                        startForegroundServiceSafely()
                    }

                    // Any successful premium response marks the user as premium.
                    ApiService().setMyPremium(applicationContext, true)
                    // Sends the "activePowerButton" broadcast only when the stored active alert
                    // method equals 1.
                    if (ApiService().getActiveAlertMethod(this@SplashActivity) == 1) {
                        sendBroadcast(Intent("activePowerButton"))
                    }

                    routeAfterSplash(notification)
                }
            }, configServiceObject = App.serviceConfig)
        }
    }

    /**
     * The first true state wins, in the order sentinel, pre-alert, alert, push notification, then
     * the default. This differs from the widget order in setupViews: with sentinel and alert both
     * running, MainActivity opens with extra_go_to_sentinel.
     */
    private fun navigateByState(notification: PushNotification?) {
        Log.d(
            "******",
            " - ISSENTINEL: ${ApiService().getSentinelRunning(this)} - ISALERT: ${
                ApiService().getAlertRunning(this)
            } - ISPREVALERT: ${ApiService().getPrevAlertRunning(this)}"
        )
        when {
            ApiService().getSentinelRunning(this) -> startActivity(
                Intent(
                    this,
                    MainActivity::class.java
                ).apply {
                    putExtra("extra_go_to_sentinel", true)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                })

            ApiService().getPrevAlertRunning(this) -> startActivity(
                Intent(
                    this,
                    MainActivity::class.java
                ).apply {
                    putExtra("extra_go_to_prevalert", true)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                })

            ApiService().getAlertRunning(this) -> {
                "isALertRunning".logIfDebugBuild(
                    "Splash go to"
                )
                val intent = Intent(this, AlertDetailActivity::class.java)
                intent.putExtra("extra_mine_first", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            }

            notification != null -> {
                "Main 1".logIfDebugBuild(
                    "Splash go to"
                )
                startActivity(
                    Intent(
                        this,
                        MainActivity::class.java
                    ).apply {
                        putExtra("extra_push_notification", notification)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    })
            }

            else -> {
                "Main 2".logIfDebugBuild(
                    "Splash go to"
                )
                startActivity(

                    Intent(
                        this,
                        MainActivity::class.java
                    ).apply {
                        // Here `intent` is the activity's incoming intent, not the new one.
                        // getBoolean gives false when the extras exist but lack the key, and null
                        // when the intent has no extras at all.
                        putExtra(
                            "extra_from_verification",
                            intent.extras?.getBoolean("extra_from_verification")
                        )
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    })

            }
        }
    }

    /**
     * Opens MainActivity with no extras, so any push notification is dropped on this path.
     */
    private fun goToMain() {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    private fun routeAfterSplash(notification: PushNotification?) {
        // When needsBatterySetup is true, the running-state checks are skipped and plain
        // MainActivity opens.
        if (!needsBatterySetup()) {
            navigateByState(notification)
        } else {
            goToMain()
        }
    }

    // =====================================================================
    // HELPERS
    // =====================================================================

    private fun startForegroundServiceSafely() {
        // Failures are logged remotely with the user's phone and are never rethrown, so callers go
        // on regardless of whether the service started.
        try {
            startForegroundService(Intent(applicationContext, ForegroundService::class.java))
        } catch (e: IllegalStateException) {
            RemoteLogger.log(
                "error",
                "No se pudo iniciar ForegroundService: ${e.message}",
                mapOf("error" to e.toString()),
                ApiService().getUserPhone(this)
            )
        } catch (e: Exception) {
            RemoteLogger.log(
                "error",
                "Error inesperado al iniciar servicio: ${e.message}",
                mapOf("error" to e.toString()),
                ApiService().getUserPhone(this)
            )
        }
    }

    /**
     * Maintenance is checked before update, so when both flags are set only the maintenance dialog
     * shows. Both dialogs use the same title and show the server's message.
     */
    private fun shouldProceed(dataSplash: DataSplash, message: String): Boolean {
        if (dataSplash.appInMaintenance) {
            // Has only a negative button, so dismissing it leaves the user on the splash with no
            // navigation.
            ActionDialogFragment.factory.newInstance(
                Dialog()
                    .title(StringCache.getInstance().getTranslation(getString(R.string.txt_pre_alert_details_title)))
                    .text(message)
                    .negativeButton(StringCache.getInstance().getTranslation(getString(R.string.text_ok))),
            ).show(supportFragmentManager, app?.appCompatDelegate?.localClassName)
            return false
        }

        // The positive button reports request code 34 to onActionButton.
        if (dataSplash.updateApp) {
            ActionDialogFragment.factory.newInstance(
                Dialog()
                    .title(StringCache.getInstance().getTranslation(getString(R.string.txt_pre_alert_details_title)))
                    .text(message)
                    .possitiveButton(StringCache.getInstance().getTranslation(getString(R.string.text_ok)))
                    .requestCode(34),
            ).show(supportFragmentManager, app?.appCompatDelegate?.localClassName)
            return false
        }
        return true
    }

    private fun startTimeout() {
        timer?.cancel()
        // Lasts 20 seconds with 1-second ticks; the ticks do nothing and only onFinish matters.
        timer = object : CountDownTimer(20000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                // Sends the request again, which also starts a fresh timer.
                requestSplashConfig()
            }
        }.also { it.start() }
    }

    override fun onActionButton(requestCode: Int, dialog: androidx.appcompat.app.AppCompatDialogFragment) {
        // The base handling runs first for every request code.
        super.onActionButton(requestCode, dialog)
        // 34: update dialog's positive button opens the store listing
        if (requestCode == 34) {
            openStoreListing()
        }
    }

}
