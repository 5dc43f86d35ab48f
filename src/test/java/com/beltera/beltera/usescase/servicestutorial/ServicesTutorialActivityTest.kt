package com.beltera.beltera.usescase.servicestutorial

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.ServicesTutorialBinding
import com.beltera.beltera.R
import model.ServiceType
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

/** J52: the services tutorial as the sentinel set-up page opens it (extra_service_type SENTINEL): its pages turn, the last one's next and the skip control close it. */
@RunWith(RobolectricTestRunner::class)
class ServicesTutorialActivityTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun sentinelTutorialPagesThroughToItsEnd() {
        val activity = Robolectric.buildActivity(ServicesTutorialActivity::class.java,
            Intent(standIn.app, ServicesTutorialActivity::class.java).putExtra("extra_service_type", ServiceType.SENTINEL)).setup().get()
        val binding = DataBindingUtil.getBinding<ServicesTutorialBinding>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        assertEquals(activity.getString(R.string.preview_item_sentinel_title), binding.titleText.text.toString())
        assertEquals(View.GONE, binding.tabLayoutSos.visibility)
        for (page in 1..2) {
            activity.viewModel.onNext()
            idleUntil { activity.viewModel.currentPage.value == page }
            assertEquals(page, binding.tabLayoutSentinelAlarm.selectedTabPosition)
        }
        activity.viewModel.onNext()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backStopsAtTheFirstPageAndSkipCloses() {
        val activity = Robolectric.buildActivity(ServicesTutorialActivity::class.java,
            Intent(standIn.app, ServicesTutorialActivity::class.java)).setup().get()
        val binding = DataBindingUtil.getBinding<ServicesTutorialBinding>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        // Without the extra it is the SOS tutorial, the one that shows its tabs.
        assertEquals(activity.getString(R.string.preview_item_sos_title), binding.titleText.text.toString())
        assertEquals(View.VISIBLE, binding.tabLayoutSos.visibility)
        activity.viewModel.onClose()
        idleUntil { true }
        assertEquals(0, binding.viewPager.currentItem)
        assertFalse(activity.isFinishing)
        binding.skipButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
