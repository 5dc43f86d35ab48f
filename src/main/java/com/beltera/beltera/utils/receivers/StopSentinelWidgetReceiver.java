/*
 * Handles a widget tap that stops the sentinel. With the stored sentinel flag set and a non-zero
 * stored alert id, it sends a sentinel cancel request. SentinelCancelCallback turns the reply into
 * local cleanup and navigation.
 */
package com.beltera.beltera.utils.receivers;

import kotlin.jvm.internal.Intrinsics;

import app.service.ApiService;

import adapters.AppLog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.beltera.beltera.App;

public final class StopSentinelWidgetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        AppLog.logIfDebugBuild("StopAlertWidgetReceiver", "Received stop alert request from widget");
        boolean sentinelRunning = (new ApiService()).getSentinelRunning(context);
        if (!sentinelRunning) {
            AppLog.logIfDebugBuild("StopAlertWidgetReceiver", "No alert running, ignoring");
        } else {
            // The sentinel is cancelled using the same stored alert id that alerts and pre-alerts
            // use.
            int idAlert = (new ApiService()).getIdAlertRunning(context);
            // Zero stands for no stored id, and nothing is sent then.
            if (idAlert == 0) {
                AppLog.logIfDebugBuild("StopAlertWidgetReceiver", "No alert ID found");
            } else {
                ApiService apiService = new ApiService();
                // The id is sent as decimal text, so 7 becomes "7".
                String alertId = String.valueOf(idAlert);
                // The fourth argument is the API version the call defaults to, v1
                apiService.cancelSentinel(context, alertId, new SentinelCancelCallback(context), "v1", App.Companion.getServiceConfig());
            }
        }

    }
}
