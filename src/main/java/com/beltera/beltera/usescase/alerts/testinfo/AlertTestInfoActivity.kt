/*
 * Shows two swipeable pages of alert-test information under tabs, with a title and subtitle that
 * change with the page. setupViews binds the layout and view model, gives the view model a
 * callback that opens the test info dialog, then sets up the pager, tabs and page listener. On
 * each page selection the listener sets the texts and tells that page's fragment which list to
 * show.
 */
package com.beltera.beltera.usescase.alerts.testinfo

import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import adapters.StringCache
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.beltera.domain.model.dto.Dialog
import com.beltera.beltera.R
import app.ui.binding.TabbedPagerBinding
import pager.AlertTestPagerAdapter
import app.ui.ActionDialogFragment
import app.ui.BaseActivity

class AlertTestInfoActivity : BaseActivity() {
    private lateinit var binding: TabbedPagerBinding
    private lateinit var viewModel: TestInfoViewModel
    private lateinit var copies: StringCache

    private fun setupPager() {
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Looks the fragment up by the tag f plus its position, e.g. f1 for the second
                // page; the non-null cast throws if no fragment has that tag yet.
                val fragment = supportFragmentManager.findFragmentByTag("f$position") as AlertTestInfoFragment
                // Positions other than 0 and 1 change nothing.
                when (position) {
                    0 -> {
                        binding.title.text = copies.getTranslation(getString(R.string.col_title))
                        binding.subtitle.text = copies.getTranslation(getString(R.string.col_sub_title))
                        fragment.showFirstItems()
                    }
                    1 -> {
                        binding.title.text = copies.getTranslation(getString(R.string.you_title))
                        binding.subtitle.text = copies.getTranslation(getString(R.string.you_sub_title))
                        fragment.showSecondItems()
                    }
                }
            }
        })
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
    }

    private fun showTestInfoDialog() {
        val dialog = ActionDialogFragment.newInstance(Dialog().layout(R.layout.test_info_dialog))
        // The dialog is added with the activity's class name as its fragment tag.
        dialog.show(supportFragmentManager, localClassName)
    }

    override fun setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.tabbed_pager) as TabbedPagerBinding
        viewModel = TestInfoViewModel.of(this)
        viewModel.showPoliceExplanationAlert = {showTestInfoDialog()}
        copies = StringCache.getInstance()
        binding.viewModel = copies
        binding.handler = this
        binding.testInfo = viewModel
        binding.setLifecycleOwner(this)
        val alertTestPagerAdapter = AlertTestPagerAdapter(this)
        // Both pages stay attached, so a tab tap, which selects its page before scrolling there,
        // finds that page's fragment.
        binding.pager.offscreenPageLimit = 1
        binding.pager.setAdapter(alertTestPagerAdapter)
        // attach must come after setAdapter, because TabLayoutMediator refuses to attach to a
        // ViewPager2 that has no adapter.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab: TabLayout.Tab, position: Int ->
            configureTab(tab, position)
        }.attach()
        setupPager()
    }
}
