package com.beltera.beltera.usescase.prewidget

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.BaseDetailBinding
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.StandIn
import testing.runUntil

/** J11: the pre-widget page shows its layout through its binding, and its one button closes it. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingPreWidgetActivityTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun theButtonClosesThePage() {
        val activity = Robolectric.buildActivity(OnBoardingPreWidgetActivity::class.java).setup().get()
        val binding = DataBindingUtil.getBinding<BaseDetailBinding>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        assertTrue(binding.actionButton.isShown)
        binding.actionButton.performClick()
        runUntil { activity.isFinishing }
    }
}
