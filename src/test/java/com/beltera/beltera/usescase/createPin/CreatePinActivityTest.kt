package com.beltera.beltera.usescase.createPin

import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.service.ApiService
import app.ui.ActionDialogFragment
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
import testing.texts

/** J26: the change-PIN screen refuses a wrong old PIN with the server's message and changes the PIN with the right one. */
@RunWith(RobolectricTestRunner::class)
class CreatePinActivityTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun changesThePinOnlyWithTheRightOldOne() {
        val login = standIn.signIn()
        serverCall { ApiService().createPin(standIn.app, PinRequest(login.uuid).apply { pin = "1234" }, it, null, App.serviceConfig) }
        // As ProfileFragment opens it once a PIN exists.
        val activity = Robolectric.buildActivity(CreatePinActivity::class.java, Intent(standIn.app, CreatePinActivity::class.java)).setup().get()
        val binding = DataBindingUtil.findBinding<CreatePinBinding>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        fun dialogTexts() = activity.supportFragmentManager.fragments.filterIsInstance<ActionDialogFragment>().mapNotNull { it.view }.flatMap { it.texts() }
        binding.pinField.setText("9999")
        binding.confirmPinField.setText("5678")
        binding.hintField.setText("5678")
        binding.saveButton.performClick()
        idleUntil { "Wrong PIN" in dialogTexts() }

        (activity.supportFragmentManager.fragments.first { it is ActionDialogFragment } as ActionDialogFragment).dismiss()
        binding.pinField.setText("1234")
        binding.saveButton.performClick()
        idleUntil { "PIN changed" in dialogTexts() }
        assertTrue(standIn.backend.pinMatches(login.uuid, "5678"))
    }
}
