/*
 * Builds a Box layout node step by step, with padding arguments 18 and 0 and top-start alignment,
 * and puts TooltipWithArrow inside it showing the text_delete_protector_dialog string resource.
 * render either skips the whole group or runs in order: it reads the key hash, locals and
 * modifier, opens a reusable node, writes those values into it, composes the tooltip as its child
 * and closes the node. ComposableSingletons wraps the single instance.
 */
package app.ui.composables;

import app.compose.JavaCompose;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.beltera.beltera.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class Lambda3Content extends Lambda implements Function2 {
    public static final Lambda3Content INSTANCE = new Lambda3Content();

    Lambda3Content() {
        super(2);
    }

    public final void render(Composer composer, int changed) {
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-409565670, changed, -1, "com.beltera.beltera.ui.composables.ComposableSingletons$ComposablesKt.lambda-3.<anonymous> (Composables.kt:408)");
            }

            // This padded modifier is materialized below and then set as the node's modifier, so
            // the padding applies to the tooltip's container.
            Modifier paddedModifier = JavaCompose.padding(Modifier.Companion, 18, 0.0F);

            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);

            // These three values are read from the composer before the node group opens and are
            // written into the node below. materializeModifier resolves any composed parts of the
            // padded modifier against this composer.
            int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);

            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeConstructor = nodeCompanion.getConstructor();
            // invalidApplier is called when the composer has no applier, because the node created
            // below must be attached through one.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }

            // startReusableNode opens the group. On the first composition createNode builds a
            // fresh node from the constructor. On later passes useNode takes the existing node, so
            // only the setters below change it. endNode closes the group.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }

            Composer updater = composer;
            JavaCompose.setNode(updater, boxMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            JavaCompose.setNode(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The key hash is written only when the node is new or the remembered value differs.
            // For example, a remembered 5 and a current 5 skip the apply, while a current 7 stores
            // 7 and applies it to the node.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                updater.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            JavaCompose.setNode(updater, materialized, nodeCompanion.getSetModifier());

            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;

            // The tooltip is composed between node creation and endNode, so it becomes this node's
            // only child.
            ComposablesKt.TooltipWithArrow(ComposablesKt.getResourceText(R.string.text_delete_protector_dialog, composer, 6), null, composer, 0, 2);

            composer.endNode();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
