package alerts.history

import app.service.ApiService
import com.beltera.beltera.App
import com.beltera.beltera.R
import com.beltera.beltera.usescase.main.MainActivity
import com.beltera.domain.model.request.RequestStartAlert
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.StandIn
import testing.idleUntil
import testing.serverCall

/** J21: the menu's history row opens the alert history, which lists the user's alerts from the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class AlertsHistoryFragmentTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun listsUsersAlerts() {
        standIn.signIn()
        serverCall {
            ApiService().startAlert(standIn.app, null, RequestStartAlert(false, false, false, false, false, false, false, cameraPosition = 0),
                it, configServiceObject = App.serviceConfig)
        }
        App.ready = false
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // What the menu's row does (home.HomeFragment.onPrivacyClick).
        val history = AlertsHistoryFragment()
        activity.scopeHolder.navigateTo(history, true, null, R.id.main_container)
        idleUntil { history.view != null && history.binding.itemList.childCount == 1 }
    }
}
