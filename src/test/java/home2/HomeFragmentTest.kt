package home2

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.service.ApiService
import app.ui.binding.ListItemBindingBase
import com.beltera.beltera.App
import com.beltera.beltera.R
import com.beltera.beltera.usescase.alerts.startingalert.StartingAlertActivity
import com.beltera.beltera.usescase.main.MainActivity
import com.beltera.domain.model.data.DataLogin
import com.beltera.domain.model.request.RequestAddTrustedPhones
import com.beltera.domain.model.request.RequestStartAlert
import com.beltera.domain.model.request.RequestUpdateUser
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import testing.openMainReadyForAlerts
import testing.idleUntil
import testing.serverCall
import testing.serverHome
import testing.startedActivity
import testing.texts
import testing.useSession

/** J18: the home loads GET user/home and shows a card (with its date) for the SOS alert of someone the user protects. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class HomeFragmentTest {
    @get:Rule val standIn = StandIn()
    private val api = ApiService()
    private val sos = RequestStartAlert(false, false, false, false, false, false, false, cameraPosition = 0)

    /** Berta names the user as her trusted contact and starts an SOS alert; her session is returned. */
    private fun bertaStartsAnAlert(): DataLogin {
        val berta = standIn.signIn("600000002")
        serverCall { api.updateUser(standIn.app, RequestUpdateUser(name = "Berta"), it, configServiceObject = App.serviceConfig) }
        serverCall { api.addTrustedPhones(standIn.app, RequestAddTrustedPhones("+34600000001", "Me"), it, configServiceObject = App.serviceConfig) }
        serverCall { api.startAlert(standIn.app, null, sos, it, configServiceObject = App.serviceConfig) }
        return berta
    }

    /** The card of a protected user's alert shows while it runs and goes at the reload after it ended. */
    @Test
    fun homeShowsProtectedUsersAlert() {
        val berta = bertaStartsAnAlert()
        val hers = standIn.serverHome().alerts!!.single().id
        val me = standIn.signIn("600000001")

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = { controller.get().findViewById<View>(R.id.main_container)!!.texts() }
        // The card of Berta's alert carries the day it started.
        val today = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Date())
        idleUntil { home().any { today in it } }
        // Its title names her.
        assertTrue(home().any { "Berta" in it })

        useSession(berta)
        serverCall { api.cancelAlert(standIn.app, hers.toString(), it, "v1", App.serviceConfig) }
        useSession(me)
        controller.pause().resume()
        idleUntil { home().none { today in it } }
    }

    /** With the user's own alert first the home selects it; reloaded once it ended, it shows the protected user's alert. */
    @Test
    fun theOwnAlertFirstIsSelectedAndAReloadAfterItEndedShowsTheProtectedUsersAlert() {
        val me = standIn.signIn("600000001")
        serverCall { api.startAlert(standIn.app, null, sos, it, configServiceObject = App.serviceConfig) }
        val own = standIn.serverHome().alerts!!.single().id
        bertaStartsAnAlert()
        useSession(me)

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = { controller.get().findViewById<View>(R.id.main_container)!!.texts() }
        val today = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Date())
        idleUntil { api.getAlertRunning(standIn.app) }
        shadowOf(Looper.getMainLooper()).idle()
        // The first load lists the user's own alert first: no card for Berta's.
        assertFalse(home().any { today in it })
        serverCall { api.cancelAlert(standIn.app, own.toString(), it, "v1", App.serviceConfig) }
        controller.pause().resume()
        // Her card carries the day it started.
        idleUntil { home().any { today in it } }
    }

    /** J18: the home's SOS control starts the countdown (not a test alert). */
    @Test
    fun sosControlStartsTheSosCountdown() {
        val activity = standIn.openMainReadyForAlerts().get()
        val fm = activity.supportFragmentManager
        idleUntil { (fm.findFragmentById(R.id.main_container) as? HomeFragment)?.view != null }
        val controls = DataBindingUtil.findBinding<ListItemBindingBase>(fm.findFragmentById(R.id.main_container)!!.requireView())!!
        controls.imageTwo.performClick()
        assertFalse(startedActivity(StartingAlertActivity::class.java).getBooleanExtra("extra_test_alert", true))
    }
}
