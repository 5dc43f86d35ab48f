/*
 * Shows a paged tutorial for one service type, read from the launching intent's
 * "extra_service_type" extra. setupViews inflates the binding and attaches the StringCache and the
 * view model. It then wires the model's onNext, onClose and skip callbacks to next, back and
 * skipTutorial. Swipes flow into viewModel.currentPage, while the pager adapter, title and tab
 * strip are all chosen from the same serviceType. The adapter must be set before setupTabs,
 * because TabLayoutMediator.attach throws if the pager has no adapter.
 */
package com.beltera.beltera.usescase.servicestutorial

import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.ServicesTutorialBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.beltera.beltera.R
import model.ServiceType
import tutorial.ServiceTypePagerAdapter
import app.ui.BaseActivity
import adapters.StringCache

class ServicesTutorialActivity  : BaseActivity()  {

    private lateinit var binding : ServicesTutorialBinding
    lateinit var viewModel : ServicesTutorialViewModel
    private lateinit var copies: StringCache
    private lateinit var serviceType: ServiceType


    override fun setupViews() {

       binding = DataBindingUtil.setContentView(this, R.layout.activity_services_tutorial)

        copies = StringCache.getInstance()
        binding.setViewModel(copies)

        // A missing extra falls back to SOS, and the cast throws ClassCastException if the extra
        // holds some other Serializable type.
        this.serviceType = (this.intent.extras?.getSerializable("extra_service_type")
            ?: ServiceType.SOS) as ServiceType

        viewModel = ServicesTutorialViewModel.FACTORY.create(this)
        binding.setServicesViewModel(viewModel)

        viewModel.alertType.value = this.serviceType

        bindNavigation()

        // Lets the binding observe the view-model values it is bound to, such as alertType.
        binding.lifecycleOwner = this

        observePageChanges()

        binding.viewPager.adapter = ServiceTypePagerAdapter(this, this.serviceType)
        
        updateTitle()
        setupTabs()
    }

    private fun observePageChanges() {

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Stores the zero-based page index on swipes and on programmatic moves from next
                // and back alike.
                viewModel.currentPage.value = position
            }
        })
    }
    private fun bindNavigation() {

        viewModel.onNext = ::next

        viewModel.onClose = ::back

        viewModel.setSkipTutorial(::skipTutorial)
    }
    override fun onResume() {
        super.onResume()
    }

    private fun updateTitle() {

        // Because this when is an expression with no else branch, adding a ServiceType constant
        // breaks compilation until a title is chosen for it.
        val title = when (this.serviceType) {
            ServiceType.SENTINEL -> copies.getTranslation(this.getString(R.string.preview_item_sentinel_title))
            ServiceType.ALARM -> copies.getTranslation(this.getString(R.string.preview_item_alarm_title))
            ServiceType.SOS -> copies.getTranslation(this.getString(R.string.preview_item_sos_title))
            ServiceType.PREVALERT -> copies.getTranslation(this.getString(R.string.preview_item_prevalert_title))
        }
        binding.titleText.text = title
    }

    private fun setupTabs() {

        // SENTINEL and ALARM share one tab strip, while SOS and PREVALERT each have their own
        // TabLayout.
        val tabLayout = when (this.serviceType) {
            ServiceType.SENTINEL,
            ServiceType.ALARM -> binding.tabLayoutSentinelAlarm
            ServiceType.SOS -> binding.tabLayoutSos
            ServiceType.PREVALERT -> binding.tabLayoutPrevalert
        }

        // Tabs only act as page indicators, so nothing is configured per tab
        TabLayoutMediator(tabLayout, binding.viewPager) { _, _ -> }.attach()
    }



    fun back() {
        val adapter = binding.viewPager.adapter

        if (adapter != null) {
            val count = adapter.itemCount
            // Steps back one page with no lower-bound check here, so on the first page it requests
            // index -1.
            binding.viewPager.currentItem = binding.viewPager.currentItem - 1
        }
    }

    fun next() {
        val adapter = binding.viewPager.adapter

        if (adapter != null) {
            val count = adapter.itemCount
            // With 3 pages, indices 0 and 1 advance, and on index 2 the tutorial closes instead.
            if (binding.viewPager.currentItem < count - 1) {
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            }
            else {
                skipTutorial()
            }
        }
    }

    /**
     * Finishes the activity, both when the user skips and when next runs past the last page.
     */
    private fun skipTutorial() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
