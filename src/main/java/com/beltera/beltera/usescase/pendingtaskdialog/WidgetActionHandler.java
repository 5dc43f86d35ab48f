/*
 * Zero-argument callback that holds the dialog activity and a widget action string. When invoked,
 * it hands that action to WidgetButtonReceiver's handleAction with the activity as context, then
 * finishes the activity and returns Unit.
 */
package com.beltera.beltera.usescase.pendingtaskdialog;

import com.beltera.beltera.utils.receivers.WidgetButtonReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * WidgetActionHandler
 * Callback: onPending -> Sends the original widget action to WidgetButtonReceiver
 * and closes the dialog Activity.
 */
final class WidgetActionHandler extends Lambda implements Function0 {
    private final WidgetValidationDialogActivity activity;
    /**
     * Forwarded as-is to handleAction, with no checks.
     */
    private final String actionName;

    WidgetActionHandler(WidgetValidationDialogActivity activity, String actionName) {
        super(0);
        this.activity = activity;
        this.actionName = actionName;
    }

    @Override
    public Object invoke() {
        sendWidgetAction();
        return Unit.INSTANCE;
    }

    public final void sendWidgetAction() {
        WidgetButtonReceiver.Companion.handleAction(activity, actionName);
        // finish runs after handleAction, so the action is dispatched before the dialog closes.
        activity.finish();
    }
}
