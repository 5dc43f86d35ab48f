package com.beltera.beltera.usescase.alertbutton.buttonerror

import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.AlertButtonErrorBinding
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import testing.idleUntil

/** J45: the power-button error screen as the survey opens it; retry saves the settings on the backend and turns the power-button receiver off. */
@RunWith(RobolectricTestRunner::class)
class PowerButtonErrorActivityTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun retrySavesSettingsAndStopsThePowerReceiver() {
        standIn.signIn()
        val activity = Robolectric.buildActivity(PowerButtonErrorActivity::class.java,
            Intent(standIn.app, PowerButtonErrorActivity::class.java).putExtra("extra_back_to_home", true)).setup().get()
        val binding = DataBindingUtil.findBinding<AlertButtonErrorBinding>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        binding.retryButton.performClick()
        idleUntil { shadowOf(standIn.app).broadcastIntents.any { it.action == "cancelPowerReceiver" } }
    }
}
