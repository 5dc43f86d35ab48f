/*
 * Wraps the activity's public cancelPrevAlert as a zero-argument Kotlin function for the
 * running-prevalert view model; invoking it calls the method on the stored activity, which opens
 * the cancel confirmation sheet, and returns Unit.
 */
package com.beltera.beltera.usescase.prevalert.prevalertrunning;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

final class CancelFunctionRef extends FunctionReferenceImpl implements Function0 {
    CancelFunctionRef(Object activity) {
        super(0, activity, RunningPrevalertActivity.class, "cancelPrevAlert", "cancelPrevAlert()V", 0);
    }

    @Override
    public Object invoke() {
        callCancelPrevAlert();
        return Unit.INSTANCE;
    }

    public final void callCancelPrevAlert() {
        ((RunningPrevalertActivity) this.receiver).cancelPrevAlert();
    }
}
