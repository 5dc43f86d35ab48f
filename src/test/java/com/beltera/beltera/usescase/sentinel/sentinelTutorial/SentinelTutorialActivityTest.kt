package com.beltera.beltera.usescase.sentinel.sentinelTutorial

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.TutorialBindingImpl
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

/** J52: the sentinel tutorial: next turns its four pages, the last page's button reads differently and closes it. */
@RunWith(RobolectricTestRunner::class)
class SentinelTutorialActivityTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun nextPagesThroughAndTheLastPageCloses() {
        val activity = Robolectric.buildActivity(SentinelTutorialActivity::class.java).setup().get()
        val binding = DataBindingUtil.getBinding<TutorialBindingImpl>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        for (page in 1..3) {
            binding.nextButton.performClick()
            idleUntil { activity.viewModel.currentPage.value == page }
            assertFalse(activity.isFinishing)
        }
        assertEquals(activity.getString(2131951616), binding.nextButton.text.toString())
        binding.nextButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closeLeavesFromAnyPage() {
        val activity = Robolectric.buildActivity(SentinelTutorialActivity::class.java).setup().get()
        val binding = DataBindingUtil.getBinding<TutorialBindingImpl>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        binding.nextButton.performClick()
        idleUntil { activity.viewModel.currentPage.value == 1 }
        assertEquals(activity.getString(R.string.str_next), binding.nextButton.text.toString())
        binding.closeButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
