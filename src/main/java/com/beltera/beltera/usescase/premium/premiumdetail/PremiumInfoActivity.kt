/*
 * Shows a premium information screen: setupViews inflates the layout through data binding and
 * gives it this activity and the shared StringCache for translated text, and back navigation just
 * finishes the activity.
 */
package com.beltera.beltera.usescase.premium.premiumdetail

import android.content.Context
import androidx.databinding.DataBindingUtil
import adapters.StringCache
import com.beltera.beltera.R
import com.beltera.beltera.databinding.ActivityPremiumInfoBinding
import app.ui.BaseActivity

class PremiumInfoActivity : BaseActivity() {
    private lateinit var binding: ActivityPremiumInfoBinding
    private lateinit var copies: StringCache

    override fun setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_premium_info)
        copies = StringCache.getInstance()
        binding.setView(this)
        binding.setCopies(copies)
        // With a lifecycle owner set, the layout can observe LiveData bindings.
        binding.setLifecycleOwner(this)
    }

    override fun handleBack(context: Context) {
        finish()
    }
}
