package com.beltera.beltera.usescase.alerts.startingalert

import android.content.Intent
import android.os.Looper
import app.service.ApiService
import com.beltera.domain.model.dto.Alert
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
import testing.myAlerts
import java.time.Duration

/** J32/J33: the SOS countdown as the widget opens it; at zero the alert is posted and the backend lists it. */
@RunWith(RobolectricTestRunner::class)
class StartingAlertActivityTest {
    @get:Rule val standIn = StandIn()

    private fun start() = Robolectric.buildActivity(StartingAlertActivity::class.java,
        Intent(standIn.app, StartingAlertActivity::class.java).putExtra("extra_test_alert", false)
            .putExtra("extra_camera_position", 0).putExtra("extra_vibrate", true)).setup()

    private fun open() = start().get()

    @Test
    fun countdownEndStartsTheAlertThatTheBackendLists() {
        standIn.signIn()
        val activity = open()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(activity.binding.labelOne.text.toString().toInt() in 7..9)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertTrue(activity.isFinishing)
        idleUntil { ApiService().getIdAlertRunning(standIn.app) != 0 }
        assertTrue(ApiService().getAlertRunning(standIn.app))
        val listed = standIn.myAlerts()
        assertEquals(1, listed.size)
        assertEquals(ApiService().getIdAlertRunning(standIn.app), (listed[0] as Alert).id)
    }

    @Test
    fun cancelBeforeZeroSendsNothing() {
        standIn.signIn()
        val activity = open()
        activity.viewModel.cancelSos.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertTrue(activity.isFinishing)
        assertEquals(0, standIn.myAlerts().size)
        assertEquals(false, ApiService().getAlertRunning(standIn.app))
    }

    /** A rotation rebuilds the screen; a cancel on the new one stops the countdown begun before it. */
    @Test
    fun cancelAfterARotationSendsNothing() {
        standIn.signIn()
        val controller = start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        controller.recreate().get().viewModel.cancelSos.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertEquals(0, standIn.myAlerts().size)
    }

    @Test
    fun aSecondSosWhileOneRunsPostsNoSecondAlert() {
        standIn.signIn()
        open()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        idleUntil { ApiService().getIdAlertRunning(standIn.app) != 0 }
        open()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertEquals(1, standIn.myAlerts().size)
    }
}
