/*
 * Mirror of the next-page reference. Invoking it calls prevPage on the captured
 * SosTutorialActivity and returns Unit, and the activity stores it as the view model's onPrev.
 */
package com.beltera.beltera.usescase.alerts.startingalert.alerttutorial;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

final class PrevPageAction extends FunctionReferenceImpl implements Function0 {

PrevPageAction(Object activity) {
  super(0, activity, SosTutorialActivity.class, "prevPage", "prevPage()V", 0);
}

@Override
public Object invoke() {
  this.callPrevPage();
  return Unit.INSTANCE;
}

public final void callPrevPage() {
  ((SosTutorialActivity)this.receiver).prevPage();
}

}
