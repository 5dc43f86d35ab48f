/*
 * Bound function reference with no arguments. When invoked, it calls nextPage on the
 * SosTutorialActivity it was built with and returns Unit; the activity stores it as the view
 * model's onNext.
 */
package com.beltera.beltera.usescase.alerts.startingalert.alerttutorial;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

final class NextPageAction extends FunctionReferenceImpl implements Function0 {

NextPageAction(Object activity) {
    super(0, activity, SosTutorialActivity.class, "nextPage", "nextPage()V", 0);
}

@Override
public Object invoke() {
    this.callNextPage();
    return Unit.INSTANCE;
}

public final void callNextPage() {
    ((SosTutorialActivity)this.receiver).nextPage();
}

}
