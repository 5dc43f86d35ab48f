package com.beltera.beltera.usescase.tutorials

import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.StandIn

/** J31: the complaint tutorial shows its closing button on the last of its two pages, and the button closes it. */
@RunWith(RobolectricTestRunner::class)
class TutorialActivityTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun bottomButtonPagesThroughAndCloses() {
        val intent = Intent(standIn.app, TutorialActivity::class.java).putExtra("extra_tutorial_type", 6)
        val activity = Robolectric.buildActivity(TutorialActivity::class.java, intent).setup().get()
        assertEquals(2, activity.binding.viewPager.adapter!!.count)
        // The button shows only once the user swipes to the last page.
        assertEquals(View.GONE, activity.binding.textBottom.visibility)
        activity.binding.viewPager.currentItem = 1
        assertEquals(View.VISIBLE, activity.binding.textBottom.visibility)
        assertFalse(activity.isFinishing)
        activity.binding.textBottom.performClick()
        assertTrue(activity.isFinishing)
    }
}
