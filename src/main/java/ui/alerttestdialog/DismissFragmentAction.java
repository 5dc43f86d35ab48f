/*
 * Closes the hosting fragment. FragmentContent remembers one instance per fragment and passes it
 * as onDismiss, so the close button and the start button both dismiss the fragment.
 */
package ui.alerttestdialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DismissFragmentAction extends Lambda implements Function0 {
    final StartAlertTestDialogFragment $fragment;

    DismissFragmentAction(StartAlertTestDialogFragment fragment) {
        super(0);
        this.$fragment = fragment;
    }

    public final void dismissFragment() {
        this.$fragment.dismiss();
    }

    @Override
    public Object invoke() {
        dismissFragment();
        return Unit.INSTANCE;
    }
}
