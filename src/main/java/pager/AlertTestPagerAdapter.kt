package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.beltera.beltera.usescase.alerts.testinfo.AlertTestInfoFragment

/**
 * Two pages of the test-alert info, both an AlertTestInfoFragment; the host fills them on page
 * change (first the info rows, then the tips), finding them by the default "f" + position tag.
 */
class AlertTestPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = AlertTestInfoFragment()
}
