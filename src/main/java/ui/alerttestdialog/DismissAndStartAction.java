/*
 * The click action of the dialog's start button. It holds both callbacks, and startAlertTestDialog
 * remembers it until either callback instance changes.
 */
package ui.alerttestdialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DismissAndStartAction extends Lambda implements Function0 {
    final Function0 $start;
    final Function0 $dismiss;

    DismissAndStartAction(Function0 start, Function0 dismiss) {
        super(0);
        this.$start = start;
        this.$dismiss = dismiss;
    }

    /**
     * The start callback runs first, while the dialog is still open. If start throws, dismiss is
     * not reached.
     */
    public final void dismissAndStart() {
        this.$start.invoke();
        this.$dismiss.invoke();
    }

    @Override
    public Object invoke() {
        dismissAndStart();
        return Unit.INSTANCE;
    }
}
