package com.beltera.beltera.usescase.tutorials

import androidx.databinding.DataBindingUtil
import com.beltera.safy.R
import com.beltera.beltera.databinding.ActivityTutorialFixedNotiBinding
import com.beltera.beltera.globals.BaseActivity
import com.beltera.beltera.globals.replaceFragment

class TutorialFixedNotification : BaseActivity() {

    private lateinit var binding: ActivityTutorialFixedNotiBinding

    override fun setUpLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutorial_fixed_noti)
        binding.setView(this)
        // TutorialFragment supplies the tutorial content; this activity only provides the
        // container it is placed in.
        currentFragmentManager.replaceFragment(TutorialFragment(), R.id.containerTutorial)
    }
}
