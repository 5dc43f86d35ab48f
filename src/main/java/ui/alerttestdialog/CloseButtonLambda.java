/*
 * Draws the close icon that serves as the dialog's close-button content. ComposableSingletons
 * wraps the single INSTANCE under the same key that this lambda passes to the tracer. Compose
 * calls invoke with a composer and boxed change flags, and invoke unboxes them and runs
 * renderCloseButton.
 */
package ui.alerttestdialog;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class CloseButtonLambda extends Lambda implements Function2 {

    public static final CloseButtonLambda INSTANCE = new CloseButtonLambda();

    CloseButtonLambda() {
        super(2);
    }

    /**
     * Example: changed = 2 masks to 2, so the draw is skipped when the composer allows it. Setting
     * bit 0 (changed = 3, which masks to 3) forces the icon to be drawn again.
     */
    public final void renderCloseButton(Composer composer, int changed) {
        // nothing changed since the last composition: skip
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1897497453, changed, -1, "com.beltera.beltera.ui.screens.alerttestdialog.ComposableSingletons$StartAlertTestDialogKt.lambda-1.<anonymous> (StartAlertTestDialog.kt:62)");
        }
        // The default close icon from the icon set, with "close" passed as its description text.
        DialogCompose.icon(CloseKt.getClose(Icons.INSTANCE.getDefault()), "close", composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderCloseButton((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
