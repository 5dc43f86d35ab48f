/*
 * Handles a widget tap that stops a pre-alert. If the stored pre-alert flag is set and the stored
 * alert id is non-zero, it asks the server to cancel the pre-alert. PrevAlertCancelCallback then
 * clears state and reopens the main screen.
 */
package com.beltera.beltera.utils.receivers;

import kotlin.jvm.internal.Intrinsics;

import app.service.ApiService;

import adapters.AppLog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.beltera.beltera.App;

public final class StopPrevAlertWidgetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        boolean prevAlertRunning = (new ApiService()).getPrevAlertRunning(context);
        if (!prevAlertRunning) {
            AppLog.logIfDebugBuild("STOP PREVALERT", "No alert running, ignoring");
        } else {
            // The pre-alert is identified by the same stored id as a full alert; no separate
            // pre-alert id is read.
            int idAlert = (new ApiService()).getIdAlertRunning(context);

            AppLog.logIfDebugBuild("STOP PREVALERT", "currentId: " + idAlert);
            // An id of 0 means none is stored, so the request is dropped with only a log line.
            if (idAlert == 0) {
                AppLog.logIfDebugBuild("StopAlertWidgetReceiver", "No alert ID found");
            } else {
                ApiService apiService = new ApiService();
                String alertId = String.valueOf(idAlert);
                // The fourth argument is the API version the call defaults to, v1
                apiService.cancelPrevAlert(context, alertId, new PrevAlertCancelCallback(context), "v1", App.Companion.getServiceConfig());
            }
        }

    }
}
