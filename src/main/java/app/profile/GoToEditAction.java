package app.profile;

import runtime.FunctionReference;

import core.AlertItem;

import functions.Resource;

/**
 * Zero-argument callback bound to one fragment. Invoking it runs goToEdit and returns
 * AlertItem.INSTANCE.
 */
final class GoToEditAction extends FunctionReference implements Resource {
    GoToEditAction(Object receiver) {
        super(0, receiver, UserProfileFragment.class, "goToEdit", "goToEdit()V", 0);
    }

    @Override
    public Object invoke() {
        runGoToEdit();
        return AlertItem.INSTANCE;
    }

    public final void runGoToEdit() {
        // The receiver must be a UserProfileFragment, or this cast throws.
        UserProfileFragment.openEditor((UserProfileFragment) receiver);
    }
}
