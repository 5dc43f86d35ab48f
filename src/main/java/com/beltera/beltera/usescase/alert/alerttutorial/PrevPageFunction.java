/*
 * Wraps AlertTutorialActivity.prevPage as a Kotlin no-argument function, so the view model can
 * trigger it and receive Unit back.
 */
package com.beltera.beltera.usescase.alert.alerttutorial;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class PrevPageFunction extends FunctionReferenceImpl implements Function0 {
    PrevPageFunction(Object receiver) {
        // The receiver is cast to AlertTutorialActivity on each call, so any other receiver type
        // fails with ClassCastException.
        super(0, receiver, AlertTutorialActivity.class, "prevPage", "prevPage()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        callPrevPage();
        return Unit.INSTANCE;
    }

    public final void callPrevPage() {
        ((AlertTutorialActivity) this.receiver).prevPage();
    }
}
