package com.beltera.beltera.foregroundservice

import android.content.Intent
import android.os.Looper
import app.service.ApiService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import testing.myAlerts
import java.time.Duration

/** J58: the protection service, started as the app starts it, stays in the foreground with its notification 25; its SOS countdown is cancelled from the notification. */
@RunWith(RobolectricTestRunner::class)
class ForegroundServiceTest {
    @get:Rule val standIn = StandIn()

    private fun startProtection() =
        Robolectric.buildService(ForegroundService::class.java, Intent(standIn.app, ForegroundService::class.java)).create().startCommand(0, 1)

    private fun broadcast(action: String) {
        standIn.app.sendBroadcast(Intent(action).setPackage(standIn.app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun startedServiceShowsTheProtectionNotification() {
        standIn.signIn()
        val service = startProtection().get()
        assertEquals(25, shadowOf(service).lastForegroundNotificationId)
        assertNotNull(shadowOf(service).lastForegroundNotification.contentView)
    }

    @Test
    fun cancellingTheCountdownStopsItAfterASecondStart() {
        standIn.signIn()
        startProtection()
        broadcast("counterVisibility")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        broadcast("counterVisibility")
        broadcast("cancelAlert")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, ApiService().getIdAlertRunning(standIn.app))
        assertTrue(standIn.myAlerts().isEmpty())
    }
}
