package com.beltera.beltera.usescase.main

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.beltera.beltera.usescase.errorconnection.NoConnectionActivity
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import app.zallarel.ZallaRelFragment
import com.beltera.beltera.App
import com.beltera.beltera.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.StandIn
import testing.idleUntil

/** J17: the main host as the splash opens it for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun splashOpensHomeForSignedInUser() {
        App.ready = true
        standIn.signIn()
        // SplashActivity's last branch: the incoming flag forwarded (null when the splash had no extras).
        val intent = Intent(standIn.app, MainActivity::class.java)
            .putExtra("extra_from_verification", null as Boolean?)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The home's first load finds no trusted contacts: once per launch it sends the user to add them.
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.main_container) is ZallaRelFragment }
    }

    @Test
    fun offlineResumeOpensNoConnectionScreen() {
        standIn.signIn()
        val cm = standIn.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(NoConnectionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
