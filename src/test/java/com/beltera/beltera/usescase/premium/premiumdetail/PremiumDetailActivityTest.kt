package com.beltera.beltera.usescase.premium.premiumdetail

import adapters.StringCache
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.service.ApiService
import com.beltera.beltera.databinding.ActivityPremiumInfoBinding
import com.beltera.beltera.usescase.main.MainActivity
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
import testing.idleUntil
import testing.nextStarted
import testing.runUntil
import testing.serverPremium
import testing.texts
import uf.PremiumDetailBinding

/** J8: the premium plans screen (as the alert-running info's premium button opens it) and the premium info page. */
@RunWith(RobolectricTestRunner::class)
class PremiumDetailActivityTest {
    @get:Rule val standIn = StandIn()

    private fun <B : ViewDataBinding> bindingOf(activity: android.app.Activity): B =
        DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

    private fun open(): Pair<PremiumDetailActivity, PremiumDetailBinding> {
        val activity = Robolectric.buildActivity(PremiumDetailActivity::class.java,
            Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get()
        return activity to bindingOf(activity)
    }

    @Test
    fun aPromoCodeTheServerAcceptsMakesTheUserPremiumAndGoesHome() {
        standIn.signIn("600123490")
        standIn.backend.addPromoCode("PLANS-2026")
        val (_, binding) = open()
        binding.promoCodeInput.setText("PLANS-2026")
        binding.checkPromoButton.performClick()
        runUntil { nextStarted() != null }
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(standIn.serverPremium())
        assertTrue(ApiService().getMyPremium(standIn.app))
    }

    @Test
    fun aRefusedOrEmptyCodeLeavesTheUserUnpaidAndBackCloses() {
        standIn.signIn("600123491")
        val (activity, binding) = open()
        // Not premium yet: no way home but through a plan or a code.
        assertEquals(View.GONE, binding.homeButton.visibility)
        binding.checkPromoButton.performClick()
        idleUntil { true }
        assertNull(ShadowDialog.getLatestDialog())
        binding.promoCodeInput.setText("NOT-A-CODE")
        binding.checkPromoButton.performClick()
        runUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(View.GONE, binding.progress.visibility)
        assertNull(nextStarted())
        assertFalse(standIn.serverPremium())
        assertFalse(ApiService().getMyPremium(standIn.app))
        // No store here: buying picks no product and buys nothing.
        binding.buyButton.performClick()
        assertNull(nextStarted())
        binding.backButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theInfoPageShowsThePremiumTextsAndItsCloseButtonCloses() {
        val activity = Robolectric.buildActivity(PremiumInfoActivity::class.java, Intent()).setup().get()
        val binding = bindingOf<ActivityPremiumInfoBinding>(activity)
        assertTrue(binding.root.texts().contains(StringCache.getInstance().getTranslation(com.beltera.beltera.R.string.premium_text_title)))
        binding.closeButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
