/*
 * Receives the result of a server request to cancel the sentinel. Both outcomes clear the stored
 * sentinel flag, broadcast the sentinel-specific cancel action rather than the alert one, and
 * reset the widget. Success also broadcasts a further notification and opens the main screen.
 */
package com.beltera.beltera.utils.receivers;

import kotlin.jvm.internal.Intrinsics;

import app.network.ProgressObserver;

import app.service.ApiService;

import adapters.AlertContextKt;
import adapters.AppLog;

import android.content.Context;
import android.content.Intent;

import com.beltera.domain.model.response.ResponseGlobal;
import com.beltera.beltera.usescase.main.MainActivity;
import com.beltera.beltera.usescase.widget.ResizableWidget;

public final class SentinelCancelCallback extends ProgressObserver {
    SentinelCancelCallback(Context context) {
        super(null, 1, null);
        this.context = context;
    }

    @Override
    public void onApiError(int code, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Cleanup runs on error as well, so the stored flag and widget do not stay in the sentinel
        // state after a failed cancel.
        super.onApiError(code, message);
        AppLog.logIfDebugBuild("StopAlertWidgetReceiver", "Error cancelling alert: " + message);
        (new ApiService()).setSentinelRunning(this.context, false);
        context.sendBroadcast(new Intent("com.beltera.beltera:remotealert.CANCEL_SENTINEL_SERVICES"));
        AlertContextKt.updateWidget(this.context, ResizableWidget.WidgetAction.DEFAULT);
    }

    @Override
    public void handleData(Object obj) {
        // A result that is not a ResponseGlobal throws ClassCastException; a null one passes the
        // cast and then fails the non-null check in handleResponse.
        this.handleResponse((ResponseGlobal)obj);
    }

    public void handleResponse(ResponseGlobal response) {
        Intrinsics.checkNotNullParameter(response, "response");
        AppLog.logIfDebugBuild("StopAlertWidgetReceiver", "Alert cancelled successfully");
        (new ApiService()).setSentinelRunning(this.context, false);
        context.sendBroadcast(new Intent("com.beltera.beltera:remotealert.CANCEL_SENTINEL_SERVICES"));
        AlertContextKt.updateWidget(this.context, ResizableWidget.WidgetAction.DEFAULT);
        AlertContextKt.broadcastNotificationType4(this.context);
        Intent mainIntent = new Intent(this.context, MainActivity.class);
        mainIntent.addFlags(268468224);
        this.context.startActivity(mainIntent);
    }

    /**
     * This is the context passed in by the creating receiver, used for the flag, broadcast, widget
     * and activity start.
     */
    final Context context;
}
