package com.beltera.beltera.ui.screens.register

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import app.service.ApiService
import com.beltera.beltera.R
import com.beltera.beltera.usescase.loginregister.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import testing.StandIn
import testing.composeNodes
import testing.composeTexts
import testing.nextStarted
import testing.rebuild
import testing.runUntil

/** J2: the phone step of the registration, as the splash opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {
    @get:Rule val standIn = StandIn()

    private fun open(): RegisterActivity = Robolectric.buildActivity(RegisterActivity::class.java,
        Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)).setup().get()

    private fun SemanticsNode.has(key: androidx.compose.ui.semantics.SemanticsPropertyKey<*>) = config.contains(key)

    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    /** Types the phone, ticks the consent box and taps Continue. */
    private fun submitPhone(activity: RegisterActivity, phone: String) {
        val root = activity.window.decorView
        runUntil { composeNodes(root).any { it.has(SemanticsActions.SetText) } }
        composeNodes(root).first { it.has(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!(AnnotatedString(phone))
        settle()
        composeNodes(root).first { it.has(SemanticsProperties.ToggleableState) }.config[SemanticsActions.OnClick].action!!()
        settle()
        val button = composeNodes(root).last { it.has(SemanticsActions.OnClick) && !it.has(SemanticsProperties.ToggleableState) }
        assertTrue("Continue stays disabled", !button.has(SemanticsProperties.Disabled))
        button.config[SemanticsActions.OnClick].action!!()
    }

    @Test
    fun aNewPhoneOpensASessionAndMovesToTheNameStep() {
        val activity = open()
        val before = composeTexts(activity.window.decorView)
        submitPhone(activity, "600123456")
        runUntil { ApiService().getUserToken(activity).isNotEmpty() }
        runUntil { composeNodes(activity.window.decorView).none { it.has(SemanticsProperties.ToggleableState) } }
        // The phone step's texts are gone; the name step shows its own.
        val after = composeTexts(activity.window.decorView).filter { it.isNotEmpty() }
        assertTrue(after.isNotEmpty() && after.intersect(before.filter { it.isNotEmpty() }.toSet()).isEmpty())
        assertEquals("600123456", ApiService().getUserPhone(activity))
    }

    /** Types a code on the login screen and taps its button. */
    private fun enterCode(screen: LoginActivity, code: String) {
        settle()
        composeNodes(screen.window.decorView).first { it.has(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!(AnnotatedString(code))
        settle()
        composeNodes(screen.window.decorView).last { it.has(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!()
    }

    @Test
    fun aPhoneAlreadyRegisteredSignsInOnTheLoginScreenWithTheTextedCode() {
        // Registered once (same dial code as the screen picks), then the app data is gone.
        val first = open()
        submitPhone(first, "600123457")
        runUntil { ApiService().getUserToken(first).isNotEmpty() }
        ApiService().setUserToken(first, "")
        val activity = open()
        submitPhone(activity, "600123457")
        runUntil { nextStarted() != null }
        val login = nextStarted()!!
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals("600123457", login.getStringExtra("extra_register_phone"))
        assertTrue(login.getBooleanExtra("EXTRA_IS_EXISTING_USER", false))
        // The login screen has the server text a code: a wrong code is refused, the texted one signs in.
        // Frames follow the looper's clock, so the spinner shown while signing in lets the looper idle.
        ShadowChoreographer.setPaused(true)
        var controller = Robolectric.buildActivity(LoginActivity::class.java, login).setup()
        runUntil { standIn.backend.outbox().isNotEmpty() }
        // A rotation rebuilds the screen; the code already texted stays the one to type.
        controller = rebuild(controller)
        val screen = controller.get()
        enterCode(screen, "000000")
        runUntil { screen.getString(R.string.form_progress_error_text) in composeTexts(screen.window.decorView) }
        assertEquals("", ApiService().getUserToken(screen))
        enterCode(screen, standIn.backend.outbox().single().substringAfterLast(' '))
        runUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(ApiService().getUserToken(screen).isNotEmpty())
        // Gone, the screen's spinner no longer asks for frames; the one Compose awaits comes now.
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
