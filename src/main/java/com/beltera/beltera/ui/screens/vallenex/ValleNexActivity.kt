/*
 * Shows the alarm screen and keeps the device awake while it is open. On creation it keeps the
 * screen on, builds the view model, selects the SOS button and takes a partial wake lock. The stop
 * callback switches the selection to info. On destroy it stops the speech service, clears the
 * keep-on flag and releases the wake lock.
 */
package com.beltera.beltera.ui.screens.vallenex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PowerManager
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.beltera.beltera.usescase.homeAlarm.SpeechService
import app.vallenex.sos.AlarmScreen
import app.vallenex.sos.InfoAction

class ValleNexActivity : ComponentActivity() {

    /**
     * Null until acquireWakeLock runs, and held from onCreate until onDestroy.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val viewModel = ValleNexViewModel.FACTORY.create(this)

        viewModel.setOnStopCallback {
            viewModel.selectedButton.value = InfoAction.INFO
        }

        // Set before setContent, so AlarmScreen first composes with SOS selected.
        viewModel.selectedButton.value = InfoAction.BUTTON_SOS

        setContent {
            AlarmScreen(viewModel)
        }

        acquireWakeLock()
    }

    private fun acquireWakeLock() {
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK, "MyApp:MyWakeLockTag"
        )
        // Acquired with no timeout, so it stays held until the release in onDestroy.
        wakeLock?.acquire()
    }

    override fun onDestroy() {
        stopService(Intent(this, SpeechService::class.java))
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        wakeLock?.release()
        super.onDestroy()
    }
}
