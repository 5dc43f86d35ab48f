/*
 * Forwards a sentinel start request. The duration and widget flag from the incoming intent are
 * copied onto a startingSentinel broadcast, and alert_time is copied onto the countdown service
 * start.
 */
package com.beltera.beltera.utils.receivers;

import adapters.AppLog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.beltera.beltera.usescase.widget.CountdownService;

/**
 * Broadcasts the sentinel start and starts the countdown service.
 */
public  class StartSentinelReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        // Logs the widget flag as text, or "null" when there is no intent.
        AppLog.logIfDebugBuild(String.valueOf(intent != null ? Boolean.valueOf(intent.getBooleanExtra("extra_is_from_widget", false)) : null), "StartSentinelReceiver");
        if(context != null){
            Intent sentinel = new Intent("startingSentinel");
            AppLog.logIfDebugBuild(String.valueOf(intent != null ? intent.getBooleanExtra("extra_is_from_widget", false) : false), "isFromWidget");
            // An intent without the duration extra yields 20; no intent at all puts null.
            sentinel.putExtra("extra_start_sentinel_time", intent != null ? Integer.valueOf(intent.getIntExtra("extra_start_sentinel_time", 20)) : null);
            sentinel.putExtra("extra_is_from_widget" , intent != null ? intent.getBooleanExtra("extra_is_from_widget", false) : null);
            context.sendBroadcast(sentinel);
        }

        if(context != null) {
            // Start the CountdownService
            Intent serviceIntent = new Intent(context, CountdownService.class);
            // Follows the same rule as StartCounterReceiver: null without an intent or extras, and
            // 0 when the bundle lacks alert_time.
            serviceIntent.putExtra("alert_time", intent != null && intent.getExtras() != null ? intent.getExtras().getLong("alert_time") : null);
            context.getApplicationContext().startService(serviceIntent);
        }
    }

}
