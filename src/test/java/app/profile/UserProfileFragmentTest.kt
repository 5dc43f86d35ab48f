package app.profile

import android.view.View
import app.service.ApiService
import com.beltera.beltera.App
import com.beltera.beltera.R
import com.beltera.beltera.usescase.main.MainActivity
import com.beltera.domain.model.request.RequestUpdateUser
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

/** J23: the menu's profile row opens the profile, which shows the user from GET user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class UserProfileFragmentTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun profileShowsServerUser() {
        standIn.signIn()
        serverCall { ApiService().updateUser(standIn.app, RequestUpdateUser(name = "Ana", city = "Bilbao"), it, configServiceObject = App.serviceConfig) }
        App.ready = false // the once-per-launch trusted-contacts prompt is past
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // What the menu's profile row does (home.HomeFragment.showFragment).
        activity.scopeHolder.navigateTo(UserProfileFragment(), true, null, R.id.main_container)
        idleUntil { activity.findViewById<View>(R.id.main_container)!!.texts().any { "Bilbao" in it } }
    }
}
