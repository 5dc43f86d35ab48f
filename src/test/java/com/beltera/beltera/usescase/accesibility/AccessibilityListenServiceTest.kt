package com.beltera.beltera.usescase.accesibility

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import app.service.ApiService
import com.beltera.beltera.foregroundservice.ForegroundService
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

/** J65: with the volume-key method on and the protection service running, a volume-down press starts the SOS after 4 s; a second press within 4 s cancels it. */
@RunWith(RobolectricTestRunner::class)
class AccessibilityListenServiceTest {
    @get:Rule val standIn = StandIn()

    private fun startProtectionAndKeys(): AccessibilityListenService {
        standIn.signIn()
        ApiService().setActiveAlertMethod(standIn.app, 2)
        Robolectric.buildService(ForegroundService::class.java, Intent(standIn.app, ForegroundService::class.java)).create().startCommand(0, 1)
        return Robolectric.buildService(AccessibilityListenService::class.java).create().get()
    }

    /** A press as the system hands it to a key-filtering accessibility service: down, then up. */
    private fun AccessibilityListenService.pressVolumeDown() {
        onKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
        onKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN))
    }

    @Test
    fun volumeDownPressStartsTheSos() {
        startProtectionAndKeys().pressVolumeDown()
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); ApiService().getIdAlertRunning(standIn.app) != 0 }
        assertEquals(ApiService().getIdAlertRunning(standIn.app), (standIn.myAlerts().single() as Alert).id)
    }

    @Test
    fun secondPressWithinFourSecondsCancels() {
        val keys = startProtectionAndKeys()
        keys.pressVolumeDown()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        keys.pressVolumeDown()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, ApiService().getIdAlertRunning(standIn.app))
        assertTrue(standIn.myAlerts().isEmpty())
    }
}
