package com.beltera.beltera.usescase.prevalert.prevalertrunning

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.network.ProgressObserver
import app.service.ApiService
import app.ui.binding.ActionButtonsBaseBinding
import com.beltera.beltera.App
import com.beltera.beltera.usescase.alerts.detail.AlertDetailActivity
import com.beltera.beltera.usescase.main.MainActivity
import com.beltera.beltera.usescase.prevalert.initprevalert.StartingPrevAlertActivity
import com.beltera.beltera.usescase.runalert.BluetoothService
import com.beltera.beltera.usescase.runalert.LocationService
import com.beltera.domain.model.data.DataHome
import com.beltera.domain.model.response.ResponseGlobal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import testing.serverHome
import testing.idleUntil
import testing.rebuild
import testing.runUntil
import testing.startedActivity
import testing.serverCall
import java.time.Duration

/** J47: the running pre-alert as its countdown opens it: the time left counts down, cancelling ends it and its services, at zero an SOS starts. */
@RunWith(RobolectricTestRunner::class)
class RunningPrevalertActivityTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun countsDownAndCancelEndsThePreAlert() {
        val activity = openRunningPrevalert().get()
        val binding = activity.binding as binding.RunningPrevalertBinding
        // The location and Bluetooth services the pre-alert started; the Bluetooth scan starts 10 s later.
        shadowOf(standIn.app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf((standIn.app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        val started = generateSequence { shadowOf(standIn.app).nextStartedService }.toList()
        val services = listOf(LocationService::class.java, BluetoothService::class.java).map { type ->
            Robolectric.buildService(type, started.first { it.component?.className == type.name }).create().startCommand(0, 1).get()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        runUntil { binding.timeText.text.isNotEmpty() }
        val first = binding.timeText.text.toString()
        assertTrue(first, first.matches(Regex("00:(0[0-2]|1[0-5]):\\d\\d")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNotEquals(first, binding.timeText.text.toString())

        binding.confirmButton.performClick()
        sheet(activity, "customBottomSheet").firstButton.performClick()
        runUntil { standIn.serverHome().preventiveAlerts.isNullOrEmpty() }
        startedActivity(MainActivity::class.java)
        assertFalse(ApiService().getPrevAlertRunning(standIn.app))
        idleUntil { services.all { shadowOf(it).isStoppedBySelf } }
    }

    @Test
    fun cancelThatIsDeclinedOrRefusedKeepsThePreAlert() {
        val activity = openRunningPrevalert().get()
        val binding = activity.binding as binding.RunningPrevalertBinding
        // Declining the sheet leaves the pre-alert running on the server.
        binding.confirmButton.performClick()
        sheet(activity, "customBottomSheet").secondButton.performClick()
        idleUntil { true }
        assertEquals(1, standIn.serverHome().preventiveAlerts?.size)

        // Once the server has ended it elsewhere, the cancel is refused: it stays running here and the screen stays.
        val id = ApiService().getIdAlertRunning(standIn.app)
        assertNull(serverCall { ApiService().cancelPrevAlert(standIn.app, id.toString(), it, "v1", App.serviceConfig) })
        binding.confirmButton.performClick()
        sheet(activity, "customBottomSheet").firstButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(generateSequence { shadowOf(standIn.app).nextStartedActivity }.none { it.component?.className == MainActivity::class.java.name })
        assertTrue(ApiService().getPrevAlertRunning(standIn.app))
    }

    /** A rotation with the cancel sheet open closes it (its actions were the old screen's), and the screen's cancel asks again. */
    @Test
    fun aRotationClosesTheCancelSheet() {
        val screen = openRunningPrevalert()
        (screen.get().binding as binding.RunningPrevalertBinding).confirmButton.performClick()
        sheet(screen.get(), "customBottomSheet")
        val activity = rebuild(screen).get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("customBottomSheet"))
        (activity.binding as binding.RunningPrevalertBinding).confirmButton.performClick()
        sheet(activity, "customBottomSheet").firstButton.performClick()
        runUntil { standIn.serverHome().preventiveAlerts.isNullOrEmpty() }
    }

    @Test
    fun atZeroTheSosStarts() {
        openRunningPrevalert()
        // The looper's clock runs on until the countdown ends and the SOS screen opens.
        var sos: Intent? = null
        runUntil(timeoutMs = 60_000, stepMs = 5_000) {
            sos = generateSequence { shadowOf(standIn.app).nextStartedActivity }.firstOrNull { it.component?.className == AlertDetailActivity::class.java.name }
            sos != null
        }
        // The SOS the server started is the one the app now runs.
        idleUntil { standIn.serverHome().alerts?.singleOrNull()?.id == ApiService().getIdAlertRunning(standIn.app) }
        assertTrue(ApiService().getAlertRunning(standIn.app))
        assertFalse(ApiService().getPrevAlertRunning(standIn.app))
        // The SOS continues the pre-alert: none is left running on the server.
        assertTrue(standIn.serverHome().preventiveAlerts.isNullOrEmpty())
    }

    /** Starts a pre-alert from its countdown (as J46) and opens the screen it leads to. */
    private fun openRunningPrevalert(): ActivityController<RunningPrevalertActivity> {
        standIn.signIn()
        Robolectric.buildActivity(StartingPrevAlertActivity::class.java,
            Intent(standIn.app, StartingPrevAlertActivity::class.java)
                .putExtra("extra_camera_position", 0).putExtra("extra_vibrate", true)).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        val intent = startedActivity(RunningPrevalertActivity::class.java)
        return Robolectric.buildActivity(RunningPrevalertActivity::class.java, intent).setup()
    }

    private fun sheet(activity: RunningPrevalertActivity, tag: String): ActionButtonsBaseBinding {
        idleUntil { activity.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return DataBindingUtil.getBinding(activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView())!!
    }
}
