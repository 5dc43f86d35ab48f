package com.beltera.beltera.usescase.permissions

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.widget.Button
import app.service.ApiService
import com.beltera.beltera.foregroundservice.ForegroundService
import com.beltera.beltera.usescase.main.MainActivity
import com.beltera.domain.model.dto.PermissionType
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import testing.StandIn
import testing.nextStarted

/** J12: the special-permission wizard, opened as the important-tasks screen opens it (extra_back_to_home). */
@RunWith(RobolectricTestRunner::class)
class SpecialPermissionsActivityTest {
    @get:Rule val standIn = StandIn()

    private val notifications get() = standIn.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** Lets the device's settings screens for both steps resolve, as on a phone. */
    private fun settingsScreensExist() {
        val pm = shadowOf(standIn.app.packageManager)
        listOf(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS),
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${standIn.app.packageName}"))).forEach {
            pm.addResolveInfoForIntent(it, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "Settings" } })
        }
    }

    private fun open(backToHome: Boolean): SpecialPermissionsActivity {
        val intent = Intent(standIn.app, SpecialPermissionsActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (backToHome) intent.putExtra("extra_back_to_home", true)
        return Robolectric.buildActivity(SpecialPermissionsActivity::class.java, intent).setup().get()
    }

    /** Taps the step's button and the sheet's "go to settings"; returns the settings screen opened for a result. */
    private fun goToSettings(activity: SpecialPermissionsActivity): Intent {
        activity.binding.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("customBottomSheet") as androidx.fragment.app.DialogFragment
        sheet.dialog!!.findViewById<Button>(com.beltera.beltera.R.id.firstButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivityForResult.intent
    }

    /** Comes back from the settings screen; the wizard checks again 500 ms later. */
    private fun backFromSettings(activity: SpecialPermissionsActivity, settings: Intent) {
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    @Test
    fun grantingEachStepInTurnReturnsToHome() {
        settingsScreensExist()
        ApiService().setHasPendingPermissions(standIn.app, true)
        val activity = open(backToHome = true)
        assertEquals(PermissionType.NOT_DISTURB, activity.binding.permission.type)
        assertEquals("2", activity.binding.text)

        val policy = goToSettings(activity)
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, policy.action)
        shadowOf(notifications).setNotificationPolicyAccessGranted(true)
        backFromSettings(activity, policy)
        assertEquals(PermissionType.OVERLAY, activity.binding.permission.type)
        assertEquals(2, activity.viewModel.currentStep.value)

        val overlay = goToSettings(activity)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.action)
        ShadowSettings.setCanDrawOverlays(true)
        backFromSettings(activity, overlay)

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(ForegroundService::class.java.name, shadowOf(standIn.app).nextStartedService.component!!.className)
        assertFalse(ApiService().getHasPendingPermissions(standIn.app))
    }

    @Test
    fun aStepLeftUngrantedStaysAndLeavingTellsTheCallerItIsUnfinished() {
        settingsScreensExist()
        val activity = open(backToHome = true)
        val policy = goToSettings(activity)
        backFromSettings(activity, policy)
        assertEquals(PermissionType.NOT_DISTURB, activity.binding.permission.type)
        assertEquals(1, activity.viewModel.currentStep.value)
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun withNothingMissingAndNoCallerItOpensMainInANewTask() {
        shadowOf(notifications).setNotificationPolicyAccessGranted(true)
        ShadowSettings.setCanDrawOverlays(true)
        open(backToHome = false)
        val main = nextStarted()!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
