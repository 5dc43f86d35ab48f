/*
 * Binds one activity's private stopSentinel as a zero-argument Kotlin function, registered as the
 * view model's stopSentinel callback. invoke reaches the private method through the activity's
 * static forwarder, which opens the finish sheet, and returns Unit.
 */
package com.beltera.beltera.usescase.alerts.detail.sentineldetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class StopSentinelRef extends FunctionReferenceImpl implements Function0 {
    StopSentinelRef(Object receiver) {
        super(0, receiver, SentinelDetailActivity.class, "stopSentinel", "stopSentinel()V", 0);
    }

    public final void callStopSentinel() {
        SentinelDetailActivity.forwardStopSentinel((SentinelDetailActivity)this.receiver);
    }

    @Override
    public Object invoke() {
        this.callStopSentinel();
        return Unit.INSTANCE;
    }
}
