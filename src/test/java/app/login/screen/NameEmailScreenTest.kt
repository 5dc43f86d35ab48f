package app.login.screen

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.network.ProgressObserver
import app.service.ApiService
import com.beltera.beltera.App
import com.beltera.beltera.ui.screens.register.RegisterActivity
import com.beltera.beltera.usescase.premium.BecomePremiumActivity
import com.beltera.domain.model.dto.User
import com.beltera.domain.model.response.ResponseGlobal
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import testing.composeNodes
import testing.idleUntil
import testing.nextStarted
import testing.runUntil

/** J3: the name and e-mail step of the registration: PUT user, then the premium check routes on. */
@RunWith(RobolectricTestRunner::class)
class NameEmailScreenTest {
    @get:Rule val standIn = StandIn()

    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    @Test
    fun nameAndEmailAreSavedAndAUserWithoutPremiumMeetsThePaywall() {
        standIn.signIn("600123460")
        val activity = Robolectric.buildActivity(RegisterActivity::class.java,
            Intent().putExtra("extra_go_to_name", true)).setup().get()
        val root = activity.window.decorView
        runUntil { composeNodes(root).any { it.config.contains(SemanticsActions.SetText) } }
        composeNodes(root).first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!(AnnotatedString("Lucía"))
        settle()
        // The e-mail field shows once the name has more than two letters.
        composeNodes(root).filter { it.config.contains(SemanticsActions.SetText) }[1].config[SemanticsActions.SetText].action!!(AnnotatedString("lucia@example.com"))
        settle()
        composeNodes(root).last { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!()
        runUntil { nextStarted() != null }
        assertEquals(BecomePremiumActivity::class.java.name, nextStarted()!!.component!!.className)
        var user: User? = null
        ApiService().user(activity, object : ProgressObserver<Any>() {
            override fun handleData(data: Any) { user = (data as ResponseGlobal<*>).data as User }
        }, configServiceObject = App.serviceConfig)
        idleUntil { user != null }
        assertEquals("Lucía", user!!.name)
        assertEquals("lucia@example.com", user!!.email)
        assertEquals("Lucía", ApiService().getUserName(activity))
    }
}
