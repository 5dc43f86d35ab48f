/*
 * Shows an info screen for the InfoType passed in the intent, with an InfoViewModel and the shared
 * StringCache bound into the layout. The view model's accept action closes the screen with
 * RESULT_OK. The header text and icon are tinted black for SOS and white for every other type.
 */
package com.beltera.beltera.usescase.info

import android.app.Activity
import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.beltera.beltera.R
import app.ui.binding.BaseInfoBinding
import model.InfoType
import app.ui.BaseActivity
import adapters.StringCache

class InfoActivity : BaseActivity() {
    private lateinit var binding: BaseInfoBinding
    private lateinit var viewModel: InfoViewModel

    /**
     * Handed to the view model as its accept callback, so the caller receives RESULT_OK before the
     * screen closes.
     */
    private fun acceptAction() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_info)
        viewModel = InfoViewModel.create(this)
        // The extra is required: if it is missing, the cast to non-null InfoType throws.
        viewModel.showInfo(intent.getSerializableExtra("extra_info_about") as InfoType)
        viewModel.setAcceptAction(::acceptAction)

        binding.headerView.iconView.setColorFilter(ContextCompat.getColor(this, android.R.color.white), PorterDuff.Mode.SRC_IN)
        binding.setViewModel(StringCache.getInstance())
        binding.setInfo(viewModel)
        binding.headerView.setListener(this)

        // SOS screens use dark header colours, all others light ones
        when (intent.getSerializableExtra("extra_info_about") as InfoType) {
            InfoType.SOS -> {
                binding.setCountValue(ContextCompat.getColor(this, android.R.color.black))
                binding.headerView.textView.setTextColor(ContextCompat.getColor(this, android.R.color.black))
                binding.headerView.iconView.setColorFilter(ContextCompat.getColor(this, android.R.color.black), PorterDuff.Mode.SRC_IN)
            }
            else -> {
                binding.setCountValue(ContextCompat.getColor(this, android.R.color.white))
                binding.headerView.textView.setTextColor(ContextCompat.getColor(this, android.R.color.white))
                binding.headerView.iconView.setColorFilter(ContextCompat.getColor(this, android.R.color.white), PorterDuff.Mode.SRC_IN)
            }
        }
        // Defaults to false when the caller omits the launch-action extra.
        binding.setEnabledFlag(intent.getBooleanExtra("extra_launch_action", false))
        // Needed so observable values in the binding refresh with this activity's lifecycle.
        binding.lifecycleOwner = this
    }
}
