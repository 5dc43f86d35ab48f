package com.beltera.beltera.usescase.alerts.prevalert.detail

import adapters.InfoBottomSheet
import adapters.StringCache
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.PrevAlertDetailBinding
import com.beltera.beltera.R
import com.beltera.beltera.usescase.alerts.detail.AlertDetailBaseActivity
import com.beltera.beltera.usescase.alerts.detail.AlertDetailViewModel
import com.beltera.beltera.usescase.main.MainActivity
import com.google.android.material.tabs.TabLayoutMediator
import model.AlertStatus
import pager.AlertTabsAdapter

/**
 * Detail of a running pre-alert (the user's own with extra_mine_first): 15-minute countdown from
 * its start, recordings and map tabs, and the cancel request. extra_back_to_home makes back
 * return to MainActivity (see GlobalActionHelper.navigateBack).
 */
class PrevAlertDetailActivity : AlertDetailBaseActivity() {

    private lateinit var binding: PrevAlertDetailBinding

    override fun setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_prev_alert_detail)
        copies = StringCache.getInstance()
        viewModel = AlertDetailViewModel.fromActivity(this)
        viewModel.isPreventiveMode.value = true
        viewModel.showOwnAlertsOnly.value = intent.extras?.get("extra_mine_first") == true
        setupViewModelCallbacks()
        binding.setViewModel(copies)
        binding.setDetailHandler(viewModel)
        binding.setPresenter(this)
        binding.setActivity(this)
        binding.lifecycleOwner = this
        setupTabs()
        viewModel.selectedTab.value = 0
        viewModel.alertStatus.value = AlertStatus.ACTIVE
        viewModel.loadPreventiveAlerts()
    }

    private fun setupViewModelCallbacks() {
        viewModel.loadingState = { loading, blocking -> setLoading(loading, blocking) }
        viewModel.connectionError = { connectionError(it) }
        // Once the pre-alert is shown, its countdown starts and its data is refreshed every 5 s.
        viewModel.onAlertActive = {
            viewModel.startDefaultCountdown()
            viewModel.restartRefreshTimer()
        }
        viewModel.cancelPrevAlert = { askToCancelPrevAlert() }
        viewModel.viewAlert = { binding.pager.currentItem = 1 }
        viewModel.checkContactPermissions = { checkContactPermissions(it) }
        viewModel.sendLocationBroadcast = { lat, lon -> sendLocationBroadcast(lat, lon) }
        viewModel.navigateToStarPoints = { goToMain() }
    }

    private fun setupTabs() {
        binding.pager.adapter = AlertTabsAdapter(this)
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.pager.isUserInputEnabled = position == 0
                viewModel.selectedTab.value = if (position == 0) 0 else 2
                viewModel.dispatchPreventiveAction()
            }
        })
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            if (position == 0) {
                tab.text = copies.getTranslation(getString(R.string.alerts_title))
                tab.icon = ContextCompat.getDrawable(this, R.drawable.ic_alert_list)
            } else {
                tab.text = copies.getTranslation(getString(R.string.map))
                tab.icon = ContextCompat.getDrawable(this, R.drawable.ic_map_tab)
            }
        }.attach()
    }

    /** Same confirmation as the running pre-alert screen; confirming sends the cancel request. */
    private fun askToCancelPrevAlert() {
        InfoBottomSheet.newInstance(
            R.drawable.alert_warning,
            copies.getTranslation(getString(R.string.cancel_prev_alert)),
            copies.getTranslation(getString(R.string.ask_to_cancel_prev_alert)),
            copies.getTranslation(getString(R.string.alert_confirm)),
            copies.getTranslation(getString(R.string.alert_cancel)),
            { viewModel.cancelPrevAlertRequest(this) },
            {}
        ).show(supportFragmentManager, "customBottomSheet")
    }

    private fun goToMain() {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }
}
