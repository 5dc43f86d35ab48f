package com.beltera.beltera.usescase.createPin

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import app.service.ApiService
import app.ui.binding.CreatePinBinding
import com.beltera.beltera.App
import com.beltera.domain.model.request.PinRequest
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.StandIn
import testing.idleUntil
import testing.serverCall

/** J26: the change-PIN screen sends the old and the new PIN; the server then keeps the new one. */
@RunWith(RobolectricTestRunner::class)
class CreatePinActivityTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun changesThePin() {
        val login = standIn.signIn()
        serverCall { ApiService().createPin(standIn.app, PinRequest(login.uuid).apply { pin = "1234" }, it, null, App.serviceConfig) }
        // As ProfileFragment opens it once a PIN exists.
        val activity = Robolectric.buildActivity(CreatePinActivity::class.java, Intent(standIn.app, CreatePinActivity::class.java)).setup().get()
        val binding = DataBindingUtil.findBinding<CreatePinBinding>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        binding.pinField.setText("1234")
        binding.confirmPinField.setText("5678")
        binding.hintField.setText("5678")
        binding.saveButton.performClick()
        idleUntil { standIn.backend.pinMatches(login.uuid, "5678") }
        // The answer's dialog closes the screen with RESULT_OK.
        idleUntil { activity.supportFragmentManager.fragments.any { it is AppCompatDialogFragment } }
    }
}
