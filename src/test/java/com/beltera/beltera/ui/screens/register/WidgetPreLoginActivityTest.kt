package com.beltera.beltera.ui.screens.register

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.databinding.DataBindingUtil
import app.permission.PermissionsSheet
import java.time.Duration
import app.service.ApiService
import app.ui.binding.AlertCardBinding
import com.beltera.beltera.foregroundservice.ForegroundService
import com.beltera.beltera.usescase.main.MainActivity
import com.beltera.beltera.usescase.permissions.SosPermissionsInfoActivity
import com.beltera.beltera.usescase.widget.ResizableWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.StandIn
import testing.composeNodes
import testing.rebuild
import testing.runUntil
import testing.signInPremium

/** J4: the widget and permission onboarding the paywall opens after a promo code. */
@RunWith(RobolectricTestRunner::class)
class WidgetPreLoginActivityTest {
    @get:Rule val standIn = StandIn()
    private lateinit var screen: ActivityController<WidgetPreLoginActivity>

    private fun open(): WidgetPreLoginActivity {
        standIn.signInPremium("600123480")
        ApiService().setHasPendingPermissions(standIn.app, true)
        screen = Robolectric.buildActivity(WidgetPreLoginActivity::class.java, Intent()).setup()
        val activity = screen.get()
        runUntil { activity.supportFragmentManager.findFragmentByTag("PermissionBottomSheet") != null }
        return activity
    }

    /** Accepts the permission sheet and answers the runtime request as the user does; returns the permissions asked. */
    private fun acceptSheet(activity: WidgetPreLoginActivity, grant: Boolean): Array<String> {
        val sheet = activity.supportFragmentManager.findFragmentByTag("PermissionBottomSheet") as PermissionsSheet
        DataBindingUtil.getBinding<AlertCardBinding>(sheet.requireView())!!.actionButton.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        if (grant) shadowOf(standIn.app).grantPermissions(*request.requestedPermissions)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        return request.requestedPermissions
    }

    /** Taps the screen's one button (the Compose node with a click action and a text). */
    private fun tapButton(activity: WidgetPreLoginActivity) {
        val button = composeNodes(activity.window.decorView).first {
            it.config.contains(SemanticsActions.OnClick) && it.config.contains(SemanticsProperties.Text)
        }
        button.config[SemanticsActions.OnClick].action!!()
    }

    private fun startedActivities(): List<Intent> =
        generateSequence { shadowOf(standIn.app).nextStartedActivity }.toList()

    @Test
    fun grantingThePermissionsStartsProtectionAndThePlacedWidgetLeadsHome() {
        open()
        // A rotation rebuilds the screen with the sheet open; its accept still asks for the permissions.
        screen = rebuild(screen)
        val activity = screen.get()
        runUntil { activity.supportFragmentManager.findFragmentByTag("PermissionBottomSheet")?.view != null }
        assertTrue(acceptSheet(activity, grant = true).isNotEmpty())
        runUntil { shadowOf(standIn.app).peekNextStartedService() != null }
        assertEquals(ForegroundService::class.java.name, shadowOf(standIn.app).nextStartedService.component!!.className)
        assertFalse(ApiService().getHasPendingPermissions(standIn.app))
        // The button asks the launcher to pin the widget; the user places it and comes back.
        val widgets = shadowOf(AppWidgetManager.getInstance(standIn.app)).apply { setRequestPinAppWidgetSupported(true) }
        tapButton(activity)
        screen.pause()
        widgets.bindAppWidgetId(1, ComponentName(standIn.app, ResizableWidget::class.java))
        screen.resume()
        shadowOf(Looper.getMainLooper()).idle()
        tapButton(activity)
        runUntil { startedActivities().any { it.component?.className == MainActivity::class.java.name } }
        assertTrue(ApiService().getWidgetAdded(standIn.app))
    }

    @Test
    fun aDeniedPermissionOpensItsInfoAndAMissingWidgetIsNotSkipped() {
        val activity = open()
        acceptSheet(activity, grant = false)
        // Past the 300 ms after which granted permissions would have started the service.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val info = startedActivities().single { it.component?.className == SosPermissionsInfoActivity::class.java.name }
        assertEquals(SosPermissionsInfoActivity::class.java.name, info.component!!.className)
        assertTrue(info.getBooleanExtra("extra_permissions_location", false))
        assertNull(shadowOf(standIn.app).peekNextStartedService())
        assertTrue(ApiService().getHasPendingPermissions(standIn.app))
        // No widget yet, on a launcher that can't pin one: the button says so and stays here.
        tapButton(activity)
        runUntil { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(startedActivities().none { it.component?.className == MainActivity::class.java.name })
        assertFalse(ApiService().getWidgetAdded(standIn.app))
    }
}
