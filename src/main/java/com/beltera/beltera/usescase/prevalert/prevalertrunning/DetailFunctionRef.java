/*
 * Wraps the activity's private goToPrevAlertDetail as a zero-argument function for the view model;
 * because that method is private, invoke reaches it through the static
 * goToPrevAlertDetailFromActivity helper, using the stored receiver.
 */
package com.beltera.beltera.usescase.prevalert.prevalertrunning;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

final class DetailFunctionRef extends FunctionReferenceImpl implements Function0 {
    DetailFunctionRef(Object activity) {
        super(0, activity, RunningPrevalertActivity.class, "goToPrevAlertDetail", "goToPrevAlertDetail()V", 0);
    }

    @Override
    public Object invoke() {
        callGoToPrevAlertDetail();
        return Unit.INSTANCE;
    }

    public final void callGoToPrevAlertDetail() {
        RunningPrevalertActivity.goToPrevAlertDetailFromActivity((RunningPrevalertActivity) this.receiver);
    }
}
