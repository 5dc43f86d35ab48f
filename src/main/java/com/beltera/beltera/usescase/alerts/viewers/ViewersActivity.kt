package com.beltera.beltera.usescase.alerts.viewers

import android.Manifest
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.beltera.domain.model.dto.TrustPhone
import com.beltera.safy.R
import com.beltera.beltera.databinding.ViewersBinding
import com.beltera.beltera.globals.BaseActivity
import com.beltera.beltera.globals.CloseListener
import com.beltera.beltera.usescase.alerts.detail.AlertType
import com.beltera.beltera.utils.AppHelper
import com.beltera.beltera.utils.ContactsHelper
import com.beltera.beltera.utils.Copies

class ViewersActivity : BaseActivity(), CloseListener {

    private lateinit var binding: ViewersBinding
    private lateinit var viewModel: ViewersViewModel
    private lateinit var copies: Copies
    private lateinit var adapter: ViewersAdapter

    override fun bindLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_viewers)
        viewModel = ViewersViewModel.create(this)
        copies = Copies.create()

        binding.viewModel = viewModel
        binding.copies = copies
        binding.listener = this

        // The list may be null if the intent lacks this extra, and later steps allow for that.
        viewModel.trustPhones.value = intent.getParcelableArrayListExtra("extra_trust_phones")
        binding.lifecycleOwner = this

        (intent.getSerializableExtra("extra_alert_type") as AlertType).let {
            viewModel.alertType.value = it
        }

        // This runs last because loadViewers reads trustPhones.value, which is set above.
        loadViewers()
    }

    override fun onCancel(context: Context) {
        finish()
    }

    private fun loadViewers() {
        // Contact names are resolved only when READ_CONTACTS is granted and the list is non-null;
        // otherwise the list stays as received.
        if (AppHelper.hasPermissions(this, arrayOf(Manifest.permission.READ_CONTACTS)))
            viewModel.trustPhones.value?.let { ContactsHelper.resolveContactNames(it, this) }
        adapter = ViewersAdapter(this, viewModel)
        binding.rvViewers.adapter = adapter
        adapter.setItems(intent.getParcelableArrayListExtra<TrustPhone>("extra_trust_phones"))
    }
}
