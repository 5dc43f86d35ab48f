package com.beltera.beltera.usescase.survey

import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.SurveyBinding
import com.beltera.beltera.usescase.main.MainActivity
import model.ServiceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import testing.idleUntil

/** J41: the survey after an SOS; sending it posts the answers and, once the backend took them, goes home. */
@RunWith(RobolectricTestRunner::class)
class SurveyActivityTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun sentSurveyReachesTheBackendThenGoesHome() {
        standIn.signIn()
        val activity = Robolectric.buildActivity(SurveyActivity::class.java,
            Intent(standIn.app, SurveyActivity::class.java).putExtra("extra_service_type", ServiceType.SOS)).setup().get()
        val binding = DataBindingUtil.findBinding<SurveyBinding>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        binding.ratingBar.rating = 4f
        assertTrue(binding.buttonSecond.isEnabled)
        binding.inputAnswer.setText("Todo bien")
        binding.buttonSecond.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val survey = standIn.backend.surveys().single()
        assertEquals(8, survey["rating"].asInt) // the stars, doubled
        assertEquals("Todo bien", survey["comment"].asString)
        assertEquals("SOS", survey["type"].asString)
    }
}
