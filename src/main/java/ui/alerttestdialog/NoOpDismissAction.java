package ui.alerttestdialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Does nothing when invoked. DialogButtonsLambda passes the single INSTANCE as the sample dialog's
 * dismiss callback.
 */
final class NoOpDismissAction extends Lambda implements Function0 {

    public static final NoOpDismissAction INSTANCE = new NoOpDismissAction();

    NoOpDismissAction() {
        super(0);
    }

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }
}
