/*
 * Wraps PowerButtonErrorActivity.showProgress(boolean, boolean) as a Kotlin two-argument function,
 * so the view model can turn progress on or off without a direct reference to the activity.
 */
package com.beltera.beltera.usescase.alertbutton.buttonerror;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ShowProgressFunction extends FunctionReferenceImpl implements Function2 {
    ShowProgressFunction(Object receiver) {
        super(2, receiver, PowerButtonErrorActivity.class, "showProgress", "showProgress(ZZ)V", 0);
    }

    public final void callShowProgress(boolean p0, boolean p1) {
        ((PowerButtonErrorActivity) this.receiver).showProgress(p0, p1);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // Both arguments are cast to Boolean and unboxed, so a null argument throws
        // NullPointerException and any other type throws ClassCastException.
        callShowProgress(((Boolean) obj).booleanValue(), ((Boolean) obj2).booleanValue());
        return Unit.INSTANCE;
    }
}
