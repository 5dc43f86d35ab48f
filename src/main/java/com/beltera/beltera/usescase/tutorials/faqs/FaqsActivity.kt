package com.beltera.beltera.usescase.tutorials.faqs

import androidx.databinding.DataBindingUtil
import com.beltera.safy.R
import com.beltera.beltera.databinding.ActivityFaqsBinding
import com.beltera.beltera.globals.BaseActivity
import com.beltera.beltera.globals.FragmentUtils
import com.beltera.beltera.utils.Copies

class FaqsActivity : BaseActivity() {
    private lateinit var binding: ActivityFaqsBinding

    override fun onCreate() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_faqs)
        // Without a lifecycle owner, LiveData expressions in the layout are never observed and do
        // not update.
        binding.lifecycleOwner = this
        binding.copies = Copies.create()
        // Must follow setContentView so that containerFaqs exists in the view hierarchy.
        FragmentUtils.add(supportFragmentManager, FaqsFragment(), R.id.containerFaqs)
    }
}
