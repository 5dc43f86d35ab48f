package com.beltera.beltera.usescase.alerts.detail

import adapters.InfoBottomSheet
import adapters.StringCache
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import app.service.ApiService
import app.ui.binding.AlertDetailBinding6
import com.beltera.beltera.R
import com.beltera.beltera.usescase.survey.SurveyActivity
import com.google.android.material.tabs.TabLayoutMediator
import model.AlertStatus
import model.ServiceType
import pager.AlertTabsAdapter

/**
 * Detail of a running SOS alert: the user's own (extra_mine_first) or one of a protected contact.
 * Tabs with the recordings and the map; the view model reloads the alert's data every 5 s. From
 * the history (extra_historic_mode) it shows the past alert passed in extra_selected_alert.
 * extra_back_to_home makes back return to MainActivity (see GlobalActionHelper.navigateBack).
 */
class AlertDetailActivity : AlertDetailBaseActivity() {

    /** Handler variable of the alert detail bindings. */
    interface AlertDetailActions

    private lateinit var binding: AlertDetailBinding6

    override fun setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alert_detail)
        copies = StringCache.getInstance()
        viewModel = AlertDetailViewModel.fromActivity(this)
        viewModel.showOwnAlertsOnly.value = intent.extras?.get("extra_mine_first") == true
        viewModel.isTestAlarm.value = ApiService().getTestAlert(this)
        setupViewModelCallbacks()
        binding.setViewModel(copies)
        binding.setDetailViewModel(viewModel)
        binding.setStateHolder(this)
        binding.lifecycleOwner = this
        setupTabs()
        viewModel.isInitialized.value = !ApiService().getHasPendingPermissions(this)
        viewModel.selectedTab.value = 0
        if (intent.getBooleanExtra("extra_historic_mode", false)) {
            viewModel.alertStatus.value = AlertStatus.HISTORIC
            viewModel.currentAlert.value = intent.getParcelableExtra("extra_selected_alert")
            viewModel.dispatchAlertAction(true)
        } else {
            viewModel.alertStatus.value = AlertStatus.ACTIVE
            viewModel.loadAlerts()
        }
    }

    private fun setupViewModelCallbacks() {
        viewModel.loadingState = { loading, blocking -> setLoading(loading, blocking) }
        viewModel.connectionError = { connectionError(it) }
        // Once an alert is shown, its data is refreshed every 5 s.
        viewModel.onAlertActive = { viewModel.restartRefreshTimer() }
        viewModel.cancelAlert = { askToCancelAlert() }
        viewModel.viewAlert = { binding.pager.currentItem = 1 }
        viewModel.checkContactPermissions = { checkContactPermissions(it) }
        viewModel.sendLocationBroadcast = { lat, lon -> sendLocationBroadcast(lat, lon) }
        viewModel.navigateToStarPoints = { goToSurvey() }
    }

    private fun setupTabs() {
        binding.pager.adapter = AlertTabsAdapter(this)
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Swiping is off on the map page so its pans move the map; page 1 maps to tab 2.
                binding.pager.isUserInputEnabled = position == 0
                viewModel.selectedTab.value = if (position == 0) 0 else 2
                // The refresh reloads what the page shows: recordings (2, audios) or the map (0).
                viewModel.actionType.value = if (position == 0) 2 else 0
                viewModel.dispatchAlertAction()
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

    /** Confirming stops the alert on the server (see AlertDetailViewModel.sendStopSentinel). */
    private fun askToCancelAlert() {
        InfoBottomSheet.newInstance(
            R.drawable.alert_warning,
            copies.getTranslation(getString(R.string.alert_cancel)),
            null,
            copies.getTranslation(getString(R.string.alert_confirm)),
            copies.getTranslation(getString(R.string.cancel)),
            { viewModel.sendStopSentinel() },
            {}
        ).show(supportFragmentManager, "customBottomSheet")
    }

    /** The user's own alert ended: the survey about it, as the end-of-alert dialog opens it. */
    private fun goToSurvey() {
        val intent = Intent(this, SurveyActivity::class.java)
        intent.putExtra("extra_service_type", ServiceType.SOS)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}
