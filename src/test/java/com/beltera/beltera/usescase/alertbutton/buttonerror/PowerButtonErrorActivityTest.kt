package com.beltera.beltera.usescase.alertbutton.buttonerror

import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.service.ApiService
import app.ui.binding.AlertButtonErrorBinding
import com.beltera.beltera.App
import com.beltera.domain.model.dto.UserSettings
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import testing.idleUntil
import testing.serverCall
import testing.serverUser

/** J45: the power-button error screen as the survey opens it; retry saves the settings on the backend and turns the power-button receiver off. */
@RunWith(RobolectricTestRunner::class)
class PowerButtonErrorActivityTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun retrySavesSettingsAndStopsThePowerReceiver() {
        standIn.signIn()
        // The user triggers alerts with the power button (method 1), on the server and in the app.
        serverCall { ApiService().setSettings(standIn.app, UserSettings(startAlertButton = 1), it, "v1", App.serviceConfig) }
        ApiService().setActiveAlertMethod(standIn.app, 1)
        val activity = Robolectric.buildActivity(PowerButtonErrorActivity::class.java,
            Intent(standIn.app, PowerButtonErrorActivity::class.java).putExtra("extra_back_to_home", true)).setup().get()
        val binding = DataBindingUtil.findBinding<AlertButtonErrorBinding>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        binding.retryButton.performClick()
        idleUntil { shadowOf(standIn.app).broadcastIntents.any { it.action == "cancelPowerReceiver" } }
        assertEquals(0, standIn.serverUser().startAlertButton)
        assertEquals(0, ApiService().getActiveAlertMethod(standIn.app))
    }
}
