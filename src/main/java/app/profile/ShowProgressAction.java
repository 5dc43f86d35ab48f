/*
 * Adapts the fragment's showProgress(show, blocking) to a two-argument Kotlin function, so the
 * view model can trigger it without knowing the fragment type.
 */
package app.profile;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

final class ShowProgressAction extends FunctionReferenceImpl implements Function2 {
    ShowProgressAction(Object receiver) {
        super(2, receiver, UserProfileFragment.class, "showProgress", "showProgress(ZZ)V", 0);
    }

    public final void updateProgress(boolean show, boolean blocking) {
        ((UserProfileFragment) receiver).showProgress(show, blocking);
    }

    @Override
    public Object invoke(Object first, Object second) {
        // Both arguments must be Boolean objects; anything else fails the cast, and null fails on
        // unboxing.
        updateProgress(((Boolean) first).booleanValue(), ((Boolean) second).booleanValue());
        return Unit.INSTANCE;
    }
}
