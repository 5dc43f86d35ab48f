/*
 * Binds one activity's private sendLocationBroadcast as a two-argument Kotlin function, so the
 * view model can hand over latitude and longitude strings. invoke casts both arguments to String,
 * and each is checked for null in order. The call goes through the activity's static forwarder,
 * and the activity broadcasts only while the view model's fast-refresh flag is set.
 */
package com.beltera.beltera.usescase.alerts.detail.sentineldetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class SendLocationBroadcastRef extends FunctionReferenceImpl implements Function2 {
    SendLocationBroadcastRef(Object receiver) {
        super(2, receiver, SentinelDetailActivity.class, "sendLocationBroadcast",
                "sendLocationBroadcast(Ljava/lang/String;Ljava/lang/String;)V", 0);
    }

    public final void callSendLocationBroadcast(String p1, String p2) {
        Intrinsics.checkNotNullParameter(p1, "p0");
        Intrinsics.checkNotNullParameter(p2, "p1");
        SentinelDetailActivity.forwardSendLocationBroadcast((SentinelDetailActivity)this.receiver, p1, p2);
    }

    @Override
    public Object invoke(Object first, Object second) {
        this.callSendLocationBroadcast((String)first, (String)second);
        return Unit.INSTANCE;
    }
}
