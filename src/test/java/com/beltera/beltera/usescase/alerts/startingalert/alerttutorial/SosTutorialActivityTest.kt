package com.beltera.beltera.usescase.alerts.startingalert.alerttutorial

import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.binding.TutorialPagerBinding
import com.beltera.beltera.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.StandIn
import testing.idleUntil

/** J43: the SOS tutorial's next button pages through its three pages and closes it on the last; its close icon closes it at once. */
@RunWith(RobolectricTestRunner::class)
class SosTutorialActivityTest {
    @get:Rule val standIn = StandIn()

    private fun open(): Pair<SosTutorialActivity, TutorialPagerBinding> {
        val activity = Robolectric.buildActivity(SosTutorialActivity::class.java).setup().get()
        return activity to DataBindingUtil.findBinding<TutorialPagerBinding>(activity.findViewById<View>(R.id.pagerTutorial)!!)!!
    }

    @Test
    fun nextPagesToTheEndAndCloses() {
        val (activity, binding) = open()
        assertEquals(3, binding.tutorialPager.adapter!!.itemCount)
        repeat(2) { binding.nextButton.performClick(); idleUntil { true } }
        assertEquals(2, binding.tutorialPager.currentItem)
        assertEquals(2, activity.viewModel.pageIndex.value)
        assertFalse(activity.isFinishing)
        binding.nextButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closeIconClosesFromTheFirstPage() {
        val (activity, binding) = open()
        assertTrue(binding.closeButton.isShown)
        binding.closeButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
