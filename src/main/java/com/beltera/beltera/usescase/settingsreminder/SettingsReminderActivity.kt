/*
 * Lets the user choose whether to receive push reminders. setupViews binds the layout, builds the
 * progress observer and preselects a radio button from the locally stored flag. onSaveClicked
 * sends that flag to the server through ApiService.updateSettings, using the observer. The
 * observer then copies the returned user's settings into local storage and shows a success dialog,
 * and either dialog callback finishes the activity.
 */
package com.beltera.beltera.usescase.settingsreminder

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import com.beltera.domain.model.dto.Dialog
import com.beltera.domain.model.dto.User
import com.beltera.domain.model.dto.UserSettings
import com.beltera.domain.model.response.ResponseGlobal
import com.beltera.beltera.App
import com.beltera.beltera.R
import com.beltera.beltera.databinding.ActivitySettingsReminderBinding
import app.network.ProgressObserver
import app.service.ApiService
import app.ui.ActionDialogFragment
import app.ui.BaseActivity
import adapters.StringCache
import adapters.isHuaweiHonorOppoDevice

class SettingsReminderActivity : BaseActivity(), SettingsReminderView {
    lateinit var binding: ActivitySettingsReminderBinding
    /**
     * It is created once in setUpObserver, handed binding.progressBar, and reused by every save.
     */
    private lateinit var observer: ProgressObserver<ResponseGlobal<User>>
    private lateinit var copies: StringCache

    override fun setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings_reminder)
        copies = StringCache.getInstance()
        binding.setCopies(copies)
        binding.setView(this)
        // The observer must be set up before saveReminder can run, because saveReminder passes it
        // to the request; doing it here, before the user can tap Save, keeps the lateinit from
        // being read uninitialized.
        setUpObserver()
        showCurrentReminder()
    }

    private fun setUpObserver() {
        observer = object : ProgressObserver<ResponseGlobal<User>>(binding.progressBar) {
            override fun handleData(response: ResponseGlobal<User>) {
                // After a successful update, local settings are rewritten from the returned user,
                // except touches, which are forced to 4 when fixed touches apply. The user record
                // has no button flag, so the stored one is left as it is (null).
                ApiService().applyPartialSettings(
                        this@SettingsReminderActivity, response.data.recordVideo, response.data.recordSound,
                        response.data.emergencyNumber, response.data.sendPushReminder,
                        null, response.data.touchSensitivity,
                        if (isHuaweiHonorOppoDevice()) 4 else response.data.numberOfTouches,
                        response.data.startAlertButton)
                // Pressing this dialog's button (it sits in the negative slot) reaches
                // onDismissButton, which closes the screen.
                runOnUiThread {
                    ActionDialogFragment.factory.newInstance(Dialog(copies.getTranslation(getString(R.string.APP_NAME)),
                            copies.getTranslation(getString(R.string.MODIFICACTION_SUCCESS)),
                            copies.getTranslation(getString(R.string.ACCEPT)), null))
                            .show(supportFragmentManager, app?.appCompatDelegate?.localClassName)
                }
            }
        }
    }

    private fun showCurrentReminder() {
        // This reads the local flag, not the server's. One of the two radios is always checked
        // here, so onSaveClicked can read radioYes alone.
        if (ApiService().getPushReminder(this)) binding.radioYes.isChecked = true
        else binding.radioNo.isChecked = true
    }

    private fun saveReminder(reminder: Boolean) {
        // Only sendPushReminder is given explicitly to UserSettings. The reply reaches handleData
        // in the observer.
        ApiService().updateSettings(this,
                UserSettings(sendPushReminder = reminder),
                observer, serviceConfig = App.serviceConfig)
    }

// implement SettingsReminderView
    override fun onSaveClicked() {
        // A checked radioYes sends true; otherwise, meaning radioNo is checked, it sends false.
        saveReminder(binding.radioYes.isChecked)
    }

    /**
     * The base handling runs first, and then the screen closes.
     */
    override fun onActionButton(which: Int, dialog: AppCompatDialogFragment) {
        super.onActionButton(which, dialog)
        finish()
    }

    override fun onDismissButton(which: Int, dialog: AppCompatDialogFragment) {
        super.onDismissButton(which, dialog)
        finish()
    }
}
