/*
 * Bound reference to PendingPermissionsActivity.addNeededPermissions. Invoking it re-runs the
 * permission check on the activity supplied at construction and returns Unit.
 */
package com.beltera.beltera.usescase.permissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class AddNeededPermissionsRef extends FunctionReferenceImpl implements Function0 {
    AddNeededPermissionsRef(Object receiver) {
        // Arity 0, the target's name and its signature describe the referenced method.
        super(0, receiver, PendingPermissionsActivity.class, "addNeededPermissions", "addNeededPermissions()V", 0);
    }

    @Override
    public Object invoke() {
        this.invokeAddNeededPermissions();
        return Unit.INSTANCE;
    }

    public final void invokeAddNeededPermissions() {
        PendingPermissionsActivity.addNeededPermissions((PendingPermissionsActivity)this.receiver);
    }
}
