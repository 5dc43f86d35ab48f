/*
 * Zero-argument callback that opens ImportantTaskActivity from the dialog activity and then
 * finishes that dialog. invoke runs startImportantTask and returns Unit, so it can be passed
 * wherever a Function0 is expected.
 */
package com.beltera.beltera.usescase.pendingtaskdialog;

import android.content.Intent;

import com.beltera.beltera.ui.screens.importanttasks.ImportantTaskActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * StartImportantTaskAction callback
 * Starts ImportantTaskActivity and closes the dialog Activity
 */
final class StartImportantTaskAction extends Lambda implements Function0 {
    private final WidgetValidationDialogActivity activity;

    StartImportantTaskAction(WidgetValidationDialogActivity activity) {
        // Arity 0 matches Function0, since the callback takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        startImportantTask();
        return Unit.INSTANCE;
    }

    public final void startImportantTask() {
        Intent in = new Intent(activity, ImportantTaskActivity.class);
        // CLEAR_TOP clears any activities sitting above an existing ImportantTaskActivity in the
        // task instead of stacking them.
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(in);
        // Finishing after startActivity closes the dialog so it does not remain behind the new
        // screen.
        activity.finish();
    }
}
