package com.beltera.beltera.usescase.alerts.alertrunninginfo

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.beltera.beltera.R
import com.beltera.beltera.databinding.AlertRunningInfoBinding
import com.beltera.beltera.usescase.premium.premiumdetail.PremiumDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.StandIn
import testing.idleUntil
import testing.nextStarted

/** J44: the alert-running info tells an unpaid user the SOS is saved and offers premium; a running sentinel gets its own texts. */
@RunWith(RobolectricTestRunner::class)
class AlertRunningInfoActivityTest {
    @get:Rule val standIn = StandIn()

    private fun open(sentinel: Boolean): Pair<AlertRunningInfoActivity, AlertRunningInfoBinding> {
        standIn.signIn()
        val intent = Intent(standIn.app, AlertRunningInfoActivity::class.java).putExtra("extra_sentinel_running", sentinel)
        val activity = Robolectric.buildActivity(AlertRunningInfoActivity::class.java, intent).setup().get()
        idleUntil { true }
        return activity to DataBindingUtil.findBinding<AlertRunningInfoBinding>(activity.findViewById<View>(R.id.textTitle)!!)!!
    }

    @Test
    fun unpaidUserSeesTheSavedAlertAndIsOfferedPremium() {
        val (activity, binding) = open(sentinel = false)
        assertEquals(activity.getString(R.string.SOS_SAVEDS_ALERT), binding.textTitle.text.toString())
        assertEquals(activity.getString(R.string.SOS_SAVEDS_ALERT_INFO), binding.textInfo.text.toString())
        assertTrue(binding.btnPremium.isShown)
        binding.btnPremium.performClick()
        assertEquals(PremiumDetailActivity::class.java.name, nextStarted()!!.component!!.className)
        binding.imageClose.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRunningSentinelGetsTheSentinelTexts() {
        val (activity, binding) = open(sentinel = true)
        assertEquals(activity.getString(R.string.SENTINEL_RUNNING_TITLE), binding.textTitle.text.toString())
        assertEquals(activity.getString(R.string.SENTINEL_RUNNING_INFO), binding.textInfo.text.toString())
    }
}
