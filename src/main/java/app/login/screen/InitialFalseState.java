package app.login.screen;

import C9.Function0;

import D9.Lambda;

import R.MutableState;
import R.SnapshotStateKt;

/**
 * Initial value for tutorialVisible. It starts false, so WidgetPreLogin is shown first.
 */
final class InitialFalseState extends Lambda implements Function0 {
    public static final InitialFalseState INSTANCE = new InitialFalseState();

    InitialFalseState() {
        super(0);
    }

    @Override
    public final MutableState invoke() {
        return SnapshotStateKt.f(Boolean.FALSE, null, 2, null);
    }
}
