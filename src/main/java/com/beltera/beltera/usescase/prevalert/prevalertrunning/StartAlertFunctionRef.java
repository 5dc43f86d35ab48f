/*
 * Wraps the activity's private startAlert as a zero-argument function for the view model, reaching
 * it through the static startAlertFromActivity helper; invoking it starts the alert with the
 * application context and returns Unit.
 */
package com.beltera.beltera.usescase.prevalert.prevalertrunning;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

final class StartAlertFunctionRef extends FunctionReferenceImpl implements Function0 {
    StartAlertFunctionRef(Object activity) {
        super(0, activity, RunningPrevalertActivity.class, "startAlert", "startAlert()V", 0);
    }

    @Override
    public Object invoke() {
        callStartAlert();
        return Unit.INSTANCE;
    }

    public final void callStartAlert() {
        RunningPrevalertActivity.startAlertFromActivity((RunningPrevalertActivity) this.receiver);
    }
}
