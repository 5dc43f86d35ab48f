package com.beltera.beltera.foregroundservice

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn

/** J58: the protection service, started as the app starts it, stays in the foreground with its notification 25. */
@RunWith(RobolectricTestRunner::class)
class ForegroundServiceTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun startedServiceShowsTheProtectionNotification() {
        standIn.signIn()
        val service = Robolectric.buildService(ForegroundService::class.java, Intent(standIn.app, ForegroundService::class.java)).create().startCommand(0, 1).get()
        assertEquals(25, shadowOf(service).lastForegroundNotificationId)
        assertNotNull(shadowOf(service).lastForegroundNotification.contentView)
    }
}
