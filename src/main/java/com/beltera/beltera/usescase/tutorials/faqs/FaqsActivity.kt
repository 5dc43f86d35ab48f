/*
 * Sets a data-bound layout as this activity's content, gives it the StringCache instance from
 * getInstance, then adds a FaqsFragment to the layout's container.
 */
package com.beltera.beltera.usescase.tutorials.faqs

import androidx.databinding.DataBindingUtil
import com.beltera.beltera.R
import com.beltera.beltera.databinding.ActivityFaqsBinding
import app.ui.BaseActivity
import adapters.StringCache

class FaqsActivity : BaseActivity() {
    /**
     * Assigned in setupViews; because it is lateinit, any read before that call throws.
     */
    private lateinit var binding: ActivityFaqsBinding

    override fun setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_faqs)
        binding.lifecycleOwner = this
        binding.copies = StringCache.getInstance()
        scopeHolder.addFragment(FaqsFragment(), R.id.containerFaqs, null)
    }
}
