package phone

import android.content.ClipboardManager
import android.content.Context
import androidx.databinding.DataBindingUtil
import app.ui.binding.ContentBindingBase
import com.beltera.beltera.App
import com.beltera.beltera.R
import com.beltera.beltera.usescase.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testing.StandIn
import testing.idleUntil
import testing.openMenu

/** J28: the phone-number page, opened from the menu, shows the number message and its button copies it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class PhoneNumberFragmentTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun copiesThePhoneNumber() {
        standIn.signIn()
        App.ready = false
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        openMenu(activity).row6.performClick()
        idleUntil { (fm.findFragmentById(R.id.main_container) as? PhoneNumberFragment)?.view != null }
        val binding = DataBindingUtil.findBinding<ContentBindingBase>(fm.findFragmentById(R.id.main_container)!!.requireView())!!
        val number = activity.getString(R.string.phone_number_message)
        assertEquals(number, binding.footerText.text.toString())
        binding.saveButton.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(number, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copiado!", ShadowToast.getTextOfLatestToast())
    }
}
