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
        Robolectric.buildActivity(StartingPrevAlertActivity::class.java,
            Intent(standIn.app, StartingPrevAlertActivity::class.java)
                .putExtra("extra_camera_position", 0).putExtra("extra_vibrate", true)).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        idleUntil { ApiService().getIdAlertRunning(standIn.app) != 0 }
        assertTrue(ApiService().getPrevAlertRunning(standIn.app))
        val listed = standIn.myAlerts()
        assertEquals(1, listed.size)
        assertEquals(ApiService().getIdAlertRunning(standIn.app), (listed[0] as Alert).id)
    }
}
