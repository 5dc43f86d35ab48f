package com.beltera.beltera.usescase.premium

import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.service.ApiService
import app.ui.binding.PremiumBinding2
import com.beltera.beltera.ui.screens.register.WidgetPreLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.StandIn
import testing.nextStarted
import testing.runUntil
import testing.serverPremium

/** J7: the paywall as the splash opens it for a user without premium; billing finds no store, a promo code goes to the server. */
@RunWith(RobolectricTestRunner::class)
class BecomePremiumActivityTest {
    @get:Rule val standIn = StandIn()

    private fun open(): PremiumBinding2 {
        val activity = Robolectric.buildActivity(BecomePremiumActivity::class.java,
            Intent().putExtra("extra_was_free", false)).setup().get()
        return DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
    }

    @Test
    fun aPromoCodeTheServerAcceptsMakesTheUserPremiumAndGoesOn() {
        standIn.signIn("600123470")
        standIn.backend.addPromoCode("BELTERA-2026")
        val binding = open()
        binding.inputField.setText("BELTERA-2026")
        binding.buttonPrimary.performClick()
        runUntil { nextStarted() != null }
        assertEquals(WidgetPreLoginActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(standIn.serverPremium())
    }

    @Test
    fun aCodeTheServerRefusesOrNoCodeLeavesTheUserUnpaid() {
        standIn.signIn("600123471")
        val binding = open()
        binding.buttonPrimary.performClick()
        runUntil { ShadowDialog.getLatestDialog() != null }
        binding.inputField.setText("NOT-A-CODE")
        binding.buttonPrimary.performClick()
        runUntil(timeoutMs = 3_000) { ShadowDialog.getShownDialogs().size >= 2 }
        assertNull(nextStarted())
        assertFalse(standIn.serverPremium())
        assertFalse(ApiService().getMyPremium(standIn.app))
    }
}
