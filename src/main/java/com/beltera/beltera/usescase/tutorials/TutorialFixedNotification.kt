/*
 * Hosts a TutorialFragment: setupViews binds the layout, gives the binding this activity, and then
 * adds the fragment into containerTutorial through scopeHolder, once that container exists.
 */
package com.beltera.beltera.usescase.tutorials

import androidx.databinding.DataBindingUtil
import com.beltera.beltera.R
import com.beltera.beltera.databinding.ActivityTutorialFixedNotiBinding
import app.ui.BaseActivity

class TutorialFixedNotification : BaseActivity() {

    private lateinit var binding: ActivityTutorialFixedNotiBinding

    override fun setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutorial_fixed_noti)
        binding.setView(this)
        scopeHolder.addFragment(TutorialFragment(), R.id.containerTutorial, null)
    }
}
