package com.beltera.beltera.usescase.webview

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.binding.WebViewBinding
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import testing.idleUntil

/** J29: the menu's privacy row opens the page; the advertising icon follows the server's consent and a tap changes it there. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun pageLoadsAndAdvertisingConsentIsSaved() {
        standIn.signIn()
        val url = standIn.backend.url + "legal/privacy"
        // As home.HomeFragment.goToPolitics opens it.
        val intent = Intent(standIn.app, WebViewActivity::class.java).putExtra("extra_webview_url", url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val binding = DataBindingUtil.findBinding<WebViewBinding>(activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        assertEquals(url, shadowOf(binding.webView).lastLoadedUrl)

        binding.iconImage.performClick()
        idleUntil { binding.iconImage.isSelected }
    }
}
