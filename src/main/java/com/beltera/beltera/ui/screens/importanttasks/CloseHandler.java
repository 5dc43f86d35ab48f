/*
 * Zero-argument callback that finishes the ImportantTaskActivity it was built with; the activity
 * passes it to the pending-task screen as the close action.
 */
package com.beltera.beltera.ui.screens.importanttasks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class CloseHandler extends Lambda implements Function0 {
    final ImportantTaskActivity activity;

    public final void closeScreen() {
        activity.finish();
    }

    @Override
    public Object invoke(){
        closeScreen();
    // Returns Unit to meet the Function0 contract.
    return Unit.INSTANCE;}


    CloseHandler(ImportantTaskActivity importantTaskActivity) {
        super(0);
        this.activity = importantTaskActivity;
    }
}
