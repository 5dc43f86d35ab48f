package com.beltera.beltera.usescase.premium.premiumdetail

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.beltera.safy.R
import com.beltera.beltera.globals.BaseActivity
import com.beltera.beltera.utils.Copies

class PremiumInfoActivity : BaseActivity() {
    override fun setUpLayout() {
        // binding and copies are top-level properties of this package
        binding = DataBindingUtil.setContentView(this, R.layout.activity_premium_info)
        copies = Copies.CopiesFactory.getInstance()
        binding.setView(this)
        binding.setCopies(copies)
        // Setting the lifecycle owner lets LiveData-backed expressions in the layout refresh while
        // this activity is active.
        binding.setLifecycleOwner(this)
    }

    override fun closeScreen(context: Context) {
        finish()
    }
}
