/*
 * Receives the result of a server request to cancel the running alert. Success and failure both
 * clear the stored alert-running flag, broadcast the cancel-service action and reset the widget to
 * its default state. Only success then broadcasts a further notification and opens the survey
 * screen for an SOS service, carrying the stored test-alert flag.
 */
package com.beltera.beltera.utils.receivers;

import kotlin.jvm.internal.Intrinsics;

import model.ServiceType;

import app.network.ProgressObserver;

import app.service.ApiService;

import adapters.AlertContextKt;
import adapters.AppLog;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.beltera.domain.model.response.ResponseGlobal;
import com.beltera.beltera.usescase.survey.SurveyActivity;
import com.beltera.beltera.usescase.widget.ResizableWidget;

 public final class AlertCancelCallback extends ProgressObserver {
    AlertCancelCallback(final Context context) {
        super(null, 1, null);
        this.context = context;
    }

    @Override
    public void onApiError(final int code, final String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Local state is cleared below even on failure, so the widget does not stay in its alert
        // state when the server call fails.
        super.onApiError(code, message);
        AppLog.logIfDebugBuild("StopAlertWidgetReceiver", "Error cancelling alert: " + message);
        Log.d("ALERTRUNNING FALSE16", "FALSE");
        (new ApiService()).setAlertRunning(this.context, false);
        this.context.sendBroadcast(new Intent("com.beltera.beltera:remotealert.CANCEL_ALERT_SERVICE"));
        AlertContextKt.updateWidget(this.context, ResizableWidget.WidgetAction.DEFAULT);
    }

    @Override
    public void handleData(Object obj) {
        // Assumes a ResponseGlobal result: any other type throws ClassCastException here, and null
        // passes the cast but fails the check in handleResponse.
        this.handleResponse((ResponseGlobal)obj);
    }

    public void handleResponse(ResponseGlobal response) {
        Intrinsics.checkNotNullParameter(response, "response");
        AppLog.logIfDebugBuild("StopAlertWidgetReceiver", "Alert cancelled successfully");
        Log.d("ALERTRUNNING FALSE15", "FALSE");
        (new ApiService()).setAlertRunning(this.context, false);
        this.context.sendBroadcast(new Intent("com.beltera.beltera:remotealert.CANCEL_ALERT_SERVICE"));
        AlertContextKt.updateWidget(this.context, ResizableWidget.WidgetAction.DEFAULT);
        AlertContextKt.broadcastNotificationType4(this.context);
        // This is read after the running flag is cleared, but it is a separate stored value, so
        // the survey still learns whether this was a test alert.
        boolean testAlert = (new ApiService()).getTestAlert(this.context);
        Intent surveyIntent = new Intent(this.context, SurveyActivity.class);
        surveyIntent.putExtra("extra_service_type", ServiceType.SOS);
        surveyIntent.putExtra("extra_test_alert", testAlert);
        surveyIntent.addFlags(268468224);
        this.context.startActivity(surveyIntent);
    }

    final Context context;
}
