package com.beltera.beltera.usescase.pendingtaskdialog;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import ui.pendingtask.PendingTasksDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * WidgetValidationDialogActivity.java
 *
 * Transparent-background Activity that hosts the Compose PendingTasksDialog.
 *
 * Behavioral flow:
 * 1) The Activity is started with the extra WIDGET_ACTION.
 * 2) This Activity:
 *    - Receives the WIDGET_ACTION extra.
 *    - Uses a transparent window background.
 *    - Shows PendingTasksDialog(resourceStartTask, resourceOnPending).
 *
 * Callbacks:
 * - resourceStartTask: starts ImportantTaskActivity and finishes this Activity.
 * - resourceOnPending: forwards the widget action to WidgetButtonReceiver and finishes this Activity.
 */
public final class WidgetValidationDialogActivity extends ComponentActivity {

    /**
     * Reads the widget action, makes the window transparent and then sets the Compose content, so
     * only the dialog shows over whatever is behind this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Action passed by the widget
        String widgetAction = getIntent().getStringExtra("WIDGET_ACTION");

        // Transparent window background
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Content: the pending tasks dialog over a transparent background.
        final class DialogContent extends Lambda implements Function2 {
            DialogContent() {
                super(2);
            }

            public final void Content(Composer composer, int changed) {
                // When the change flags report nothing new and the composer allows skipping, the
                // previous output is reused and both callbacks stay as they were.
                if ((0x0000000B & changed) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-260219825, changed, -1, "com.beltera.beltera.usescase.pendingtaskdialog.WidgetValidationDialogActivity.onCreate.<anonymous> (WidgetValidationDialogActivity.kt:57)");
                    }

                    // resourceStartTask: open the "Important Task" flow and close this Activity
                    composer.startReplaceableGroup(1425303857);
                    boolean invalid = composer.changed(WidgetValidationDialogActivity.this);
                    WidgetValidationDialogActivity activity = WidgetValidationDialogActivity.this;
                    Object remembered = composer.rememberedValue();
                    // A new callback is built only when the activity instance differs or nothing
                    // is remembered yet. Otherwise the dialog receives the same object across
                    // recompositions.
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        remembered = new StartImportantTaskAction(activity);
                        composer.updateRememberedValue(remembered);
                    }

                    Function0 resourceStartTask = (Function0) remembered;
                    composer.endReplaceableGroup();

                    // resourceOnPending: forward the action to WidgetButtonReceiver and close this Activity
                    composer.startReplaceableGroup(1425304254);
                    // The bitwise | makes both changed() calls run every time, so each key is
                    // compared and recorded. A short-circuit || would skip the second key.
                    boolean invalidAction = composer.changed(WidgetValidationDialogActivity.this) | composer.changed(widgetAction);
                    activity = WidgetValidationDialogActivity.this;
                    String action = widgetAction;
                    remembered = composer.rememberedValue();
                    if (invalidAction || remembered == Composer.Companion.getEmpty()) {
                        // The handler keeps the action string read at onCreate. A different action
                        // string produces a new handler.
                        remembered = new WidgetActionHandler(activity, action);
                        composer.updateRememberedValue(remembered);
                    }

                    Function0 resourceOnPending = (Function0) remembered;
                    composer.endReplaceableGroup();

                    PendingTasksDialogKt.PendingTasksDialog(resourceStartTask, resourceOnPending, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                this.Content((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }
        }
        // The content is set once per onCreate. A recreated activity reads the intent again and
        // builds fresh callbacks.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(
                -260219825, true, new DialogContent()));
    }
}
