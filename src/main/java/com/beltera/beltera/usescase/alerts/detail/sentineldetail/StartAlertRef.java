/*
 * Binds one activity's private startAlertFromSentinel as a zero-argument Kotlin function,
 * registered as the view model's onSentinelFinish callback. invoke reaches the private method
 * through the activity's static forwarder and returns Unit.
 */
package com.beltera.beltera.usescase.alerts.detail.sentineldetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class StartAlertRef extends FunctionReferenceImpl implements Function0 {
    StartAlertRef(Object receiver) {
        super(0, receiver, SentinelDetailActivity.class, "startAlertFromSentinel", "startAlertFromSentinel()V", 0);
    }

    public final void callStartAlert() {
        SentinelDetailActivity.forwardStartAlert((SentinelDetailActivity)this.receiver);
    }

    @Override
    public Object invoke() {
        this.callStartAlert();
        return Unit.INSTANCE;
    }
}
