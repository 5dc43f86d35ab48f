/*
 * Shows the tutorial screen by inflating a data-bound layout, giving it the shared string cache
 * and the tutorial variant read from the launching intent.
 */
package com.beltera.beltera.usescase.sentinel.initsentinel

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import adapters.StringCache
import com.beltera.beltera.R
import sentinel.SentinelTutoType
import com.beltera.beltera.databinding.ActivitySentinelTutorialBinding
import app.ui.BaseActivity

class SentinelTutorialActivity : BaseActivity() {

    private lateinit var binding: ActivitySentinelTutorialBinding
    private lateinit var tutoType: SentinelTutoType

    override fun setupViews() {
        binding = DataBindingUtil.setContentView<ActivitySentinelTutorialBinding>(
            this,
            R.layout.activity_sentinel_tutorial
        )
            .apply {
                copies = StringCache.getInstance()
                // Setting the lifecycle owner lets LiveData used by the layout's bindings refresh
                // the views while this activity is active.
                lifecycleOwner = this@SentinelTutorialActivity
            }


        // With no extras or no such key, the STEPS variant is used.
        tutoType = (intent.extras?.getSerializable("extra_sentinel_tuto_type") ?: SentinelTutoType.STEPS) as SentinelTutoType

        binding.tutoType = tutoType
    }
}
