package com.beltera.beltera.usescase.alerts.detail

import adapters.InfoBottomSheet
import adapters.startAlert
import app.alerts.audio.AlertAudioFragment
import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.network.ProgressObserver
import app.service.ApiService
import app.ui.binding.ActionButtonsBaseBinding
import app.ui.binding.AlertDetailBinding6
import com.beltera.beltera.App
import com.beltera.beltera.usescase.survey.SurveyActivity
import com.beltera.domain.model.data.DataHome
import com.beltera.domain.model.dto.LocationDto
import com.beltera.domain.model.dto.RequestSendVideo
import com.beltera.domain.model.request.RequestSendLocations
import com.beltera.domain.model.response.ResponseGlobal
import model.ServiceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import testing.idleUntil
import testing.runUntil
import testing.serverCall
import java.io.File
import java.time.Duration
import android.os.Looper
import app.ui.ActionDialogFragment
import com.beltera.domain.model.dto.Alert
import model.AlertStatus
import testing.myAlerts
import testing.texts

/** J34: the detail of the SOS the user just started: it loads, refreshes every 5 s (the header shows the newest fix's battery), and cancelling ends the alert. */
@RunWith(RobolectricTestRunner::class)
class AlertDetailActivityTest {
    @get:Rule val standIn = StandIn()

    /** Starts an SOS as the countdown does and opens the detail with the intent the app started. */
    private fun startSosAndOpenDetail(): AlertDetailActivity {
        standIn.app.startAlert()
        idleUntil { ApiService().getIdAlertRunning(standIn.app) != 0 }
        val started = generateSequence { shadowOf(standIn.app).nextStartedActivity }
            .first { it.component?.className == AlertDetailActivity::class.java.name }
        return Robolectric.buildActivity(AlertDetailActivity::class.java, started).setup().get()
    }

    private fun addLocation(battery: Int) = serverCall {
        ApiService().sendLocationsAlert(standIn.app, requestBody = RequestSendLocations(listOf(LocationDto("40.4", "-3.7",
            connectivity = 1, gpsAccuracy = "5", createdAt = "2026-12-16 08:00", battery = battery))), observer = it, serviceConfig = App.serviceConfig)
    }

    private fun runningAlertsOnServer(): Int {
        var home: DataHome? = null
        ApiService().getHome(standIn.app, object : ProgressObserver<Any>() {
            override fun handleData(data: Any) { home = (data as ResponseGlobal<*>).data as DataHome }
        }, null, App.serviceConfig)
        idleUntil { home != null }
        return home!!.alerts.orEmpty().size
    }

    @Test
    fun runningSosLoadsRefreshesAndCancelEndsItThenTheSurvey() {
        standIn.signIn()
        val activity = startSosAndOpenDetail()
        val id = ApiService().getIdAlertRunning(standIn.app)
        idleUntil { activity.viewModel.currentAlert.value != null }
        assertEquals(id, activity.viewModel.currentAlert.value!!.id)

        // What reaches the server later shows at the next 5 s refresh: a recording on the list page, a location on the map.
        val list = activity.supportFragmentManager.fragments.filterIsInstance<AlertAudioFragment>().first().binding.alertList
        idleUntil { list.adapter != null }
        assertEquals(0, list.adapter!!.itemCount)
        serverCall { ApiService().sendAudio(standIn.app, requestSendVideo = RequestSendVideo("1", 80, true),
            audio = File.createTempFile("segment", ".mp3").apply { writeBytes(ByteArray(64) { 7 }) }, observer = it, configServiceObject = App.serviceConfig) }
        runUntil { list.adapter!!.itemCount == 1 }
        val binding = DataBindingUtil.findBinding<AlertDetailBinding6>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        binding.pager.currentItem = 1
        addLocation(battery = 64)
        // The header above the pages shows the battery the location was sent with.
        runUntil { activity.window.decorView.texts().contains("64 %") }
        // A newer fix takes its place.
        addLocation(battery = 41)
        runUntil { activity.window.decorView.texts().contains("41 %") }
        assertEquals("40.4", activity.viewModel.locationDataLive.value!!.first().latitude)

        binding.editButton.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("customBottomSheet") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("customBottomSheet") as InfoBottomSheet
        DataBindingUtil.findBinding<ActionButtonsBaseBinding>(sheet.requireView())!!.firstButton.performClick()

        var survey: Intent? = null
        idleUntil { survey = generateSequence { shadowOf(standIn.app).nextStartedActivity }.firstOrNull {
            it.component?.className == SurveyActivity::class.java.name }; survey != null }
        assertEquals(ServiceType.SOS, survey!!.getSerializableExtra("extra_service_type"))
        assertEquals(false, ApiService().getAlertRunning(standIn.app))
        assertTrue(shadowOf(standIn.app).broadcastIntents.any { it.action == "com.beltera.beltera:remotealert.CANCEL_ALERT_SERVICE" })
        assertEquals(0, runningAlertsOnServer())
    }

    @Test
    fun fromTheHistoryItShowsThePastAlertWithoutRefreshing() {
        standIn.signIn()
        val activity = startSosAndOpenDetail()
        idleUntil { activity.viewModel.currentAlert.value != null }
        addLocation(battery = 31)
        activity.finish()
        serverCall { ApiService().stopSentinel(standIn.app, ApiService().getIdAlertRunning(standIn.app).toString(), it, null, App.serviceConfig) }

        // What the history's row passes (AlertsHistoryFragment).
        val past = standIn.myAlerts().first() as Alert
        val detail = Robolectric.buildActivity(AlertDetailActivity::class.java, Intent(standIn.app, AlertDetailActivity::class.java)
            .putExtra("extra_selected_alert", past).putExtra("extra_historic_mode", true)).setup().get()
        idleUntil { detail.viewModel.batteryLevel.value == "31 %" }
        assertEquals(past.id, detail.viewModel.currentAlert.value!!.id)
        assertEquals(AlertStatus.HISTORIC, detail.viewModel.alertStatus.value)
        addLocation(battery = 12)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("31 %", detail.viewModel.batteryLevel.value)
    }

    @Test
    fun cancelOfAnAlertTheServerAlreadyEndedShowsItsErrorAndStays() {
        standIn.signIn()
        val activity = startSosAndOpenDetail()
        idleUntil { activity.viewModel.currentAlert.value != null }
        serverCall { ApiService().stopSentinel(standIn.app, ApiService().getIdAlertRunning(standIn.app).toString(), it, null, App.serviceConfig) }
        while (shadowOf(standIn.app).nextStartedActivity != null) Unit

        activity.viewModel.sendStopSentinel()
        idleUntil { activity.supportFragmentManager.findFragmentByTag(activity.localClassName) != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag(activity.localClassName) as ActionDialogFragment
        idleUntil { dialog.view != null }
        assertTrue(dialog.requireView().texts().any { it.contains("already ended") })
        assertEquals(null, shadowOf(standIn.app).nextStartedActivity)
        assertEquals(true, ApiService().getAlertRunning(standIn.app))
        assertTrue(!activity.isFinishing)
    }
}
