/*
 * Adapts LoginTutorialActivity.prevPage to a Kotlin Function0: the activity passed in is the
 * receiver, and invoke calls its prevPage, then returns Unit.
 */
package com.beltera.beltera.usescase.loginregister.logintutorial;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class PrevPageAction extends FunctionReferenceImpl implements Function0 {
    PrevPageAction(Object obj) {
        // Arity 0, owner class, method name and JVM signature describe the referenced method.
        super(0, obj, LoginTutorialActivity.class, "prevPage", "prevPage()V", 0);
    }

    @Override
    public Object invoke() {
        callPrevPage();
        return Unit.INSTANCE;
    }

    public final void callPrevPage() {
        ((LoginTutorialActivity) this.receiver).prevPage();
    }
}
