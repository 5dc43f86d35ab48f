package com.beltera.beltera.utils.receivers

import android.app.NotificationManager
import android.view.View
import android.widget.FrameLayout
import app.service.ApiService
import com.beltera.beltera.R
import com.beltera.beltera.foregroundservice.ForegroundSentinelNotiService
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
import java.text.SimpleDateFormat
import java.util.Locale

/** J59: a tap on an option of the sentinel start notice starts, through this receiver, a sentinel of the option's minutes. */
@RunWith(RobolectricTestRunner::class)
class StartSentinelReceiverTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun tappingANoticeOptionStartsASentinelOfItsMinutes() {
        standIn.signIn()
        // What push event 13 starts.
        Robolectric.buildService(ForegroundSentinelNotiService::class.java).create().startCommand(0, 1)
        val manager = standIn.app.getSystemService(NotificationManager::class.java)
        val notice = shadowOf(manager).getNotification(28).contentView.apply(standIn.app, FrameLayout(standIn.app))
        val option = notice.requireViewById<View>(R.id.tvoption2)
        assertTrue(generateSequence(option) { it.parent as? View }.all { it.visibility == View.VISIBLE })
        option.performClick()
        idleUntil { ApiService().getIdAlertRunning(standIn.app) != 0 }
        val sentinel = standIn.myAlerts().single() as Alert
        assertTrue(sentinel.isCentinela)
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        assertEquals(30 * 60_000L, date.parse(sentinel.endsAt!!)!!.time - date.parse(sentinel.createdAt)!!.time)
    }
}
