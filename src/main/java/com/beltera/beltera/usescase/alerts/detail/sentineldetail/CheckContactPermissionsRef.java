/*
 * Binds SentinelDetailActivity.checkContactPermissions to one activity as a one-argument Kotlin
 * function, so the view model can start the permission check and phone call. invoke casts the
 * argument to String and rejects null. The call then goes through the activity's static forwarder,
 * because the target method is private.
 */
package com.beltera.beltera.usescase.alerts.detail.sentineldetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class CheckContactPermissionsRef extends FunctionReferenceImpl implements Function1 {
    CheckContactPermissionsRef(Object receiver) {
        // Arity 1, the bound activity, the owner class, the method name and the JVM signature
        // describe the referenced method for the reference's equality and string form.
        super(1, receiver, SentinelDetailActivity.class, "checkContactPermissions",
                "checkContactPermissions(Ljava/lang/String;)V", 0);
    }

    public final void callCheckContactPermissions(String p1) {
        Intrinsics.checkNotNullParameter(p1, "p0");
        SentinelDetailActivity.forwardCheckContactPermissions((SentinelDetailActivity)this.receiver, p1);
    }

    @Override
    public Object invoke(Object value) {
        // A non-String argument fails here with ClassCastException; Unit is returned because the
        // target is void.
        this.callCheckContactPermissions((String)value);
        return Unit.INSTANCE;
    }
}
