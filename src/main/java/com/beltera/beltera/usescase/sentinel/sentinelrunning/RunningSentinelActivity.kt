package com.beltera.beltera.usescase.sentinel.sentinelrunning

import adapters.InfoBottomSheet
import adapters.StringCache
import android.content.Intent
import androidx.databinding.DataBindingUtil
import app.ui.BaseActivity
import binding.SentinelRunningBinding
import com.beltera.beltera.R
import com.beltera.beltera.usescase.alerts.detail.sentineldetail.SentinelDetailActivity
import com.beltera.beltera.usescase.survey.SurveyActivity
import model.ServiceType

/**
 * Screen of the user's own running sentinel: hh:mm:ss left, its detail, and stopping it (which
 * ends in the survey). extra_stop_sentinel opens the stop confirmation at once;
 * extra_back_to_home makes back return to MainActivity (see GlobalActionHelper.navigateBack).
 */
class RunningSentinelActivity : BaseActivity() {

    lateinit var viewModel: SentinelRunningViewModel
    private lateinit var binding: SentinelRunningBinding
    private lateinit var copies: StringCache

    override fun setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sentinel_running)
        copies = StringCache.getInstance()
        viewModel = SentinelRunningViewModel.create(this)
        viewModel.showProgress = { show, isSmallLoading -> setLoading(show, isSmallLoading) }
        viewModel.stopSentinel = { askToStopSentinel() }
        viewModel.goToSentinelDetail = { goToSentinelDetail() }
        viewModel.goToSurvey = { goToSurvey() }
        viewModel.goBack = { handleBack(this) }
        binding.setStrings(copies)
        binding.setDialogModel(this)
        binding.setSentinelModel(viewModel)
        binding.lifecycleOwner = this
        viewModel.loadSentinel()
        if (intent.getBooleanExtra("extra_stop_sentinel", false)) askToStopSentinel()
    }

    private fun askToStopSentinel() {
        InfoBottomSheet.newInstance(
            R.drawable.ic_sentinel_x,
            copies.getTranslation(getString(R.string.alert_cancel)),
            null,
            copies.getTranslation(getString(R.string.alert_confirm)),
            copies.getTranslation(getString(R.string.cancel)),
            { viewModel.stopRunningSentinel() },
            {}
        ).show(supportFragmentManager, "FinishSentinelBottomSheet")
    }

    private fun goToSentinelDetail() {
        startActivity(Intent(this, SentinelDetailActivity::class.java).putExtra("extra_mine_first", true))
    }

    private fun goToSurvey() {
        val intent = Intent(this, SurveyActivity::class.java)
        intent.putExtra("extra_service_type", ServiceType.SENTINEL)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun onDestroy() {
        if (::viewModel.isInitialized && viewModel.activeTimer.value != null) viewModel.activeTimer.value?.cancel()
        super.onDestroy()
    }
}
