package com.beltera.beltera.ui.screens.register

import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import app.service.ApiService
import com.beltera.beltera.usescase.loginregister.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.StandIn
import testing.composeNodes
import testing.composeTexts
import testing.nextStarted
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

    @Test
    fun aPhoneAlreadyRegisteredOpensTheLoginScreenWithIt() {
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
    }
}
