package app.profile;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback bound to one fragment. Invoking it runs goToEdit and returns
 * Unit.INSTANCE.
 */
final class GoToEditAction extends FunctionReferenceImpl implements Function0 {
    GoToEditAction(Object receiver) {
        super(0, receiver, UserProfileFragment.class, "goToEdit", "goToEdit()V", 0);
    }

    @Override
    public Object invoke() {
        runGoToEdit();
        return Unit.INSTANCE;
    }

    public final void runGoToEdit() {
        // The receiver must be a UserProfileFragment, or this cast throws.
        UserProfileFragment.openEditor((UserProfileFragment) receiver);
    }
}
