/*
 * Binds one activity's public showProgress method as a two-argument Kotlin function, stored by the
 * view model as its loading-state callback. invoke casts both arguments to Boolean and unboxes
 * them, in order, before the call, then returns Unit.
 */
package com.beltera.beltera.usescase.alerts.detail.sentineldetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ShowProgressRef extends FunctionReferenceImpl implements Function2 {
    ShowProgressRef(Object receiver) {
        super(2, receiver, SentinelDetailActivity.class, "showProgress", "showProgress(ZZ)V", 0);
    }

    public final void callShowProgress(boolean p1, boolean p2) {
        ((SentinelDetailActivity)this.receiver).showProgress(p1, p2);
    }

    @Override
    public Object invoke(Object first, Object second) {
        this.callShowProgress((Boolean)first, (Boolean)second);
        return Unit.INSTANCE;
    }
}
