/*
 * Wraps SentinelTutorialActivity.nextPage as a no-argument Kotlin function the view model can
 * hold. invoke runs nextPage on the activity given to the constructor and returns Unit.
 */
package com.beltera.beltera.usescase.sentinel.sentinelTutorial;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

final
class NextPage extends FunctionReferenceImpl implements Function0 {
    NextPage(Object receiver) {
        super(0, receiver, SentinelTutorialActivity.class, "nextPage", "nextPage()V", 0);
    }

    @Override // Function0
    public Object invoke() {
        invokeNextPage();
        return Unit.INSTANCE;
    }

    public final void invokeNextPage() {
        ((SentinelTutorialActivity) this.receiver).nextPage();
    }
}
