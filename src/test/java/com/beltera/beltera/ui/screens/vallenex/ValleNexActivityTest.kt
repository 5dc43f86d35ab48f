package com.beltera.beltera.ui.screens.vallenex

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.service.ApiService
import com.beltera.beltera.R
import com.beltera.beltera.usescase.homeAlarm.SpeechService
import com.beltera.beltera.usescase.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import testing.composeNodes
import testing.composeTexts
import testing.runUntil

/** J53: the night alarm screen, opened from the home's night-alarm entry, turns the voice trigger on. */
@RunWith(RobolectricTestRunner::class)
class ValleNexActivityTest {
    @get:Rule val standIn = StandIn()

    private fun ValleNexActivity.nodes() = composeNodes(window.decorView)
    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!()
    private fun ValleNexActivity.clickText(text: String) =
        nodes().first { n -> n.config.contains(SemanticsActions.OnClick) &&
            n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { it.text == text } }.click()

    @Test
    fun nightAlarmOpensFromHomeAndItsAudioSwitchStartsTheVoiceTrigger() {
        standIn.signIn()
        val app = standIn.app
        // Not the first time, and with a protector: the home's entry opens the night alarm at once.
        ApiService().setNightFirstTime(app)
        ApiService().setHasProtectors(app, true)
        Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("extra_go_to_alarm_running", true)).setup()
        var opened: Intent? = null
        runUntil { shadowOf(app).nextStartedActivity?.let { if (it.component?.className == ValleNexActivity::class.java.name) opened = it }; opened != null }

        val activity = Robolectric.buildActivity(ValleNexActivity::class.java, opened).setup().get()
        runUntil { app.getString(R.string.nights_alarm) in composeTexts(activity.window.decorView) }
        // The audio switch: the voice trigger starts and the choice is kept.
        activity.nodes().first { it.config.contains(SemanticsProperties.ToggleableState) }.click()
        var service: Intent? = null
        runUntil { shadowOf(app).nextStartedService?.let { if (it.component?.className == SpeechService::class.java.name) service = it }; service != null }
        assertTrue(ApiService().getAudioDefault(app))
    }

    @Test
    fun theInfoWordOpensTheInfoPageAndItsBackWordReturns() {
        standIn.signIn()
        val app = standIn.app
        val activity = Robolectric.buildActivity(ValleNexActivity::class.java).setup().get()
        runUntil { app.getString(R.string.nights_alarm) in composeTexts(activity.window.decorView) }
        activity.clickText(app.getString(R.string.info))
        runUntil { app.getString(R.string.valle_nex_info_str_s) in composeTexts(activity.window.decorView) }
        assertTrue(app.getString(R.string.nights_alarm) !in composeTexts(activity.window.decorView))
        activity.clickText(app.getString(R.string.BACK))
        runUntil { app.getString(R.string.nights_alarm) in composeTexts(activity.window.decorView) }
        // The audio switch is off and nothing started the voice trigger.
        assertEquals(false, ApiService().getAudioDefault(app))
    }
}
