package com.beltera.beltera.usescase.settingsreminder

import androidx.appcompat.app.j_2
import androidx.databinding.DataBindingUtil
import com.beltera.domain.model.dto.Dialog
import com.beltera.domain.model.dto.User
import com.beltera.domain.model.dto.UserSettings
import com.beltera.domain.model.response.ResponseGlobal
import com.beltera.safy.R
import com.beltera.beltera.databinding.ActivitySettingsReminderBinding
import com.beltera.beltera.globals.AlertDialogFragment
import com.beltera.beltera.globals.BaseActivity
import com.beltera.beltera.utils.Copies
import com.beltera.beltera.utils.shouldUseFixedTouches
import data.api.requester.PremiumRequester
import data.api.requester.callback.ApiResponseCallback

class SettingsReminderActivity : BaseActivity(), SettingsReminderView {
    lateinit var binding: ActivitySettingsReminderBinding
    private lateinit var observer: ApiResponseCallback<ResponseGlobal<User>>
    private lateinit var copies: Copies

    override fun setUpLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings_reminder)
        copies = Copies.CopiesFactory.getInstance()
        binding.setCopies(copies)
        binding.setView(this)
        // The observer must exist before any save, because saveReminder passes the lateinit
        // observer straight to the requester.
        setUpObserver()
        showCurrentReminder()
    }

    private fun setUpObserver() {
        observer = object : ApiResponseCallback<ResponseGlobal<User>>(binding.progressBar) {
            override fun onSuccess(response: ResponseGlobal<User>) {
                // After a successful update, local settings are rewritten from the returned user,
                // except touches, which are forced to 4 when fixed touches apply.
                PremiumRequester().setSettings(
                        this@SettingsReminderActivity, response.data.recordVideo, response.data.recordSound,
                        response.data.emergencyNumber, response.data.sendPushReminder,
                        response.data.startAlertUsingButton, response.data.touchSensitivity,
                        if (shouldUseFixedTouches()) 4 else response.data.numberOfTouches,
                        response.data.startAlertButton)
                // Pressing this dialog's button reaches onDialogButton, which closes the screen.
                AlertDialogFragment.factory.create(Dialog(copies.translate(getString(R.string.APP_NAME)),
                        copies.translate(getString(R.string.MODIFICACTION_SUCCESS)),
                        copies.translate(getString(R.string.ACCEPT)), null))
                        .show(supportFragmentManager, app?.currentActivity?.localClassName)
            }
        }
    }

    private fun showCurrentReminder() {
        // Exactly one radio button is checked, based on the locally stored reminder flag.
        if (PremiumRequester().isReminderEnabled(this)) binding.radioYes.isChecked = true
        else binding.radioNo.isChecked = true
    }

    private fun saveReminder(reminder: Boolean) {
        // Only sendPushReminder is given; the other UserSettings fields keep their defaults.
        PremiumRequester().updateSettings(this,
                UserSettings(sendPushReminder = reminder),
                observer)
    }

// implement SettingsReminderView
    override fun onSaveClicked() {
        saveReminder(binding.radioYes.isChecked)
    }

    /**
     * Any dialog button closes the screen after the interface's default handling.
     */
    override fun onDialogButton(which: Int, dialog: j_2) {
        super<SettingsReminderView>.onDialogButton(which, dialog)
        closeScreen(this)
    }
}
