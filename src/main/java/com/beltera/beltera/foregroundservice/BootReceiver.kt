/*
 * Logs the intent's action and, when a non-empty user token is stored, makes sure the foreground
 * service runs. On Android 14 and later it only posts a local notification, and only if no service
 * notification is present. On older versions it stops the service and starts it again from an IO
 * coroutine. Separately, for any non-null context, it reads the stored alert-running flag off the
 * main thread and starts the alert on the main thread if the flag is set.
 */
package com.beltera.beltera.foregroundservice

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import adapters.StringCache
import adapters.fetchSplashConfig
import adapters.hasServiceNotification
import adapters.logIfDebugBuildOrDefault
import adapters.showLocalNotification
import adapters.startAlert
import com.beltera.beltera.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.service.ApiService

class BootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        logIfDebugBuildOrDefault(intent?.action)
        if (context != null) {
            // Without a token, nothing is stopped, restarted or notified, but the alert check
            // below still runs.
            if (ApiService().getUserToken(context).isNotEmpty()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // On this branch the service is never restarted, and the notification appears
                    // only while the service notification is absent.
                    if (!context.hasServiceNotification()) {
                        context.showLocalNotification(
                            StringCache.getInstance()
                                .getTranslation(context.getString(R.string.translatable_notification_body_unsupported_SDK)),
                            0
                        )
                    }
                } else {
                    context.stopService(Intent(context.applicationContext, ForegroundService::class.java))
                    // Restarted 2000 ms after the stop off the main thread, loading config first if
                    // the string cache is empty (the load waits for an answer that the main thread delivers).
                    GlobalScope.launch(Dispatchers.IO) {
                        delay(2000)
                        if (StringCache.getInstance().isEmpty()) {
                            context.fetchSplashConfig()
                        }
                        context.startForegroundService(
                            Intent(
                                context.applicationContext,
                                ForegroundService::class.java
                            )
                        )
                    }
                }
            }
            // Runs for every non-null context, with or without a token, so an alert can resume
            // even when the service branch was skipped.
            GlobalScope.launch(Dispatchers.IO) {
                if (ApiService().getAlertRunning(context)) {
                    withContext(Dispatchers.Main) {
                        context.startAlert()
                    }
                }
            }
        }
    }
}
