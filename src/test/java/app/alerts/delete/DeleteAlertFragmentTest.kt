package app.alerts.delete

import adapters.StringCache
import alerts.history.AlertsHistoryFragment
import android.view.MotionEvent
import androidx.databinding.DataBindingUtil
import app.service.ApiService
import app.ui.ActionDialogFragment
import app.ui.binding.AlertItemBaseBinding
import com.beltera.beltera.App
import com.beltera.beltera.R
import com.beltera.beltera.usescase.main.MainActivity
import com.beltera.domain.model.request.PinRequest
import com.beltera.domain.model.request.RequestStartAlert
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.StandIn
import testing.idleUntil
import testing.myAlerts
import testing.serverCall
import testing.texts

/** J22: the delete icon of an alert in the history opens the PIN dialog; the right PIN deletes the alert on the server and from the list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DeleteAlertFragmentTest {
    @get:Rule val standIn = StandIn()

    /** Signs in with a PIN and one alert, opens the history as the menu does and taps the row's delete icon. */
    private fun openDeleteDialog(): Pair<AlertsHistoryFragment, DeleteAlertFragment> {
        val login = standIn.signIn()
        serverCall { ApiService().createPin(standIn.app, PinRequest(login.uuid).apply { pin = "1234" }, it, null, App.serviceConfig) }
        serverCall {
            ApiService().startAlert(standIn.app, null, RequestStartAlert(false, false, false, false, false, false, false, cameraPosition = 0),
                it, configServiceObject = App.serviceConfig)
        }
        App.ready = false
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { ApiService().getHasPin(activity) } // the home has read hasPin from the server
        val history = AlertsHistoryFragment()
        activity.scopeHolder.navigateTo(history, true, null, R.id.main_container)
        idleUntil { history.view != null && history.binding.itemList.childCount == 1 }
        val row = DataBindingUtil.getBinding<AlertItemBaseBinding>(history.binding.itemList.getChildAt(0))!!
        row.statusImage.performClick()
        idleUntil { history.childFragmentManager.fragments.any { it is DeleteAlertFragment && it.view != null } }
        return history to history.childFragmentManager.fragments.filterIsInstance<DeleteAlertFragment>().single()
    }

    @Test
    fun rightPinDeletesAlert() {
        val (history, dialog) = openDeleteDialog()
        // A tap on the PIN field (the show-PIN icon at its end is read on every tap).
        dialog.binding.passwordInput.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        dialog.binding.passwordInput.setText("1234")
        dialog.binding.deleteButton.performClick()
        idleUntil { history.binding.itemList.childCount == 0 }
        assertEquals(0, standIn.myAlerts().size)
    }

    @Test
    fun missingOrWrongPinShowsErrorAndDeletesNothing() {
        val (history, dialog) = openDeleteDialog()
        dialog.binding.deleteButton.performClick()
        idleUntil { errorTexts(dialog).any { StringCache.getInstance().getTranslation(R.string.enter_pin) in it } }
        dialog.binding.passwordInput.setText("9999")
        dialog.binding.deleteButton.performClick()
        idleUntil { errorTexts(dialog).any { "Wrong PIN" in it } }
        assertEquals(1, standIn.myAlerts().size)
        assertEquals(1, history.binding.itemList.childCount)
    }

    private fun errorTexts(dialog: DeleteAlertFragment) =
        dialog.childFragmentManager.fragments.filterIsInstance<ActionDialogFragment>().mapNotNull { it.view }.flatMap { it.texts() }
}
