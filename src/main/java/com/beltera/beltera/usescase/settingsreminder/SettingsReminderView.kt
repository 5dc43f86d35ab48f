package com.beltera.beltera.usescase.settingsreminder

/**
 * What the settings-reminder layout calls on its screen: the save button.
 */
interface SettingsReminderView {
    fun onSaveClicked()
}
