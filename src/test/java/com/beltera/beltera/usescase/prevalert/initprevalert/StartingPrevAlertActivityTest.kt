package com.beltera.beltera.usescase.prevalert.initprevalert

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

/** J46: the pre-alert countdown as MainActivity opens it; at zero the pre-alert is posted and the backend lists it. */
@RunWith(RobolectricTestRunner::class)
class StartingPrevAlertActivityTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun countdownEndStartsThePreAlert() {
        standIn.signIn()
        System.err.println("DBG app=" + runCatching { com.beltera.beltera.App.getInstance() } + " " + standIn.app)
        System.err.println("DBG cache=" + runCatching { adapters.StringCache.getInstance().size })
        Robolectric.buildActivity(StartingPrevAlertActivity::class.java,
            Intent(standIn.app, StartingPrevAlertActivity::class.java)
                .putExtra("extra_camera_position", 0).putExtra("extra_vibrate", true)).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        System.err.println("DBG id=" + ApiService().getIdAlertRunning(standIn.app) + " prev=" + ApiService().getPrevAlertRunning(standIn.app))
        try { idleUntil { ApiService().getIdAlertRunning(standIn.app) != 0 } } catch (t: Throwable) { t.printStackTrace(); throw t }
        idleUntil { ApiService().getIdAlertRunning(standIn.app) != 0 }
        assertTrue(ApiService().getPrevAlertRunning(standIn.app))
        val listed = standIn.myAlerts()
        assertEquals(1, listed.size)
        assertEquals(ApiService().getIdAlertRunning(standIn.app), (listed[0] as Alert).id)
    }
}
