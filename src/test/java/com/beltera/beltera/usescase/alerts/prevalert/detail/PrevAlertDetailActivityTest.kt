package com.beltera.beltera.usescase.alerts.prevalert.detail

import adapters.InfoBottomSheet
import adapters.startPrevAlert
import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.network.ProgressObserver
import app.service.ApiService
import app.ui.binding.ActionButtonsBaseBinding
import app.ui.binding.PrevAlertDetailBinding
import com.beltera.beltera.App
import com.beltera.beltera.usescase.main.MainActivity
import com.beltera.domain.model.data.DataHome
import com.beltera.domain.model.dto.LocationDto
import com.beltera.domain.model.dto.RequestSendVideo
import com.beltera.domain.model.request.RequestSendLocations
import com.beltera.domain.model.response.ResponseGlobal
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

/** J48: the detail of the running pre-alert, as its running screen opens it: the pre-alert, its recordings and map, and its cancel. */
@RunWith(RobolectricTestRunner::class)
class PrevAlertDetailActivityTest {
    @get:Rule val standIn = StandIn()

    private fun runningPreAlertsOnServer(): Int {
        var home: DataHome? = null
        ApiService().getHome(standIn.app, object : ProgressObserver<Any>() {
            override fun handleData(data: Any) { home = (data as ResponseGlobal<*>).data as DataHome }
        }, null, App.serviceConfig)
        idleUntil { home != null }
        return home!!.preventiveAlerts.orEmpty().size
    }

    @Test
    fun showsThePreAlertWithItsRecordingsAndCancelEndsIt() {
        standIn.signIn()
        standIn.app.startPrevAlert()
        idleUntil { ApiService().getIdAlertRunning(standIn.app) != 0 }
        val id = ApiService().getIdAlertRunning(standIn.app)
        serverCall { ApiService().sendVideo(standIn.app, requestSendVideo = RequestSendVideo("1", 70, true),
            video = File.createTempFile("segment", ".mp4").apply { writeBytes(ByteArray(64) { 5 }) }, observer = it, configServiceObject = App.serviceConfig) }
        serverCall { ApiService().sendLocationsPrevAlert(standIn.app, requestBody = RequestSendLocations(listOf(LocationDto("41.38", "2.17",
            connectivity = 1, gpsAccuracy = "6", createdAt = "2026-12-16 08:00", battery = 70))), observer = it, serviceConfig = App.serviceConfig) }
        while (shadowOf(standIn.app).nextStartedActivity != null) Unit

        // As RunningPrevalertActivity opens it.
        val activity = Robolectric.buildActivity(PrevAlertDetailActivity::class.java,
            Intent(standIn.app, PrevAlertDetailActivity::class.java).putExtra("extra_mine_first", true)).setup().get()
        runUntil { activity.viewModel.cancelAlertDataLive.value.orEmpty().isNotEmpty() && activity.viewModel.batteryLevel.value != null }
        assertEquals(id, activity.viewModel.currentAlert.value!!.id)
        assertTrue(activity.viewModel.cancelAlertDataLive.value!!.single().video!!.endsWith(".mp4"))
        assertEquals("70 %", activity.viewModel.batteryLevel.value)

        val binding = DataBindingUtil.findBinding<PrevAlertDetailBinding>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        binding.secondButton.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("customBottomSheet") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("customBottomSheet") as InfoBottomSheet
        DataBindingUtil.findBinding<ActionButtonsBaseBinding>(sheet.requireView())!!.firstButton.performClick()
        idleUntil { shadowOf(standIn.app).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(standIn.app).nextStartedActivity.component!!.className)
        assertEquals(0, runningPreAlertsOnServer())
    }
}
