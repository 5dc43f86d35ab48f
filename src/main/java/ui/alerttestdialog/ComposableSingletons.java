/*
 * Creates the composable wrappers around the close-icon and sample-dialog lambdas once, when the
 * class loads, so every read of these static fields returns the same instance.
 */
package ui.alerttestdialog;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    /**
     * Each key matches the one that the wrapped lambda passes to traceEventStart.
     * startAlertTestDialog reads this field through getCloseButtonContent.
     */
    public static Function2 closeButtonContent = ComposableLambdaKt.composableLambdaInstance(-1897497453, false, CloseButtonLambda.INSTANCE);
    public static Function2 dialogContent = ComposableLambdaKt.composableLambdaInstance(2117498364, false, DialogButtonsLambda.INSTANCE);

    public final Function2 getCloseButtonContent() {
        return closeButtonContent;
    }
}
