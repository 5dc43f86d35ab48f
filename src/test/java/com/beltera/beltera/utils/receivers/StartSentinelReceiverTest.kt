package com.beltera.beltera.utils.receivers

import android.content.Intent
import app.service.ApiService
import com.beltera.beltera.foregroundservice.ForegroundService
import com.beltera.beltera.usescase.widget.CountdownService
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

/** J59: the widget's sentinel start, passed through the running protection service, posts a sentinel of the chosen minutes. */
@RunWith(RobolectricTestRunner::class)
class StartSentinelReceiverTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun widgetSentinelStartReachesTheBackend() {
        standIn.signIn()
        Robolectric.buildService(ForegroundService::class.java, Intent(standIn.app, ForegroundService::class.java)).create().startCommand(0, 1)
        StartSentinelReceiver().onReceive(standIn.app, Intent().putExtra("extra_start_sentinel_time", 30).putExtra("extra_is_from_widget", true))
        assertEquals(CountdownService::class.java.name, shadowOf(standIn.app).nextStartedService.component!!.className)
        idleUntil { ApiService().getIdAlertRunning(standIn.app) != 0 }
        assertTrue(ApiService().getSentinelRunning(standIn.app))
        assertEquals(30, ApiService().getLastMinsSentinel(standIn.app))
        val sentinel = standIn.myAlerts().single() as Alert
        assertTrue(sentinel.isCentinela)
    }
}
