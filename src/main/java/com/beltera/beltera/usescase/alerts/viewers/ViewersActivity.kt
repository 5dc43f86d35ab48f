/*
 * Shows the trust phones passed in the launching intent as a list, next to the alert type, and
 * stores both in ViewersViewModel where the data-bound layout reads them. setupViews fills the
 * view model from intent extras first and calls loadViewers last, so the adapter is built around a
 * view model that already holds its data.
 */
package com.beltera.beltera.usescase.alerts.viewers

import android.Manifest
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.beltera.domain.model.dto.TrustPhone
import com.beltera.beltera.R
import com.beltera.beltera.databinding.ViewersBinding
import adapters.StringCache
import adapters.fillContactNames
import adapters.hasPermissions
import app.ui.BaseActivity
import model.ServiceType

class ViewersActivity : BaseActivity() {

    private lateinit var binding: ViewersBinding
    private lateinit var viewModel: ViewersViewModel
    private lateinit var copies: StringCache
    private lateinit var adapter: ViewersAdapter

    override fun setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_viewers)
        viewModel = ViewersViewModel.create(this)
        copies = StringCache.getInstance()

        binding.viewModel = viewModel
        binding.copies = copies
        binding.listener = this

        // The launching intent must carry the phone list under this key; without it the value
        // stays null and loadViewers skips filling in contact names.
        viewModel.trustPhones.value = intent.getParcelableArrayListExtra("extra_trust_phones")
        binding.lifecycleOwner = this

        (intent.getSerializableExtra("extra_alert_type") as ServiceType).let {
            viewModel.alertType.value = it
        }

        // This runs after both extras are stored, so the adapter receives a populated view model.
        loadViewers()
    }

    override fun handleBack(context: Context) {
        finish()
    }

    private fun loadViewers() {
        // Names are filled in only when READ_CONTACTS is granted; otherwise each phone keeps
        // whatever name it arrived with.
        if (hasPermissions(arrayOf(Manifest.permission.READ_CONTACTS)))
            viewModel.trustPhones.value?.let { it.fillContactNames(this) }
        adapter = ViewersAdapter(this, viewModel)
        binding.rvViewers.adapter = adapter
        // The adapter's rows come from a fresh read of the intent extra, not from
        // viewModel.trustPhones.
        adapter.setItems(intent.getParcelableArrayListExtra<TrustPhone>("extra_trust_phones"))
    }
}
