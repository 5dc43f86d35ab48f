package com.beltera.beltera.foregroundservice

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import app.service.ApiService
import com.beltera.beltera.R
import com.beltera.beltera.usescase.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import testing.myAlerts
import testing.nextStarted
import testing.runUntil
import testing.signInPremium
import testing.texts
import java.time.Duration

/** J58: the protection service, started as the splash starts it, shows in notification 25 its idle texts, and its SOS countdown's seconds with a cancel. */
@RunWith(RobolectricTestRunner::class)
class ForegroundServiceTest {
    @get:Rule val standIn = StandIn()

    /** The splash brings the copies and, for a premium user, starts the protection service. */
    private fun startProtection() {
        standIn.signInPremium()
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        runUntil { nextStarted() != null }
        val start = generateSequence { shadowOf(standIn.app).nextStartedService }
            .first { it.component!!.className == ForegroundService::class.java.name }
        Robolectric.buildService(ForegroundService::class.java, start).create().startCommand(0, 1)
        idleFor(2)
    }

    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The posted notification's views, shown in a window as the shade shows them. */
    private fun shownNotification(): View {
        val manager = standIn.app.getSystemService(NotificationManager::class.java)
        val frame = FrameLayout(standIn.app)
        frame.addView(shadowOf(manager).getNotification(25).contentView.apply(standIn.app, frame))
        (standIn.app.getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(frame, WindowManager.LayoutParams())
        return frame
    }

    @Test
    fun idleNotificationShowsItsTitleAndTheSosMethod() {
        startProtection()
        val texts = shownNotification().texts()
        assertTrue(texts.toString(), texts.contains(standIn.app.getString(R.string.main_card_title)))
        assertTrue(texts.toString(), texts.contains(standIn.app.getString(R.string.main_card_alert_volume_up)))
    }

    @Test
    fun countdownShowsItsSecondsAndItsTapCancelsIt() {
        startProtection()
        standIn.app.sendBroadcast(Intent("counterVisibility"))
        idleFor(3)
        standIn.app.sendBroadcast(Intent("counterVisibility"))
        idleFor(2)
        val seconds = shownNotification().requireViewById<TextView>(R.id.activeCountdown)
        assertTrue(seconds.isShown)
        assertEquals("8", seconds.text.toString())
        seconds.performClick()
        idleFor(20)
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, ApiService().getIdAlertRunning(standIn.app))
        assertTrue(standIn.myAlerts().isEmpty())
    }
}
