package com.beltera.beltera.usescase.main

import android.content.Intent
import com.beltera.beltera.R
import org.junit.Assert.assertTrue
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
        standIn.signIn()
        // SplashActivity's last branch: the incoming flag forwarded (null when the splash had no extras).
        val intent = Intent(standIn.app, MainActivity::class.java)
            .putExtra("extra_from_verification", null as Boolean?)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.main_container) != null }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_container) is home2.HomeFragment)
    }
}
