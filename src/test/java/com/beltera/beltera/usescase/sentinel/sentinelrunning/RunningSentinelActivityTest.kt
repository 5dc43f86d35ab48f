package com.beltera.beltera.usescase.sentinel.sentinelrunning

import adapters.DateUtils
import adapters.InfoBottomSheet
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.network.ProgressObserver
import app.service.ApiService
import app.ui.binding.ActionButtonsBaseBinding
import app.ui.binding.ProfileSettingsBinding
import binding.SentinelRunningBinding
import com.beltera.beltera.App
import com.beltera.beltera.usescase.alerts.detail.sentineldetail.SentinelDetailActivity
import com.beltera.beltera.usescase.main.MainActivity
import com.beltera.beltera.usescase.survey.SurveyActivity
import com.beltera.domain.model.data.DataHome
import com.beltera.domain.model.dto.Alert
import com.beltera.domain.model.request.RequestUpdateUser
import com.beltera.domain.model.response.ResponseGlobal
import model.ServiceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sentinel.SentinelCompanionsFragment
import testing.StandIn
import testing.serverHome
import testing.idleUntil
import testing.runUntil
import testing.startedActivity
import testing.serverCall
import java.time.Duration

/** J50: the running sentinel as the set-up page opens it: the time left counts down, the row opens the detail, stopping ends it and opens the survey. */
@RunWith(RobolectricTestRunner::class)
class RunningSentinelActivityTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun showsTheTimeLeftCountsDownAndStopsIntoTheSurvey() {
        val (activity, binding) = openRunningSentinel()
        idleUntil { binding.titleLabel.text.isNotEmpty() && binding.detailLabel.text.isNotEmpty() }
        // The time left is what the server gives the sentinel (its endsAt), as hh:mm:ss.
        val first = binding.titleLabel.text.toString()
        assertEquals(first, binding.subtitleLabel.text.toString())
        val (h, m, sec) = first.split(":").map { it.toLong() }
        val left = DateUtils.parseToMillis(homeSentinels().single().endsAt!!) - System.currentTimeMillis()
        assertTrue(first, Math.abs((h * 3600 + m * 60 + sec) - left / 1000) < 90)
        assertEquals("Ana", binding.detailLabel.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNotEquals(first, binding.titleLabel.text.toString())

        binding.actionRow.performClick()
        assertEquals(SentinelDetailActivity::class.java.name, shadowOf(standIn.app).nextStartedActivity.component!!.className)

        binding.confirmButton.performClick()
        stopSheet(activity).firstButton.performClick()
        runUntil { homeSentinels().isEmpty() }
        val survey = startedActivity(SurveyActivity::class.java)
        assertEquals(ServiceType.SENTINEL, survey.getSerializableExtra("extra_service_type"))
        assertFalse(ApiService().getSentinelRunning(standIn.app))
    }

    @Test
    fun stopThatIsDeclinedOrRefusedKeepsTheSentinel() {
        val (activity, binding) = openRunningSentinel(stopAtOnce = true)
        // extra_stop_sentinel asks at once; declining leaves the sentinel running on the server.
        stopSheet(activity).secondButton.performClick()
        idleUntil { true }
        assertEquals(1, homeSentinels().size)

        // Once the server has ended it elsewhere, a stop is refused: no survey, still marked running here.
        val id = ApiService().getIdAlertRunning(standIn.app)
        assertNull(serverCall { ApiService().finishSentinel(standIn.app, id.toString(), it, App.serviceConfig) })
        binding.confirmButton.performClick()
        stopSheet(activity).firstButton.performClick()
        idleUntil { !activity.supportFragmentManager.fragments.any { it is InfoBottomSheet } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(generateSequence { shadowOf(standIn.app).nextStartedActivity }.none { it.component?.className == SurveyActivity::class.java.name })
        assertTrue(ApiService().getSentinelRunning(standIn.app))
    }

    /** Starts a sentinel from the set-up page (MainActivity with extra_start_sentinel_time) and opens the screen it leads to. */
    private fun openRunningSentinel(stopAtOnce: Boolean = false): Pair<RunningSentinelActivity, SentinelRunningBinding> {
        standIn.signIn()
        serverCall { ApiService().updateUser(standIn.app, RequestUpdateUser(name = "Ana"), it, configServiceObject = App.serviceConfig) }
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(standIn.app, MainActivity::class.java).putExtra("extra_start_sentinel_time", true)).setup().get()
        idleUntil { main.supportFragmentManager.fragments.any { it is SentinelCompanionsFragment } }
        val fragment = main.supportFragmentManager.fragments.first { it is SentinelCompanionsFragment }
        DataBindingUtil.findBinding<ProfileSettingsBinding>(fragment.requireView())!!.saveButton.performClick()
        val intent = startedActivity(RunningSentinelActivity::class.java)
        if (stopAtOnce) intent.putExtra("extra_stop_sentinel", true)
        val activity = Robolectric.buildActivity(RunningSentinelActivity::class.java, intent).setup().get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        return activity to DataBindingUtil.getBinding<SentinelRunningBinding>(root)!!
    }

    private fun stopSheet(activity: RunningSentinelActivity): ActionButtonsBaseBinding {
        idleUntil { activity.supportFragmentManager.findFragmentByTag("FinishSentinelBottomSheet")?.view != null }
        val view: View = activity.supportFragmentManager.findFragmentByTag("FinishSentinelBottomSheet")!!.requireView()
        return DataBindingUtil.getBinding(view)!!
    }

    /** The sentinels the signed-in user sees running, as the server lists them on GET user/home. */
    private fun homeSentinels(): List<Alert> = standIn.serverHome().centinelas.orEmpty()
}
