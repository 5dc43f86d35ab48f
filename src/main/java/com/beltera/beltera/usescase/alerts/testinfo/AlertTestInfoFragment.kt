/*
 * Holds one page of the alert-test info pager. It inflates its layout and binds the view model
 * taken from its host activity, and the activity then switches the list it shows. showFirstItems
 * and showSecondItems may only run after onCreateView, because both use binding.
 */
package com.beltera.beltera.usescase.alerts.testinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import adapters.StringCache
import com.beltera.beltera.R
import app.ui.binding.TestInfoBaseBinding
import app.ui.BaseActivity
import app.ui.BindingAdapter

class AlertTestInfoFragment : Fragment() {
    lateinit var copies: StringCache
    lateinit var viewModel: TestInfoViewModel
    lateinit var binding: TestInfoBaseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.test_info_base_content, container, false)
        copies = StringCache.getInstance()
        viewModel = TestInfoViewModel.of(requireActivity() as BaseActivity)
        binding.testInfo = viewModel
        binding.viewModel = copies
        // Uses the view's lifecycle rather than the fragment's, so bindings stop updating once the
        // view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    fun showFirstItems() {
        binding.titleView.visibility = View.GONE
        (binding.itemsView.adapter as BindingAdapter).items = viewModel.infoList
    }

    fun showSecondItems() {
        (binding.itemsView.adapter as BindingAdapter).items = viewModel.tipList
        binding.titleView.visibility = View.VISIBLE
    }

}
