package com.beltera.beltera.usescase.splash

import android.content.Intent
import android.os.Looper
import java.time.Duration
import com.beltera.beltera.ui.screens.register.RegisterActivity
import com.beltera.beltera.usescase.main.MainActivity
import com.beltera.beltera.usescase.premium.BecomePremiumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import testing.nextStarted
import testing.runUntil
import testing.signInPremium

/** J1: the launcher screen asks the server for its configuration and routes by session and premium. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @get:Rule val standIn = StandIn()

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()

    @Test
    fun aPremiumSessionGoesThroughThePremiumCheckToMain() {
        standIn.signInPremium()
        launch()
        runUntil { nextStarted() != null }
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun withoutASessionTheSplashOpensRegistration() {
        launch()
        runUntil { nextStarted() != null }
        assertEquals(RegisterActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun aSessionWithoutPremiumFromTheServerGoesToThePaywall() {
        standIn.signIn()
        launch()
        runUntil { nextStarted() != null }
        val next = nextStarted()!!
        assertEquals(BecomePremiumActivity::class.java.name, next.component!!.className)
        assertFalse(next.getBooleanExtra("extra_was_free", true))
    }

    @Test
    fun maintenanceShowsADialogAndGoesNowhere() {
        standIn.backend.appInMaintenance = true
        val splash = launch()
        runUntil { splash.supportFragmentManager.fragments.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(null, shadowOf(splash).peekNextStartedActivity())
    }
}
