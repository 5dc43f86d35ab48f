package com.beltera.beltera.usescase.permissions

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import com.beltera.beltera.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import testing.nextStarted

/** J14: the denied-permission explainer, opened as the runtime-permission screen opens it after a denial. */
@RunWith(RobolectricTestRunner::class)
class SosPermissionsInfoActivityTest {
    @get:Rule val standIn = StandIn()

    private fun open(vararg flags: String): SosPermissionsInfoActivity {
        val intent = Intent(standIn.app, SosPermissionsInfoActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        flags.forEach { intent.putExtra(it, true) }
        val activity = Robolectric.buildActivity(SosPermissionsInfoActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun SosPermissionsInfoActivity.subtitle() = binding().labelFour.text.toString()

    private fun SosPermissionsInfoActivity.binding() = javaClass.getDeclaredField("binding")
        .apply { isAccessible = true }.get(this) as app.ui.binding.ActionBarBindingBase

    @Test
    fun explainsTheDeniedPermissionAndContinueOpensTheAppSettings() {
        val activity = open("extra_permissions_camera")
        assertEquals(activity.getString(R.string.sos_permissions_info_string19), activity.subtitle())
        assertEquals(activity.getString(R.string.sos_permissions_info_string2), activity.binding().labelOne.text.toString())

        activity.binding().actionButton.performClick()

        val settings = nextStarted()!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${activity.packageName}", settings.data.toString())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theFirstFlagWinsAndWithoutOneOnlyTheGeneralSubtitleShows() {
        assertEquals(standIn.app.getString(R.string.sos_permissions_info),
            open("extra_permissions_phone", "extra_permissions_location").subtitle())
        assertEquals(standIn.app.getString(R.string.sos_permissions_info_string27),
            open("extra_permissions_phone", "extra_permissions_notifications").subtitle())
        assertEquals(standIn.app.getString(R.string.sos_permissions_info_string6),
            open("extra_permissions_notifications").subtitle())
        assertEquals(standIn.app.getString(R.string.sos_permissions_info_string10), open().subtitle())
    }
}
