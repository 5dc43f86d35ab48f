package app.profile

import adapters.StringCache
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.service.ApiService
import app.ui.binding.TextInputBinding
import com.beltera.beltera.App
import com.beltera.beltera.R
import com.beltera.beltera.usescase.main.MainActivity
import com.beltera.beltera.usescase.splash.SplashActivity
import com.beltera.domain.model.data.DataLogin
import com.beltera.domain.model.request.PinRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.StandIn
import testing.idleUntil
import testing.nextStarted
import testing.serverCall
import testing.texts
import testing.useSession

/** J25: the menu's delete-account row (the user has a PIN) opens the page; the PIN and its confirmation delete the account and restart the app. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DeleteAccountFragmentTest {
    @get:Rule val standIn = StandIn()

    private lateinit var login: DataLogin

    /** Signs in with a PIN and opens the page as home.HomeFragment.goToRemoveAccount does. */
    private fun openPage(): View {
        login = standIn.signIn()
        serverCall { ApiService().createPin(standIn.app, PinRequest(login.uuid).apply { pin = "1234" }, it, null, App.serviceConfig) }
        App.ready = false
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { ApiService().getHasPin(activity) }
        val page = DeleteAccountFragment()
        activity.scopeHolder.navigateTo(page, true, null, R.id.main_container)
        idleUntil { page.view != null }
        return page.requireView()
    }

    private fun copy(id: Int) = StringCache.getInstance().getTranslation(id)

    private fun View.buttons(): List<Button> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).buttons() } else listOfNotNull(this as? Button)

    private fun View.button(text: String): Button = buttons().first { it.text.toString() == text }

    private fun shownDialog(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

    private fun shownMessage(): String? = shownDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Whether the server still knows the signed-in user (GET user with the session's token). */
    private fun accountExists(): Boolean {
        useSession(login)
        return serverCall { ApiService().user(standIn.app, it, configServiceObject = App.serviceConfig) } == null
    }

    @Test
    fun rightPinDeletesAccountAndRestarts() {
        val page = openPage()
        assertTrue(page.texts().containsAll(listOf(copy(R.string.delete_account), copy(R.string.delete), copy(R.string.forgot_pin))))
        DataBindingUtil.getBinding<TextInputBinding>(page)!!.inputField.setText("1234")
        page.button(copy(R.string.delete)).performClick()
        idleUntil { shownDialog() != null }
        shownDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { nextStarted() != null }
        assertEquals(SplashActivity::class.java.name, nextStarted()!!.component!!.className)
        assertEquals("", ApiService().getUserToken(standIn.app))
        assertTrue(!accountExists())
    }

    @Test
    fun missingOrWrongPinKeepsAccount() {
        val page = openPage()
        val delete = page.button(copy(R.string.delete))
        delete.performClick()
        idleUntil { shownMessage() == copy(R.string.enter_pin) }
        shownDialog()!!.dismiss()
        DataBindingUtil.getBinding<TextInputBinding>(page)!!.inputField.setText("9999")
        delete.performClick()
        idleUntil { shownDialog() != null }
        shownDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { shownMessage() == copy(R.string.delete_account) }
        assertNull(nextStarted())
        assertTrue(accountExists())
    }

    @Test
    fun forgottenPinIsSentBySms() {
        val page = openPage()
        page.button(copy(R.string.forgot_pin)).performClick()
        idleUntil { shownMessage() == copy(R.string.password_sent_text) }
        assertNotNull(standIn.backend.outbox().singleOrNull { "reset your PIN" in it })
    }
}
