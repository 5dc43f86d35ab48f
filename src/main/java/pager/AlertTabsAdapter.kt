package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.alerts.audio.AlertAudioFragment
import com.beltera.beltera.usescase.alerts.detail.AlertDetailFragment

/**
 * The two tabs of an alert's detail: page 0 the alert's recordings list, page 1 the map. Both
 * pages take the host activity's AlertDetailViewModel.
 */
class AlertTabsAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) AlertAudioFragment() else AlertDetailFragment()
}
