package com.beltera.beltera.utils.services

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import app.service.ApiService
import com.beltera.beltera.R
import com.beltera.beltera.usescase.alerts.detail.AlertDetailActivity
import com.beltera.domain.model.dto.Alert
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import testing.StandIn
import testing.idleUntil
import testing.myAlerts
import testing.nextStarted
import testing.runUntil
import java.time.Duration

/** J66: the floating SOS button is added over other apps; a tap starts its 6-s countdown and then the SOS, a drag moves it. */
@RunWith(RobolectricTestRunner::class)
class FloatingViewServiceTest {
    @get:Rule val standIn = StandIn()

    private fun windowViews(): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(standIn.app.getSystemService(Context.WINDOW_SERVICE)).views

    private fun startButton(): View {
        standIn.signIn()
        Robolectric.buildService(FloatingViewService::class.java, Intent(standIn.app, FloatingViewService::class.java)).create().startCommand(0, 1)
        return windowViews().single()
    }

    private fun View.touch(action: Int, downTime: Long, eventTime: Long, x: Float, y: Float) {
        findViewById<View>(R.id.linear_layout)!!.dispatchTouchEvent(MotionEvent.obtain(downTime, eventTime, action, x, y, 0))
    }

    @Test
    fun tapStartsTheSos() {
        val button = startButton()
        val now = SystemClock.uptimeMillis()
        button.touch(MotionEvent.ACTION_DOWN, now, now, 10f, 10f)
        button.touch(MotionEvent.ACTION_UP, now, now + 100, 10f, 10f)
        runUntil { nextStarted() != null }
        assertEquals(AlertDetailActivity::class.java.name, nextStarted()!!.component!!.className)
        idleUntil { ApiService().getIdAlertRunning(standIn.app) != 0 }
        assertEquals(ApiService().getIdAlertRunning(standIn.app), (standIn.myAlerts().single() as Alert).id)
        assertTrue(windowViews().isEmpty())
    }

    @Test
    fun dragMovesTheButtonAndSecondTapCollapses() {
        val button = startButton()
        val now = SystemClock.uptimeMillis()
        button.touch(MotionEvent.ACTION_DOWN, now, now, 10f, 10f)
        button.touch(MotionEvent.ACTION_MOVE, now, now + 300, 500f, 800f)
        button.touch(MotionEvent.ACTION_UP, now, now + 400, 500f, 800f)
        val params = button.layoutParams as WindowManager.LayoutParams
        assertEquals(500 - params.width / 2, params.x)
        assertEquals(800 - params.height, params.y)
        assertEquals(params.x, ApiService().getFloatingX(standIn.app))
        assertEquals(params.y, ApiService().getFloatingY(standIn.app))

        val later = SystemClock.uptimeMillis()
        button.touch(MotionEvent.ACTION_DOWN, later, later, 10f, 10f)
        button.touch(MotionEvent.ACTION_UP, later, later + 100, 10f, 10f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        button.touch(MotionEvent.ACTION_DOWN, later + 2000, later + 2000, 10f, 10f)
        button.touch(MotionEvent.ACTION_UP, later + 2000, later + 2100, 10f, 10f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertNull(nextStarted())
        assertEquals(0, ApiService().getIdAlertRunning(standIn.app))
        assertEquals(1, windowViews().size)
    }
}
