package ui.alerttestdialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Does nothing when invoked. DialogButtonsLambda passes the single INSTANCE as the sample dialog's
 * start callback.
 */
final class NoOpStartAction extends Lambda implements Function0 {

    public static final NoOpStartAction INSTANCE = new NoOpStartAction();

    NoOpStartAction() {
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
