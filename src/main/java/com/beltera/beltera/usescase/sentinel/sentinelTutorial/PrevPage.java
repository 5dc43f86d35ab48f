/*
 * Wraps SentinelTutorialActivity.prevPage as a no-argument Kotlin function the view model can
 * hold. invoke runs prevPage on the activity given to the constructor and returns Unit.
 */
package com.beltera.beltera.usescase.sentinel.sentinelTutorial;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

final
class PrevPage extends FunctionReferenceImpl implements Function0 {
    PrevPage(Object receiver) {
        super(0, receiver, SentinelTutorialActivity.class, "prevPage", "prevPage()V", 0);
    }

    @Override // Function0
    public Object invoke() {
        invokePrevPage();
        return Unit.INSTANCE;
    }

    public final void invokePrevPage() {
        ((SentinelTutorialActivity) this.receiver).prevPage();
    }
}
