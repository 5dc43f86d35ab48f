package com.beltera.beltera.usescase.permissions

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import adapters.getMissingPermissions
import app.service.ApiService
import com.beltera.beltera.foregroundservice.ForegroundService
import com.beltera.beltera.usescase.main.MainActivity
import com.beltera.domain.model.dto.PermissionType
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
import testing.texts

/** J13: the runtime-permission screen, opened as the main screen opens it (extra_go_to_permissions). */
@RunWith(RobolectricTestRunner::class)
class PendingPermissionsActivityTest {
    @get:Rule val standIn = StandIn()

    private fun open(): PendingPermissionsActivity = Robolectric.buildActivity(PendingPermissionsActivity::class.java,
        Intent(standIn.app, PendingPermissionsActivity::class.java).putExtra("extra_back_to_home", true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get()

    private fun View.buttons(): List<Button> = when (this) {
        is Button -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).buttons() }
        else -> emptyList()
    }

    /** Taps the request button; the host asks the user, who grants all but [denied]; the answer comes back. */
    private fun requestAndAnswer(activity: PendingPermissionsActivity, denied: String? = null) {
        activity.binding.positiveButton.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        val asked = request.requestedPermissions
        assertEquals(activity.getMissingPermissions().toList(), asked.toList())
        shadowOf(standIn.app).grantPermissions(*asked.filter { it != denied }.toTypedArray())
        activity.onRequestPermissionsResult(request.requestCode, asked,
            asked.map { if (it == denied) PackageManager.PERMISSION_DENIED else PackageManager.PERMISSION_GRANTED }.toIntArray())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun grantingAllStartsProtectionAndContinueOpensMain() {
        ApiService().setHasPendingPermissions(standIn.app, true)
        val activity = open()
        assertEquals(PermissionType.RUNTIME, activity.binding.permission.type)

        requestAndAnswer(activity)

        assertEquals(2, activity.viewModel.currentStep.value)
        assertEquals(ForegroundService::class.java.name, shadowOf(standIn.app).nextStartedService.component!!.className)
        assertEquals(false, ApiService().getHasPendingPermissions(standIn.app))
        // The screen shows the second step.
        assertTrue("2" in activity.binding.root.texts())
        // The other button goes on.
        activity.binding.root.buttons().single { it !== activity.binding.positiveButton }.performClick()
        val main = nextStarted()!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun aDenialOpensTheExplainerForThatPermissionAndNothingStarts() {
        ApiService().setHasPendingPermissions(standIn.app, true)
        val activity = open()

        requestAndAnswer(activity, denied = android.Manifest.permission.CAMERA)

        val info = nextStarted()!!
        assertEquals(SosPermissionsInfoActivity::class.java.name, info.component!!.className)
        assertTrue(info.getBooleanExtra("extra_permissions_camera", false))
        assertEquals(1, activity.viewModel.currentStep.value)
        assertEquals(null, shadowOf(standIn.app).nextStartedService)
        assertEquals(true, ApiService().getHasPendingPermissions(standIn.app))
        // Leaving the screen (its toolbar's back) goes home, as extra_back_to_home asks.
        activity.handleBack(activity)
        val home = nextStarted()!!
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
