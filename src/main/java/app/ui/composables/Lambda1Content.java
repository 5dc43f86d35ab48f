/*
 * Draws one icon through TintedIcon: the filled info icon from the material icon set, with an
 * empty content description and the dark surface variant color. ComposableSingletons holds the one
 * wrapped instance.
 */
package app.ui.composables;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.InfoKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme2.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class Lambda1Content extends Lambda implements Function2 {
    public static final Lambda1Content INSTANCE = new Lambda1Content();

    Lambda1Content() {
        super(2);
    }

    public final void render(Composer composer, int changed) {
        // The body is skipped only when the changed flags masked with 11 give exactly 2 and the
        // composer says it may skip. For example, changed 2 gives 2 and skips, while changed 3
        // gives 3 and draws again.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-735740623, changed, -1, "com.beltera.beltera.ui.composables.ComposableSingletons$ComposablesKt.lambda-1.<anonymous> (Composables.kt:263)");
            }

            ComposablesKt.TintedIcon(InfoKt.getInfo(Icons.Filled.INSTANCE), "", ThemeColors.getDarkSurfaceVariant(), composer, 48);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Function2 entry point: the composer arrives as Object and the flags as a boxed number,
        // which is unboxed with intValue before render runs.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
