package com.beltera.beltera.usescase.refreshServices

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.ActionDialogFragment
import com.beltera.beltera.R
import com.beltera.beltera.usescase.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import testing.idleUntil

/** J57: refreshing the services runs its progress to the end, and its dialog's OK goes back home. */
@RunWith(RobolectricTestRunner::class)
class RefreshServicesActivityTest {
    @get:Rule val standIn = StandIn()

    private fun View.withText(text: String): View? =
        if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(text) } }

    @Test
    fun progressReachesTheEndAndOkGoesHome() {
        standIn.signIn()
        val app = standIn.app
        // As MainActivity opens it for extra_update_services.
        val activity = Robolectric.buildActivity(RefreshServicesActivity::class.java,
            Intent(app, RefreshServicesActivity::class.java).putExtra("extra_back_to_home", true)).setup().get()
        idleUntil(30_000) { activity.supportFragmentManager.fragments.any { it is ActionDialogFragment && it.view != null } }
        assertEquals(String.format(app.getString(R.string.service_refresh_status_format), 100),
            activity.findViewById<TextView>(R.id.textRefreshTitle)!!.text.toString())
        val dialog = activity.supportFragmentManager.fragments.first { it is ActionDialogFragment }
        dialog.requireView().withText(app.getString(R.string.button_ok))!!.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
