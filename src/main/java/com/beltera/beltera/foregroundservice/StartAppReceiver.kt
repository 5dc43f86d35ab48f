package com.beltera.beltera.foregroundservice

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.beltera.beltera.usescase.splash.SplashActivity

/**
 * Receives the startApp broadcast and opens the app at its launcher screen, which routes on from
 * the stored state.
 */
class StartAppReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent?.action != "startApp") return
        context.startActivity(
            Intent(context, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
