/*
 * Handles a widget stop tap. It reads the stored alert-running flag and alert id. Only when an
 * alert is running with a non-zero id does it ask the server to cancel it, and AlertCancelCallback
 * handles cleanup and navigation.
 */
package com.beltera.beltera.utils.receivers;

import kotlin.jvm.internal.Intrinsics;

import app.service.ApiService;

import adapters.AppLog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.beltera.beltera.App;

public final class StopAlertWidgetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        AppLog.logIfDebugBuild("StopAlertWidgetReceiver", "Received stop alert request from widget");
        boolean alertRunning = (new ApiService()).getAlertRunning(context);
        if (!alertRunning) {
            AppLog.logIfDebugBuild("StopAlertWidgetReceiver", "No alert running, ignoring");
        } else {
            int idAlert = (new ApiService()).getIdAlertRunning(context);
            // Zero is treated as no stored id, so nothing is sent even though the flag says an
            // alert is running.
            if (idAlert == 0) {
                AppLog.logIfDebugBuild("StopAlertWidgetReceiver", "No alert ID found");
            } else {
                ApiService apiService = new ApiService();
                // The id goes to the server as its decimal text, so 42 becomes "42".
                String alertId = String.valueOf(idAlert);
                // The fourth argument is the API version the call defaults to, v1
                apiService.cancelAlert(context, alertId, new AlertCancelCallback(context), "v1", App.Companion.getServiceConfig());
            }
        }

    }
}
