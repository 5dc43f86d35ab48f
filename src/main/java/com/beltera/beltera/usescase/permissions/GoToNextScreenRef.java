/*
 * Bound zero-argument reference to PendingPermissionsActivity.goToNextScreen. Invoking it makes
 * the receiver activity navigate onward and returns Unit.
 */
package com.beltera.beltera.usescase.permissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class GoToNextScreenRef extends FunctionReferenceImpl implements Function0 {
    GoToNextScreenRef(Object receiver) {
        super(0, receiver, PendingPermissionsActivity.class, "goToNextScreen", "goToNextScreen()V", 0);
    }

    @Override
    public Object invoke() {
        this.invokeGoToNextScreen();
        return Unit.INSTANCE;
    }

    public final void invokeGoToNextScreen() {
        // The receiver is cast back to PendingPermissionsActivity, so a receiver of another type
        // fails with ClassCastException on invoke.
        PendingPermissionsActivity.goToNextScreen((PendingPermissionsActivity)this.receiver);
    }
}
