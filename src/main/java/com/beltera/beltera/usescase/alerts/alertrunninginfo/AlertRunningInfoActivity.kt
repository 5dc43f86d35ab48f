/*
 * Shows the screen for a running alert and picks its title and info text from three inputs: the
 * sentinel intent extra, the premium status and the test status. setupViews inflates the layout
 * and stores the binding, the string cache and both flags in AlertRunningInfoHelper. It then
 * pushes those values and the chosen texts into the binding. The flags must be stored before
 * getAlertInfo and getAlertTitle run, because both methods read them back from the helper.
 */
package com.beltera.beltera.usescase.alerts.alertrunninginfo

import android.content.Context
import android.content.Intent
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.service.ApiService
import com.beltera.beltera.R
import com.beltera.beltera.databinding.AlertRunningInfoBinding
import adapters.StringCache
import app.ui.BaseActivity
import com.beltera.beltera.usescase.premium.premiumdetail.PremiumDetailActivity

class AlertRunningInfoActivity : BaseActivity() {

    private fun getAlertTitle(): String {
        // The sentinel extra overrides both flags. Otherwise a premium test alert still gets the
        // non-real title: for example, premium true and test true gives SOS_SAVEDS_ALERT.
        return if (intent.getBooleanExtra("extra_sentinel_running", false)) {
            AlertRunningInfoHelper.getCopies().getCopy(getString(R.string.SENTINEL_RUNNING_TITLE))
        } else if (!AlertRunningInfoHelper.isPremium() || AlertRunningInfoHelper.isTest()) {
            AlertRunningInfoHelper.getCopies().getCopy(getString(R.string.SOS_SAVEDS_ALERT))
        } else {
            AlertRunningInfoHelper.getCopies().getCopy(getString(R.string.SOS_SAVEDS_REAL_ALERT))
        }
    }

    private fun getAlertInfo(): String {
        return if (intent.getBooleanExtra("extra_sentinel_running", false)) {
                AlertRunningInfoHelper.getCopies().getCopy(getString(R.string.SENTINEL_RUNNING_INFO))
            } else if (!AlertRunningInfoHelper.isPremium()) {
                AlertRunningInfoHelper.getCopies().getCopy(getString(R.string.SOS_SAVEDS_ALERT_INFO))
            } else if (AlertRunningInfoHelper.isTest()) {
                AlertRunningInfoHelper.getCopies().getCopy(getString(R.string.SOS_SAVEDS_TEST_INFO))
            } else {
                AlertRunningInfoHelper.getCopies().getCopy(getString(R.string.SOS_SAVEDS_ALERT_INFO_POLICE))
            }
    }

    private fun setupPremiumButton() {
        // The !! makes this throw if the inflated layout has no btnPremium view.
        findViewById<Button>(R.id.btnPremium)!!.setOnClickListener{
            startActivity(Intent(this, PremiumDetailActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    override fun setupViews() {
        // The cast assumes the layout generates AlertRunningInfoBinding; any other binding class
        // would throw ClassCastException here.
        val layoutBinding = DataBindingUtil.setContentView<ViewDataBinding>(this,R.layout.activity_alert_running_info) as AlertRunningInfoBinding
        AlertRunningInfoHelper.setBinding(layoutBinding)
        AlertRunningInfoHelper.setCopies(StringCache.getInstance())
        AlertRunningInfoHelper.setPremium(ApiService().getMyPremium(this))
        AlertRunningInfoHelper.setTest(ApiService().getTestAlert(this))

        AlertRunningInfoHelper.getBinding().setActivity(this)
        AlertRunningInfoHelper.getBinding().setTest(AlertRunningInfoHelper.isTest())
        AlertRunningInfoHelper.getBinding().setPremium(AlertRunningInfoHelper.isPremium())
        AlertRunningInfoHelper.getBinding().setInfo(getAlertInfo())
        AlertRunningInfoHelper.getBinding().setTitle(getAlertTitle())
        AlertRunningInfoHelper.getBinding().setCopies(AlertRunningInfoHelper.getCopies())
        AlertRunningInfoHelper.getBinding().setLifecycleOwner(this)
        // The button is wired once the layout has been laid out
        AlertRunningInfoHelper.getBinding().root.post { setupPremiumButton() }
    }

    override fun handleBack(context: Context) {
        // Back only closes this activity and opens no other screen.
        finish()
    }

}
