/*
 * Runs a paged onboarding tutorial with a tab indicator and then hands over to RegisterActivity.
 * An analytics event is sent for each page shown and for the page on which the user leaves. The
 * back action and a tap on next from the final page both end in skipTutorial. That way the page
 * the user left from is reported before registration starts as a new task.
 */
package com.beltera.beltera.usescase.login.logintutorial

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.beltera.beltera.R
import app.ui.binding.LoginTutorialBaseBinding
import app.ui.BaseActivity
import com.beltera.beltera.ui.screens.register.RegisterActivity
import adapters.StringCache
import adapters.TutorialPagerAdapter
import adapters.sendAnalyticsEvents

class LoginTutorialActivity : BaseActivity() {

    private lateinit var binding: LoginTutorialBaseBinding

    override fun setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_tutorial)
        binding.setViewModel(StringCache.getInstance())

        binding.viewPager.adapter = TutorialPagerAdapter(this)
        // The tab configuration callback does nothing, so the tabs get no text or icon and only
        // mark the position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()
        addPageTracking()
    }

    override fun handleBack(context: Context) {
        skipTutorial(binding.root)
    }

    /**
     * This moves forward one page, and on the last page it leaves instead. With a count of 4,
     * positions 0 to 2 go to the next page and position 3 calls skipTutorial.
     */
    fun next(view: View) {
        val adapter = binding.viewPager.adapter

        // When the pager has no adapter, a tap does nothing.
        if (adapter != null) {

            val count: Int = adapter.itemCount

            if (binding.viewPager.currentItem < count -1)
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            else skipTutorial(binding.root)
        }
    }

    private fun skipTutorial(view: View) {
        // Only positions 0 to 3 have an event; any other position sends nothing but still moves on
        // to registration.
        when (binding.viewPager.currentItem) {
            0 -> sendAnalyticsEvents("SAFY_EVENT_Omitir_1")
            1 -> sendAnalyticsEvents("SAFY_EVENT_Omitir_2")
            2 -> sendAnalyticsEvents("SAFY_EVENT_Omitir_3")
            3 -> sendAnalyticsEvents("SAFY_EVENT_Omitir_4")
        }
        // CLEAR_TASK combined with NEW_TASK empties the current task, so pressing back in
        // RegisterActivity cannot return to the tutorial.
        startActivity(Intent(this, RegisterActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun addPageTracking() {
        binding.viewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            // As with skipping, only pages 0 to 3 are tracked; later positions are selected
            // without an event.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when(position) {
                    0 -> this@LoginTutorialActivity.sendAnalyticsEvents("SAFY_EVENT_Onboarding_1")
                    1 -> this@LoginTutorialActivity.sendAnalyticsEvents("SAFY_EVENT_Onboarding_2")
                    2 -> this@LoginTutorialActivity.sendAnalyticsEvents("SAFY_EVENT_Onboarding_3")
                    3 -> this@LoginTutorialActivity.sendAnalyticsEvents("SAFY_EVENT_Onboarding_4")
                }
            }
        })
    }
}
