/*
 * Adapts LoginTutorialActivity.nextPage to a Kotlin Function0: the activity passed in is the
 * receiver, and invoke calls its nextPage, then returns Unit.
 */
package com.beltera.beltera.usescase.loginregister.logintutorial;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class NextPageAction extends FunctionReferenceImpl implements Function0 {
    NextPageAction(Object obj) {
        // Arity 0, owner class, method name and JVM signature describe the referenced method.
        super(0, obj, LoginTutorialActivity.class, "nextPage", "nextPage()V", 0);
    }

    @Override
    public Object invoke() {
        callNextPage();
        return Unit.INSTANCE;
    }

    public final void callNextPage() {
        ((LoginTutorialActivity) this.receiver).nextPage();
    }
}
