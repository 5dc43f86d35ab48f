package app.zallarel

import android.view.View
import app.service.ApiService
import com.beltera.beltera.App
import com.beltera.beltera.R
import com.beltera.beltera.usescase.main.MainActivity
import com.beltera.domain.model.request.RequestAddTrustedPhones
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.StandIn
import testing.idleUntil
import testing.serverCall
import testing.texts

/** J27: the trusted-contacts screen lists the contacts the server keeps for the user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ZallaRelFragmentTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun listsServerTrustedContacts() {
        standIn.signIn()
        serverCall { ApiService().addTrustedPhones(standIn.app, RequestAddTrustedPhones("+34600000003", "Carla"), it, configServiceObject = App.serviceConfig) }
        App.ready = false
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // What the menu's invite row does (home.HomeFragment.onInviteClick).
        ApiService().setTrustPhonesFirstTime(activity)
        activity.scopeHolder.navigateTo(ZallaRelFragment(), true, null, R.id.main_container)
        idleUntil { activity.findViewById<View>(R.id.main_container)!!.texts().any { "Carla" in it } }
    }
}
