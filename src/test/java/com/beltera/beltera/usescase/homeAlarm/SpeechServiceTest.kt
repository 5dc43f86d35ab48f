package com.beltera.beltera.usescase.homeAlarm

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import app.service.ApiService
import com.beltera.beltera.usescase.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import testing.StandIn
import testing.idleUntil
import testing.myAlerts
import testing.runUntil

/** J55: the voice trigger of the night alarm: a call for help it hears starts the SOS alert on the server. */
@RunWith(RobolectricTestRunner::class)
class SpeechServiceTest {
    @get:Rule val standIn = StandIn()

    /** The host's speech recogniser, as a device with one installed has it. */
    @Before
    fun hostHasARecogniser() {
        val recogniser = ComponentName("com.example.recognizer", "com.example.recognizer.Service")
        shadowOf(standIn.app.packageManager).addServiceIfNotPresent(recogniser)
        shadowOf(standIn.app.packageManager).addIntentFilterForService(recogniser, IntentFilter(RecognitionService.SERVICE_INTERFACE))
    }

    private fun startVoiceTrigger() =
        Robolectric.buildService(SpeechService::class.java, Intent(standIn.app, SpeechService::class.java)).create().startCommand(0, 1).get()

    /** The recogniser hears [phrase]. */
    private fun hear(phrase: String) = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        .triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(phrase)) })

    @Test
    fun aCallForHelpStartsTheAlertOnTheServer() {
        standIn.signIn()
        ApiService().setIdAlarmRunning(standIn.app, 7)
        val service = startVoiceTrigger()
        hear("Ayuda por favor")
        runUntil { standIn.myAlerts().isNotEmpty() }
        assertEquals(0, ApiService().getIdAlarmRunning(standIn.app))
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun otherWordsAndNoMatchKeepListeningAndTheCancelBroadcastStopsIt() {
        standIn.signIn()
        ApiService().setIdAlarmRunning(standIn.app, 7)
        val service = startVoiceTrigger()
        val first = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        hear("buenas noches")
        val second = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        assertNotSame(first, second)
        shadowOf(second).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
        assertNotSame(second, ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        idleUntil { true }
        assertTrue(standIn.myAlerts().isEmpty())
        assertEquals(7, ApiService().getIdAlarmRunning(standIn.app))

        standIn.app.sendBroadcast(Intent("com.beltera.beltera:remote.CANCEL_SPEEECH_SERVICE"))
        idleUntil { shadowOf(service).isStoppedBySelf }
    }

    @Test
    fun backFromTheTestAlarmInfoGoesToTheRunningNightAlarm() {
        standIn.signIn()
        val activity = Robolectric.buildActivity(TestAlarmInfoActivity::class.java,
            Intent(standIn.app, TestAlarmInfoActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get()
        @Suppress("DEPRECATION") activity.onBackPressed()
        val next = shadowOf(standIn.app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
        assertEquals(ComponentName(standIn.app, MainActivity::class.java), next.component)
        assertTrue(next.getBooleanExtra("extra_go_to_alarm_running", false))
    }
}
