/*
 * One-argument callback that takes a result key from the pending-task screen and finishes the
 * activity with a result in which that key is set to true.
 */
package com.beltera.beltera.ui.screens.importanttasks;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class ResultKeyHandler extends Lambda implements Function1 {
    final ImportantTaskActivity activity;

    public final void onResultKey(String it) {
        // A null key throws here, before the activity is touched.
        Intrinsics.checkNotNullParameter(it, "it");
        ImportantTaskActivity.finishWithKey(activity, it);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to String, so a non-string value fails with ClassCastException.
        onResultKey((String) obj);
        return Unit.INSTANCE;
    }

    ResultKeyHandler(ImportantTaskActivity importantTaskActivity) {
        super(1);
        this.activity = importantTaskActivity;
    }
}
