package tutorial

import adapters.TutorialPageFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.beltera.beltera.R
import model.ServiceType

/**
 * Pages of the services tutorial for one service type: three pages of the services tutorial
 * layout, each bound to its position.
 */
class ServiceTypePagerAdapter(activity: FragmentActivity, val serviceType: ServiceType) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment =
        TutorialPageFragment.newInstance(R.layout.fragment_services_tutorial, position)
}
