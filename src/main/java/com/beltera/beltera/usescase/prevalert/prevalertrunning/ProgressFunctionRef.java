/*
 * Exposes the receiver activity's showProgress(boolean, boolean) as a two-argument function that
 * the view model calls.
 */
package com.beltera.beltera.usescase.prevalert.prevalertrunning;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

final class ProgressFunctionRef extends FunctionReferenceImpl implements Function2 {
    ProgressFunctionRef(Object activity) {
        super(2, activity, RunningPrevalertActivity.class, "showProgress", "showProgress(ZZ)V", 0);
    }


    public final void callShowProgress(boolean z, boolean z2) {
        ((RunningPrevalertActivity) this.receiver).showProgress(z, z2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Both arguments are unboxed from Boolean, so a null argument throws NullPointerException
        // before showProgress runs.
        callShowProgress(((Boolean) obj).booleanValue(), ((Boolean) obj2).booleanValue());
        return Unit.INSTANCE;
    }
}
