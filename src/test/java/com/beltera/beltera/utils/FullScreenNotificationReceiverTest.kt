package com.beltera.beltera.utils

import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.service.ApiService
import com.beltera.beltera.usescase.alerts.alertrunning.RunningNotificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn

/** J36: the full-screen notice opens the "alert running" screen, which stays while an alert runs and closes (clearing the notice) once none does. */
@RunWith(RobolectricTestRunner::class)
class FullScreenNotificationReceiverTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun noticeOpensTheRunningScreenOnlyWhileAnAlertRuns() {
        standIn.signIn()
        // The notice is for a locked phone (Robolectric's keyguard rejects a dismiss request with no callback when unlocked).
        shadowOf(standIn.app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).setKeyguardLocked(true)
        val manager = shadowOf(standIn.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        FullScreenNotificationReceiver().onReceive(standIn.app, Intent("com.beltera.beltera.safy:fullScreenNotiReceiver"))
        val opens = shadowOf(manager.getNotification(0).fullScreenIntent).savedIntent
        assertEquals(RunningNotificationActivity::class.java.name, opens.component!!.className)

        ApiService().setAlertRunning(standIn.app, true)
        assertFalse(Robolectric.buildActivity(RunningNotificationActivity::class.java, opens).setup().get().isFinishing)

        ApiService().setAlertRunning(standIn.app, false)
        assertTrue(Robolectric.buildActivity(RunningNotificationActivity::class.java, opens).setup().get().isFinishing)
        assertNull(manager.getNotification(0))
    }
}
