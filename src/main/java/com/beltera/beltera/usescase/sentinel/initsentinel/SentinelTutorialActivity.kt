package com.beltera.beltera.usescase.sentinel.initsentinel

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import bi.Copies
import com.beltera.safy.R
import qh.SentinelTutoType
import uf.ActivitySentinelTutorialBinding
import xf.BaseActivity

class SentinelTutorialActivity : BaseActivity() {

    private lateinit var binding: ActivitySentinelTutorialBinding
    private lateinit var tutoType: SentinelTutoType

    override fun initView() {
        binding = DataBindingUtil.setContentView<ActivitySentinelTutorialBinding>(
            this,
            R.layout.activity_sentinel_tutorial
        )
            .apply {
                copies = Copies.getInstance()
                // Needed so LiveData bound in the layout updates the views.
                lifecycleOwner = this@SentinelTutorialActivity
            }


        // Without the extra, the tutorial falls back to STEPS; a Serializable of another type
        // throws ClassCastException here.
        tutoType = (intent.extras?.getSerializable("extra_sentinel_tuto_type") ?: SentinelTutoType.STEPS) as SentinelTutoType

        binding.tutoType = tutoType
    }
}
