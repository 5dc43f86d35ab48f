/*
 * Wraps AlertTutorialActivity.nextPage as a Kotlin no-argument function, so the view model can
 * trigger it and receive Unit back.
 */
package com.beltera.beltera.usescase.alert.alerttutorial;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class NextPageFunction extends FunctionReferenceImpl implements Function0 {
    NextPageFunction(Object receiver) {
        // The receiver is cast to AlertTutorialActivity on each call, so any other receiver type
        // fails with ClassCastException.
        super(0, receiver, AlertTutorialActivity.class, "nextPage", "nextPage()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        callNextPage();
        return Unit.INSTANCE;
    }

    public final void callNextPage() {
        ((AlertTutorialActivity) this.receiver).nextPage();
    }
}
