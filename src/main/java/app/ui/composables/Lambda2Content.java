/*
 * Draws the white chat drawable through PainterIcon, with the content description chat icon.
 * ComposableSingletons holds the one wrapped instance.
 */
package app.ui.composables;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.beltera.beltera.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class Lambda2Content extends Lambda implements Function2 {
    public static final Lambda2Content INSTANCE = new Lambda2Content();

    Lambda2Content() {
        super(2);
    }

    public final void render(Composer composer, int changed) {
        // The skip check masks the flags with 11: changed 6 gives 2, so a skipping composer closes
        // the group without drawing, while changed 0 gives 0 and always draws.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1869086114, changed, -1, "com.beltera.beltera.ui.composables.ComposableSingletons$ComposablesKt.lambda-2.<anonymous> (Composables.kt:397)");
            }

            // painterResource loads the drawable through the current composer, so the resource is
            // resolved during this composition pass.
            ComposablesKt.PainterIcon(PainterResources_androidKt.painterResource(R.drawable.flaticon_149__chat_white, composer, 6), "chat icon", composer, 56);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The result is always Unit, because the content is drawn into the composer and not
        // returned.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
