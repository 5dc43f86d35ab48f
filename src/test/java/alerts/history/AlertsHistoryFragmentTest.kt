package alerts.history

import adapters.StringCache
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.service.ApiService
import app.ui.ActionDialogFragment
import app.ui.binding.AlertItemBinding3
import com.beltera.beltera.App
import com.beltera.beltera.R
import com.beltera.beltera.usescase.main.MainActivity
import com.beltera.domain.model.dto.Alert
import com.beltera.domain.model.request.RequestStartAlert
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import testing.StandIn
import testing.idleUntil
import testing.myAlerts
import testing.rebuild
import testing.serverCall

/** J21: the menu's history row opens the alert history, which lists the user's alerts from the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class AlertsHistoryFragmentTest {
    @get:Rule val standIn = StandIn()

    /** Signs in with one alert and opens the history as the menu's row does (home.HomeFragment.onPrivacyClick). */
    private fun openHistory(): Pair<ActivityController<MainActivity>, AlertsHistoryFragment> {
        standIn.signIn()
        serverCall {
            ApiService().startAlert(standIn.app, null, RequestStartAlert(false, false, false, false, false, false, false, cameraPosition = 0),
                it, configServiceObject = App.serviceConfig)
        }
        App.ready = false
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val history = AlertsHistoryFragment()
        controller.get().scopeHolder.navigateTo(history, true, null, R.id.main_container)
        idleUntil { history.view != null && history.binding.itemList.childCount == 1 }
        return controller to history
    }

    /** Taps the row's lock icon and waits for the dialog it opens. */
    private fun askToLock(history: AlertsHistoryFragment): ActionDialogFragment {
        DataBindingUtil.getBinding<AlertItemBinding3>(history.binding.itemList.getChildAt(0))!!.avatarImage.performClick()
        idleUntil { history.childFragmentManager.fragments.any { it is ActionDialogFragment && it.view != null } }
        return history.childFragmentManager.fragments.last { it is ActionDialogFragment } as ActionDialogFragment
    }

    private fun View.withText(text: String): View? =
        if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(text) } }

    @Test
    fun listsUsersAlerts() {
        openHistory()
    }

    /** A rotation rebuilds the app with the lock dialog open (the main screen starts again at home); a lock confirmed in the history opened again reaches the server. */
    @Test
    fun aLockConfirmedInItsDialogReachesTheServerAlsoAfterARotation() {
        val (first, history) = openHistory()
        askToLock(history)
        val again = AlertsHistoryFragment()
        rebuild(first).get().scopeHolder.navigateTo(again, true, null, R.id.main_container)
        idleUntil { again.view != null && again.binding.itemList.childCount == 1 }
        askToLock(again).requireView().withText(StringCache.getInstance().getTranslation(R.string.ok))!!.performClick()
        idleUntil { (standIn.myAlerts().single() as Alert).blocked }
    }
}
