package com.beltera.beltera.usescase.errorconnection

import adapters.hasNetworkConnection
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import com.beltera.beltera.usescase.premium.premiumdetail.PremiumInfoActivity
import com.beltera.beltera.usescase.splash.SplashActivity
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
import org.robolectric.shadows.ShadowDialog
import testing.StandIn
import testing.idleUntil
import testing.nextStarted
import testing.runUntil

/** J9: the no-network snackbar of every screen opens the offline screen, which closes when the network returns. */
@RunWith(RobolectricTestRunner::class)
class NoConnectionActivityTest {
    @get:Rule val standIn = StandIn()

    private val connectivity get() = shadowOf(standIn.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

    /** Turns the network off or back on, and tells the app as the system does. */
    private fun network(on: Boolean, info: android.net.NetworkInfo?) {
        connectivity.setActiveNetworkInfo(if (on) info else null)
        standIn.app.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        idleUntil { true }
    }

    private fun snackbarText(activity: android.app.Activity): TextView? =
        activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.takeIf { it.isShown }

    @Test
    fun theSnackbarOpensTheOfflineScreenWhichClosesWhenTheNetworkReturns() {
        assertTrue(standIn.app.hasNetworkConnection())
        val info = (standIn.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        val screen = Robolectric.buildActivity(PremiumInfoActivity::class.java, Intent()).setup().get()
        network(on = false, info = info)
        runUntil { snackbarText(screen) != null }
        screen.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action)!!.performClick()
        val opened = nextStarted()!!
        assertEquals(NoConnectionActivity::class.java.name, opened.component!!.className)
        val offline = Robolectric.buildActivity(NoConnectionActivity::class.java, opened).setup().get()
        // Opened offline: the connection error dialog shows over it.
        assertTrue(ShadowDialog.getLatestDialog()!!.isShowing)
        assertFalse(offline.isFinishing)
        network(on = true, info = info)
        assertTrue(offline.isFinishing)
        runUntil { snackbarText(screen) == null }
    }

    @Test
    fun offlineItShowsNoSnackbarAndStaysAndBackRestartsTheApp() {
        val info = (standIn.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        val offline = Robolectric.buildActivity(NoConnectionActivity::class.java, Intent()).setup().get()
        network(on = false, info = info)
        assertNull(snackbarText(offline))
        assertFalse(offline.isFinishing)
        offline.handleBack(offline)
        val splash = nextStarted()!!
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, splash.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        network(on = true, info = info)
    }
}
