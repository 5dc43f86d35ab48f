/*
 * Renders a fixed sample of the alert-test dialog, with the close button shown and no-op callbacks
 * for dismiss and start. ComposableSingletons holds it in dialogContent, wrapped under the same
 * key that this lambda traces.
 */
package ui.alerttestdialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class DialogButtonsLambda extends Lambda implements Function2 {

    public static final DialogButtonsLambda INSTANCE = new DialogButtonsLambda();

    DialogButtonsLambda() {
        super(2);
    }

    public final void renderDialogButtons(Composer composer, int changed) {
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2117498364, changed, -1, "com.beltera.beltera.ui.screens.alerttestdialog.ComposableSingletons$StartAlertTestDialogKt.lambda-2.<anonymous> (StartAlertTestDialog.kt:164)");
        }
        // The flags 438 fill all three argument slots (6, 48 and 384), so startAlertTestDialog
        // compares none of its arguments. Because 438 & 731 = 146, it skips whenever the composer
        // is skipping.
        StartAlertTestDialogKt.startAlertTestDialog(true, NoOpDismissAction.INSTANCE, NoOpStartAction.INSTANCE, composer, 438);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderDialogButtons((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
