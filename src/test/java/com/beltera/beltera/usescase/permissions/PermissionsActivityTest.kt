package com.beltera.beltera.usescase.permissions

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.databinding.DataBindingUtil
import app.permission.PermissionFragment
import app.ui.binding.DetailsBaseBinding
import com.beltera.beltera.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn

/** J15: the permission fix, opened as the permissions tab opens it while the overlay permission is missing. */
@RunWith(RobolectricTestRunner::class)
class PermissionsActivityTest {
    @get:Rule val standIn = StandIn()

    private val overlaySettings get() = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${standIn.app.packageName}"))

    private fun open(): PermissionsActivity {
        val activity = Robolectric.buildActivity(PermissionsActivity::class.java,
            Intent(standIn.app, PermissionsActivity::class.java).putExtra("extra_overlay_permission", true)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Taps the fragment's button. */
    private fun tapFix(activity: PermissionsActivity) {
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.screen) as PermissionFragment
        assertEquals(activity.getString(R.string.notification_overlay_permission_hint),
            DataBindingUtil.getBinding<DetailsBaseBinding>(fragment.requireView())!!.tvSubtitle.text.toString())
        DataBindingUtil.getBinding<DetailsBaseBinding>(fragment.requireView())!!.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun grantingTheOverlayInSettingsClosesTheScreen() {
        shadowOf(standIn.app.packageManager).addResolveInfoForIntent(overlaySettings,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "Settings" } })
        val activity = open()
        tapFix(activity)
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(overlaySettings.action, settings.intent.action)
        assertEquals(overlaySettings.data, settings.intent.data)

        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aCancelledReturnStaysAndWithoutASettingsScreenItCloses() {
        shadowOf(standIn.app.packageManager).addResolveInfoForIntent(overlaySettings,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "Settings" } })
        val activity = open()
        tapFix(activity)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertFalse(activity.isFinishing)

        shadowOf(standIn.app.packageManager).removeResolveInfosForIntent(overlaySettings, "com.android.settings")
        tapFix(activity)
        assertTrue(activity.isFinishing)
    }
}
