package com.beltera.beltera.usescase.alert.alerttutorial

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

/** J43: the alert tutorial's next button pages through its four pages, reads "accept" on the last, and there closes it. */
@RunWith(RobolectricTestRunner::class)
class AlertTutorialActivityTest {
    @get:Rule val standIn = StandIn()

    private fun open() = Robolectric.buildActivity(AlertTutorialActivity::class.java).setup().get()

    @Test
    fun nextPagesToTheEndAndCloses() {
        val activity = open()
        val binding = AlertTutorialActivity.getBinding(activity)
        repeat(3) { binding.nextButton.performClick(); idleUntil { true } }
        assertEquals(3, binding.viewPager.currentItem)
        assertEquals(3, activity.viewModel.page.value)
        assertEquals(activity.getString(R.string.accept), binding.nextButton.text.toString())
        assertFalse(activity.isFinishing)
        binding.nextButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backClosesFromAnyPage() {
        val activity = open()
        val binding = AlertTutorialActivity.getBinding(activity)
        binding.nextButton.performClick()
        assertEquals(activity.getString(R.string.alerttutorial_next), binding.nextButton.text.toString())
        binding.backButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
