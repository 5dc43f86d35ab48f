package com.beltera.beltera.ui.screens.checkservices

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.service.ApiService
import com.beltera.beltera.R
import com.beltera.beltera.foregroundservice.ForegroundService
import com.beltera.beltera.usescase.runalert.VideoService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.StandIn
import testing.composeNodes
import testing.idleUntil
import testing.runUntil

/** J56: the services self-check asks the services to report and confirms what their receiver hears. */
@RunWith(RobolectricTestRunner::class)
class CheckServicesActivityTest {
    @get:Rule val standIn = StandIn()

    private fun CheckServicesActivity.confirm(): SemanticsNode? = composeNodes(window.decorView).firstOrNull { n ->
        n.config.contains(SemanticsActions.OnClick) &&
            n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { it.text == getString(R.string.check_services_confirm) }
    }

    /** What LocationService sends back while checking services. */
    private fun report(extra: String) = standIn.app.sendBroadcast(Intent("serviceChecked").putExtra(extra, true))

    /**
     * Destroyed after each test, its last dispatches run: the check loop's delay resumes from a real-time
     * thread, and a Compose dispatch still pending when a test ends stops Compose in the later tests.
     */
    private lateinit var screen: ActivityController<CheckServicesActivity>

    @After fun closeScreen() {
        screen.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(): CheckServicesActivity {
        // The protection notification's services card leaves the check pending (type 14).
        ApiService().setServicesCheck(standIn.app, true)
        screen = Robolectric.buildActivity(CheckServicesActivity::class.java).setup()
        val activity = screen.get()
        assertTrue(shadowOf(standIn.app).broadcastIntents.any { it.action == "checkServices" })
        runUntil { activity.confirm() != null }
        return activity
    }

    @Test
    fun bothServicesReportedConfirmClearsTheCheckAndCloses() {
        // The protection service hears the check and starts the camera to check it.
        Robolectric.buildService(ForegroundService::class.java).create().startCommand(0, 1)
        val activity = open()
        val camera = generateSequence { shadowOf(standIn.app).nextStartedService }
            .first { it.component!!.className == VideoService::class.java.name }
        Robolectric.buildService(VideoService::class.java, camera).create().startCommand(0, 1)
        report("extra_location_ok")
        runUntil { activity.confirm()?.config?.contains(SemanticsProperties.Disabled) == false }
        activity.confirm()!!.config[SemanticsActions.OnClick].action!!()
        idleUntil { activity.isFinishing }
        assertFalse(ApiService().getServicesCheck(standIn.app))
    }

    @Test
    fun withoutTheCameraReportConfirmStaysDisabled() {
        val activity = open()
        report("extra_location_ok")
        runUntil { CheckServicesViewModel.factory.getViewModel(activity).locationChecked.value }
        assertTrue(activity.confirm()!!.config.contains(SemanticsProperties.Disabled))
        assertTrue(ApiService().getServicesCheck(standIn.app))
    }
}
