/*
 * Receives the result of a server request to cancel a running pre-alert. Both outcomes clear the
 * stored pre-alert flag, broadcast the cancel-service action and reset the widget. Success also
 * broadcasts a further notification and opens the main screen rather than a survey.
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

public final class PrevAlertCancelCallback extends ProgressObserver {
    PrevAlertCancelCallback(Context context) {
        super(null, 1, null);
        this.context = context;
    }

    @Override
    public void onApiError(int code, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // State is cleared even on error, leaving the widget in its default state whether or not
        // the server accepted the cancel.
        super.onApiError(code, message);
        AppLog.logIfDebugBuild("StopAlertWidgetReceiver", "Error cancelling alert: " + message);
        (new ApiService()).setPrevAlertRunning(this.context, false);
        this.context.sendBroadcast(new Intent("com.beltera.beltera:remotealert.CANCEL_ALERT_SERVICE"));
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
        (new ApiService()).setPrevAlertRunning(this.context, false);
        this.context.sendBroadcast(new Intent("com.beltera.beltera:remotealert.CANCEL_ALERT_SERVICE"));
        AlertContextKt.updateWidget(this.context, ResizableWidget.WidgetAction.DEFAULT);
        AlertContextKt.broadcastNotificationType4(this.context);
        Intent mainIntent = new Intent(this.context, MainActivity.class);
        mainIntent.addFlags(268468224);
        this.context.startActivity(mainIntent);
    }

    /**
     * The constructor is package-private, so only receivers in this package build these callbacks;
     * this context drives every side effect once the reply arrives.
     */
    final Context context;
}
