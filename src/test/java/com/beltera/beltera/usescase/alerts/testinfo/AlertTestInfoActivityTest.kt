package com.beltera.beltera.usescase.alerts.testinfo

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.ui.ActionDialogFragment
import com.google.android.material.tabs.TabLayout
import com.beltera.beltera.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import testing.runUntil
import java.time.Duration

/** J42: the test-alert info shows its three info rows, a swipe shows the four tips, and the tips' title explains the police part. */
@RunWith(RobolectricTestRunner::class)
class AlertTestInfoActivityTest {
    @get:Rule val standIn = StandIn()

    /** A user's swipe to the next page: a page's width in four moves, a frame apart, then let go. */
    private fun swipeToNext(pager: ViewPager2) {
        pager.beginFakeDrag()
        repeat(4) {
            pager.fakeDragBy(-pager.width / 4f)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        pager.endFakeDrag()
        runUntil { pager.scrollState == ViewPager2.SCROLL_STATE_IDLE }
    }

    @Test
    fun swipingFromTheInfoToTheTipsAndTheirExplanation() {
        val activity = Robolectric.buildActivity(AlertTestInfoActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager
        runUntil { (fragments.findFragmentByTag("f0") as? AlertTestInfoFragment)?.binding?.itemsView?.adapter?.itemCount == 3 }
        val title = activity.findViewById<TextView>(R.id.title)!!
        assertEquals(activity.getString(R.string.col_title), title.text.toString())
        assertEquals(View.GONE, (fragments.findFragmentByTag("f0") as AlertTestInfoFragment).binding.titleView.visibility)

        swipeToNext(activity.findViewById<ViewPager2>(R.id.view_pager)!!)
        val tips = fragments.findFragmentByTag("f1") as AlertTestInfoFragment
        assertEquals(4, tips.binding.itemsView.adapter!!.itemCount)
        assertEquals(activity.getString(R.string.you_title), title.text.toString())
        assertEquals(View.VISIBLE, tips.binding.titleView.visibility)

        tips.binding.titleView.performClick()
        runUntil { fragments.findFragmentByTag(activity.localClassName) != null }
        assertTrue(fragments.findFragmentByTag(activity.localClassName) is ActionDialogFragment)
    }

    @Test
    fun tappingTheSecondTabShowsTheTips() {
        val activity = Robolectric.buildActivity(AlertTestInfoActivity::class.java).setup().get()
        runUntil { (activity.supportFragmentManager.findFragmentByTag("f0") as? AlertTestInfoFragment)?.binding?.itemsView?.adapter?.itemCount == 3 }
        activity.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.view.performClick()
        runUntil { activity.findViewById<ViewPager2>(R.id.view_pager)!!.scrollState == ViewPager2.SCROLL_STATE_IDLE }
        assertEquals(activity.getString(R.string.you_title), activity.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals(4, (activity.supportFragmentManager.findFragmentByTag("f1") as AlertTestInfoFragment).binding.itemsView.adapter!!.itemCount)
    }
}
