package com.beltera.beltera.usescase.settingsreminder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.network.ProgressObserver
import app.service.ApiService
import com.beltera.beltera.App
import com.beltera.beltera.R
import com.beltera.domain.model.dto.User
import com.beltera.domain.model.dto.UserSettings
import com.beltera.domain.model.response.ResponseGlobal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.StandIn
import testing.idleUntil
import testing.runUntil
import testing.serverCall

/** J31: the settings reminder shows the user's choice with its labels and saves a new one on the server. */
@RunWith(RobolectricTestRunner::class)
class SettingsReminderActivityTest {
    @get:Rule val standIn = StandIn()

    private fun View.withText(text: String): List<TextView> = when {
        this is TextView && this.text.toString() == text -> listOf(this)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).withText(text) }
        else -> emptyList()
    }

    /** The reminder flag the server holds now. */
    private fun serverReminder(): Boolean? {
        var reminder: Boolean? = null
        ApiService().getUserProfile(standIn.app, object : ProgressObserver<Any>() {
            override fun handleData(data: Any) {
                @Suppress("UNCHECKED_CAST")
                reminder = (data as ResponseGlobal<User>).data.sendPushReminder
            }
        }, configServiceObject = App.serviceConfig)
        idleUntil { reminder != null }
        return reminder
    }

    @Test
    fun choosingYesAndSavingTurnsTheReminderOnOnTheServer() {
        standIn.signIn()
        serverCall { ApiService().updateSettings(standIn.app, UserSettings(sendPushReminder = false), it, serviceConfig = App.serviceConfig) }
        val activity = Robolectric.buildActivity(SettingsReminderActivity::class.java).setup().get()
        runUntil { activity.binding.radioYes.text.isNotEmpty() }
        assertEquals(activity.getString(R.string.yes), activity.binding.radioYes.text.toString())
        assertEquals(activity.getString(R.string.no), activity.binding.radioNo.text.toString())
        assertTrue(activity.binding.radioNo.isChecked)
        assertEquals(View.GONE, activity.binding.progressBar.visibility)

        activity.binding.radioYes.isChecked = true
        activity.binding.buttonSave.performClick()

        runUntil { activity.supportFragmentManager.fragments.any { it is DialogFragment } }
        assertEquals(true, serverReminder())
        assertTrue(ApiService().getPushReminder(activity))
        val dialog = activity.supportFragmentManager.fragments.first { it is DialogFragment } as DialogFragment
        dialog.dialog!!.window!!.decorView.withText(activity.getString(R.string.ACCEPT)).first().performClick()
        runUntil { activity.isFinishing }
    }
}
