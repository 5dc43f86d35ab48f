package home2

import android.view.View
import app.service.ApiService
import com.beltera.beltera.App
import com.beltera.beltera.R
import com.beltera.beltera.usescase.main.MainActivity
import com.beltera.domain.model.request.RequestAddTrustedPhones
import com.beltera.domain.model.request.RequestStartAlert
import com.beltera.domain.model.request.RequestUpdateUser
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.StandIn
import testing.idleUntil
import testing.serverCall
import testing.texts

/** J18: the home loads GET user/home and shows a card for the SOS alert of someone the user protects. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun homeShowsProtectedUsersAlert() {
        val api = ApiService()
        // Berta names the user as her trusted contact and starts an SOS alert.
        standIn.signIn("600000002")
        serverCall { api.updateUser(standIn.app, RequestUpdateUser(name = "Berta"), it, configServiceObject = App.serviceConfig) }
        serverCall { api.addTrustedPhones(standIn.app, RequestAddTrustedPhones("+34600000001", "Me"), it, configServiceObject = App.serviceConfig) }
        serverCall {
            api.startAlert(standIn.app, null, RequestStartAlert(false, false, false, false, false, false, false, cameraPosition = 0),
                it, configServiceObject = App.serviceConfig)
        }
        standIn.signIn("600000001")

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.findViewById<View>(R.id.main_container)!!.texts().any { "Berta" in it } }
    }
}
