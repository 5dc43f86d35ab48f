/*
 * Shows the running-notification Compose screen only while at least one of three ApiService checks
 * returns true. Otherwise it cancels notification id 0 and closes at once. Callbacks on
 * RunningAlertViewModel either relaunch StartingAlertActivity in a fresh task or finish this
 * screen.
 */
package com.beltera.beltera.usescase.alerts.alertrunning

import adapters.disableLockScreenDisplay
import adapters.enableLockScreenDisplay
import app.service.ApiService
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.beltera.beltera.usescase.alerts.startingalert.StartingAlertActivity
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import runningnotification.RunningNotificationScreen

class RunningNotificationActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableLockScreenDisplay()
        // Each check builds a new ApiService. The early return skips the view model callbacks and
        // the content.
        if (!ApiService().getAlertRunning(this) && !ApiService().getPrevAlertRunning(this) && !ApiService().getSentinelRunning(this)) {
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(0)
            finish()
            return
        }
        val runningAlert = RunningAlertViewModel.from(this)
        runningAlert.setOnStart {
            val starting = Intent(this, StartingAlertActivity::class.java)
            // NEW_TASK together with CLEAR_TASK discards the current task, this activity included,
            // before StartingAlertActivity starts.
            starting.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(starting)
        }
        runningAlert.setOnStop {
            finish()
        }
        setContent { RunningNotificationScreen() }

    }

    override fun onDestroy() {
        // Undoes enableLockScreenDisplay from onCreate. It also runs on the early-finish path.
        disableLockScreenDisplay()
        super.onDestroy()
    }

}
