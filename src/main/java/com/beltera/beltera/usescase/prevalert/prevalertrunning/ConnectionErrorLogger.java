/*
 * A singleton one-argument function used as the view model's connection-error handler; each call
 * writes the message to the error log under the PrevAlert tag and returns Unit.
 */
package com.beltera.beltera.usescase.prevalert.prevalertrunning;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.util.Log;

import kotlin.Unit;

final class ConnectionErrorLogger extends Lambda implements Function1 {
    public static final ConnectionErrorLogger INSTANCE = new ConnectionErrorLogger();

    ConnectionErrorLogger() {
        super(1);
    }

    public final void logConnectionError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Log.e("PrevAlert", "connectionError: " + message);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to String, so a non-String value throws ClassCastException and a
        // null one fails the parameter check.
        logConnectionError((String) obj);
        return Unit.INSTANCE;
    }
}
