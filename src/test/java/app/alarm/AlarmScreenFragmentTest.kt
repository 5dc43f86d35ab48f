package app.alarm

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.network.ProgressObserver
import app.service.ApiService
import com.beltera.beltera.App
import com.beltera.beltera.R
import com.beltera.beltera.usescase.alerts.startingalert.StartingAlertActivity
import com.beltera.beltera.usescase.main.MainActivity
import com.beltera.domain.model.data.DataHome
import com.beltera.domain.model.response.ResponseGlobal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.StandIn
import testing.idleUntil
import testing.runUntil
import testing.serverCall

/** J54: a night alarm armed on the server shows its running screen from the home; stopping it ends it on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class AlarmScreenFragmentTest {
    @get:Rule val standIn = StandIn()

    private fun FragmentManager.find(): AlarmScreenFragment? =
        fragments.firstNotNullOfOrNull { it as? AlarmScreenFragment ?: it.childFragmentManager.find() }

    private fun View.withText(text: String): View? =
        if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(text) } }

    /** The night alarm the server keeps for the user (home data idAlarm). */
    private fun serverAlarm(): Int {
        var home: DataHome? = null
        ApiService().home(standIn.app, object : ProgressObserver<Any>() {
            override fun handleData(data: Any) { home = (data as ResponseGlobal<*>).data as DataHome }
        }, configServiceObject = App.serviceConfig)
        idleUntil { home != null }
        return home!!.idAlarm
    }

    /** Arms the night alarm on the server as the app's request does, and opens the home. */
    private fun openRunningAlarm(): AlarmScreenFragment {
        standIn.signIn()
        serverCall { ApiService().startAlarm(standIn.app, it, configServiceObject = App.serviceConfig) }
        // With a protector, the home's first load (once per launch) doesn't send the user to the trusted phones instead.
        ApiService().setHasProtectors(standIn.app, true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runUntil(timeoutMs = 30_000) { main.supportFragmentManager.find()?.view != null }
        return main.supportFragmentManager.find()!!
    }

    private fun tapStopAndConfirm(fragment: AlarmScreenFragment) {
        val stop = fragment.requireView().withText(standIn.app.getString(R.string.action_list_first_button)) as Button
        val before = ShadowDialog.getLatestDialog()
        stop.performClick()
        runUntil { ShadowDialog.getLatestDialog().let { it !== before && it?.findViewById<View>(R.id.actionButton) != null } }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.actionButton)!!.performClick()
    }

    @Test
    fun armedAlarmShowsAndStoppingItEndsItOnTheServer() {
        val fragment = openRunningAlarm()
        val id = serverAlarm()
        assertNotEquals(0, id)
        assertEquals(id, ApiService().getIdAlarmRunning(standIn.app))
        tapStopAndConfirm(fragment)
        runUntil { ApiService().getIdAlarmRunning(standIn.app) == 0 }
        assertEquals(0, serverAlarm())
    }

    @Test
    fun stopTheServerRefusesKeepsTheAlarmAndTheSosImageStartsAnAlert() {
        val fragment = openRunningAlarm()
        val id = serverAlarm()
        // Another account's session: the server knows no such alarm for it and answers with an error.
        standIn.signIn("600000009")
        tapStopAndConfirm(fragment)
        runUntil { fragment.childFragmentManager.fragments.isNotEmpty() }
        assertEquals(id, ApiService().getIdAlarmRunning(standIn.app))

        // With Do-Not-Disturb access and the alert permissions granted, the SOS image opens the alert.
        val app = standIn.app
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationPolicyAccessGranted(true)
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.READ_PHONE_STATE,
            android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA, android.Manifest.permission.BLUETOOTH_SCAN,
            android.Manifest.permission.POST_NOTIFICATIONS, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val sos = fragment.requireView().withText(app.getString(R.string.sos))!!.parent as ViewGroup
        sos.getChildAt(0).performClick()
        var started: android.content.Intent? = null
        runUntil { shadowOf(app).nextStartedActivity?.let { if (it.component?.className == StartingAlertActivity::class.java.name) started = it }; started != null }
        assertEquals(false, started!!.getBooleanExtra("extra_test_alert", true))
        assertEquals(0, started!!.getIntExtra("extra_camera_position", -1))
    }
}
