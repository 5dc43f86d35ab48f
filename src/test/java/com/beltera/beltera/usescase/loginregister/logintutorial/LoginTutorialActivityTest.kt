package com.beltera.beltera.usescase.loginregister.logintutorial

import adapters.StringCache
import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.LoginTutorialBaseBinding
import com.beltera.beltera.ui.screens.register.RegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.StandIn
import testing.nextStarted
import testing.runUntil

/** J6: the login tutorial pager; its button pages on and closes the tutorial on the last page. */
@RunWith(RobolectricTestRunner::class)
class LoginTutorialActivityTest {
    @get:Rule val standIn = StandIn()

    private fun <A : android.app.Activity> bindingOf(activity: A): LoginTutorialBaseBinding =
        DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

    @Test
    fun theButtonPagesToTheEndAndThenClosesTheTutorial() {
        val activity = Robolectric.buildActivity(LoginTutorialActivity::class.java, Intent()).setup().get()
        val binding = bindingOf(activity)
        val pages = binding.viewPager.adapter!!.itemCount
        assertTrue(pages > 1)
        for (page in 1 until pages) {
            binding.loginButton.performClick()
            runUntil { activity.viewModel.pageIndex.value == page }
            assertFalse(activity.isFinishing)
        }
        assertEquals(StringCache.getInstance().getTranslation(activity.getString(2131951616)), binding.loginButton.text.toString())
        binding.loginButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theViewModelsPageActionsMoveThePagerAndTheLegacyTutorialLeavesForRegistration() {
        val activity = Robolectric.buildActivity(LoginTutorialActivity::class.java, Intent()).setup().get()
        val binding = bindingOf(activity)
        activity.viewModel.prevPage.invoke()
        assertEquals(0, binding.viewPager.currentItem)
        activity.viewModel.nextPage.invoke()
        runUntil { activity.viewModel.pageIndex.value == 1 }
        assertEquals(StringCache.getInstance().getTranslation(activity.getString(2131952058)), binding.loginButton.text.toString())
        activity.viewModel.prevPage.invoke()
        runUntil { activity.viewModel.pageIndex.value == 0 }

        val legacy = Robolectric.buildActivity(com.beltera.beltera.usescase.login.logintutorial.LoginTutorialActivity::class.java, Intent()).setup().get()
        legacy.next(bindingOf(legacy).root)
        assertEquals(1, bindingOf(legacy).viewPager.currentItem)
        legacy.handleBack(legacy)
        runUntil { nextStarted() != null }
        assertEquals(RegisterActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
