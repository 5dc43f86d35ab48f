package app.profile

import adapters.StringCache
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.service.ApiService
import app.ui.binding.ProfileBinding
import app.ui.binding.ProfileBinding2
import com.beltera.beltera.App
import com.beltera.beltera.R
import com.beltera.beltera.usescase.main.MainActivity
import com.beltera.domain.model.request.PinRequest
import com.beltera.domain.model.request.RequestUpdateUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.StandIn
import testing.idleUntil
import testing.rebuild
import testing.serverCall
import testing.serverUser
import testing.texts

/** J24: the profile's edit icon opens the editor; what is typed and picked is saved with PUT user and shows again on the profile page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ProfileFragmentTest {
    @get:Rule val standIn = StandIn()
    private lateinit var screen: ActivityController<MainActivity>

    /** Signs in as Ana from Bilbao (with a PIN and a birth date when asked), opens the profile as the menu does and taps its edit icon. */
    private fun openEditor(withPin: Boolean, birthDate: String? = null): Pair<MainActivity, ProfileBinding> {
        val login = standIn.signIn()
        serverCall { ApiService().updateUser(standIn.app, RequestUpdateUser(name = "Ana", city = "Bilbao", birthDate = birthDate), it, configServiceObject = App.serviceConfig) }
        if (withPin) serverCall { ApiService().createPin(standIn.app, PinRequest(login.uuid).apply { pin = "1234" }, it, null, App.serviceConfig) }
        App.ready = false
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = screen.get()
        idleUntil { ApiService().getHasPin(activity) == withPin }
        val profile = UserProfileFragment()
        activity.scopeHolder.navigateTo(profile, true, null, R.id.main_container)
        idleUntil { activity.findViewById<View>(R.id.main_container)!!.texts().any { "Bilbao" in it } }
        DataBindingUtil.getBinding<ProfileBinding2>(profile.requireView())!!.editIcon.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is ProfileFragment && it.view != null } }
        val editor = activity.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        return activity to DataBindingUtil.getBinding<ProfileBinding>(editor.requireView())!!
    }

    private fun shownMessage(): String? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun editedProfileIsSavedAndShownAgain() {
        val (activity, form) = openEditor(withPin = true)
        form.nameInput.setText("Carla")
        form.cityInput.setText("Sevilla")
        form.birthDateInput.performClick()
        idleUntil { (activity.supportFragmentManager.findFragmentByTag("date_picker") as? DialogFragment)?.dialog != null }
        val picker = (activity.supportFragmentManager.findFragmentByTag("date_picker") as DialogFragment).dialog as DatePickerDialog
        picker.updateDate(1990, 4, 12)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { form.birthDateInput.text.toString() == "12-05-1990" }
        form.saveButton.performClick()
        // The confirmation's button leaves the editor for the profile page, which loads the user again.
        idleUntil { shownMessage() == StringCache.getInstance().getTranslation(R.string.data_saved) }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil {
            val shown = activity.findViewById<View>(R.id.main_container)!!.texts()
            listOf("Carla", "Sevilla", "12-05-1990").all { value -> shown.any { value in it } }
        }
        assertEquals("1990-05-12", standIn.serverUser().birthDate)
    }

    /** A rotation with the date picker open closes it (its listener was the editor before the rotation). */
    @Test
    fun aRotationWithTheDatePickerOpenClosesIt() {
        val (activity, form) = openEditor(withPin = true)
        form.birthDateInput.performClick()
        idleUntil { (activity.supportFragmentManager.findFragmentByTag("date_picker") as? DialogFragment)?.dialog != null }
        val rebuilt = rebuild(screen).get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(rebuilt.supportFragmentManager.findFragmentByTag("date_picker"))
    }

    @Test
    fun formRulesRefuseOrKeepWhatTheCodeSays() {
        // With a PIN, an empty name is refused with the code's message and nothing is sent.
        val (_, form) = openEditor(withPin = true, birthDate = "1985-03-02")
        // A birth date already set shows in the editor as the profile shows it.
        assertEquals("02-03-1985", form.birthDateInput.text.toString())
        form.nameInput.setText("")
        form.saveButton.performClick()
        idleUntil { shownMessage() == StringCache.getInstance().getTranslation(R.string.user_name_missing) }
        assertEquals("Ana", standIn.serverUser().name)
        // Saved untouched, the birth date goes back to the server as it was.
        (ShadowDialog.getLatestDialog() as AlertDialog).dismiss()
        form.nameInput.setText("Ana María")
        form.saveButton.performClick()
        idleUntil { standIn.serverUser().name == "Ana María" }
        assertEquals("1985-03-02", standIn.serverUser().birthDate)
    }

    @Test
    fun withoutPinTheNewPinMustMatchAndIsSavedWithTheProfile() {
        val (_, form) = openEditor(withPin = false)
        form.nameInput.setText("Carla")
        form.pinInput.setText("1234")
        form.pinConfirmInput.setText("4321")
        form.saveButton.performClick()
        idleUntil { shownMessage() == StringCache.getInstance().getTranslation(R.string.pin_no_coincide) }
        assertEquals("Ana", standIn.serverUser().name)
        (ShadowDialog.getLatestDialog() as AlertDialog).dismiss()
        form.pinConfirmInput.setText("1234")
        form.saveButton.performClick()
        idleUntil { standIn.serverUser().name == "Carla" }
        idleUntil { standIn.backend.pinMatches(ApiService().getUserUuid(standIn.app), "1234") }
    }
}
