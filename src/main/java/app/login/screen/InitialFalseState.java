/*
 * Creates a new snapshot MutableState holding false with structural equality. rememberSaveable in
 * WidgetPreLoginScreen calls the shared INSTANCE only when nothing was restored, so
 * tutorialVisible starts false.
 */
package app.login.screen;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

final class InitialFalseState extends Lambda implements Function0 {
    public static final InitialFalseState INSTANCE = new InitialFalseState();

    InitialFalseState() {
        super(0);
    }

    @Override
    public final MutableState invoke() {
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
