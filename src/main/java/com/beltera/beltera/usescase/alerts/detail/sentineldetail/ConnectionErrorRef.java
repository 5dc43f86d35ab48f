/*
 * Binds one activity's public connectionError method as a one-argument Kotlin function for the
 * view model's error callback. Unlike the other references it does not reject null: a null or
 * empty message reaches connectionError, which substitutes a translated default.
 */
package com.beltera.beltera.usescase.alerts.detail.sentineldetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ConnectionErrorRef extends FunctionReferenceImpl implements Function1 {
    ConnectionErrorRef(Object receiver) {
        super(1, receiver, SentinelDetailActivity.class, "connectionError", "connectionError(Ljava/lang/String;)V", 0);
    }

    public final void callConnectionError(String p1) {
        ((SentinelDetailActivity)this.receiver).connectionError(p1);
    }

    @Override
    public Object invoke(Object value) {
        this.callConnectionError((String)value);
        return Unit.INSTANCE;
    }
}
