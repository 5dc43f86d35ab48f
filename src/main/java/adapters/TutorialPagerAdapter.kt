package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.beltera.beltera.R
import com.beltera.beltera.usescase.alert.alerttutorial.AlertTutorialActivity
import com.beltera.beltera.usescase.alerts.startingalert.alerttutorial.SosTutorialActivity
import com.beltera.beltera.usescase.sentinel.sentinelTutorial.SentinelTutorialActivity

/**
 * Pages of the tutorial pagers. The host activity picks the tutorial: alert (4 pages), sentinel
 * (4), SOS (3); any other host (the login tutorial) gets the 5 login pages.
 */
class TutorialPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val pages: List<Int> = when (activity) {
        is AlertTutorialActivity -> listOf(
            R.layout.fragment_alert_tutorial_page_one,
            R.layout.fragment_alert_tutorial_page_two,
            R.layout.fragment_alert_tutorial_page_three,
            R.layout.fragment_alert_tutorial_page_four
        )
        is SentinelTutorialActivity -> listOf(
            R.layout.fragment_sentinel_tutorial_page_one,
            R.layout.fragment_sentinel_tutorial_page_two,
            R.layout.fragment_sentinel_tutorial_page_three,
            R.layout.fragment_sentinel_tutorial_page_four
        )
        is SosTutorialActivity -> listOf(
            R.layout.fragment_sos_tutorial_page_one,
            R.layout.fragment_sos_tutorial_page_two,
            R.layout.fragment_sos_tutorial_page_three
        )
        else -> listOf(
            R.layout.fragment_login_tutorial_page_one,
            R.layout.fragment_login_tutorial_page_two,
            R.layout.fragment_login_tutorial_page_three,
            R.layout.fragment_login_tutorial_page_four,
            R.layout.fragment_login_tutorial_page_five
        )
    }

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = TutorialPageFragment.newInstance(pages[position], position)
}
