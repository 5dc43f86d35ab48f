/*
 * Declares the screen's three pieces inside a ConstraintLayout scope and chains them top to
 * bottom: the header at the parent top, the image body below the header, the detail list below the
 * image body. Each pass that isn't skipped resets the scope and makes fresh references. It
 * remembers the two chained constraint blocks per reference and runs onLayoutChanged only when the
 * helpers hash moved.
 */
package app.vallenex.sos;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutScope;

import com.beltera.beltera.ui.screens.vallenex.ValleNexViewModel;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class ValleNexInfoContentLambda extends Lambda implements Function2 {
    final ConstraintLayoutScope scope;
    /**
     * Run after the children when the helpers hash changed; ScopedInfoContent passes a no-op.
     */
    final Function0 onLayoutChanged;
    final ValleNexViewModel viewModel;
    final int changed;

    public ValleNexInfoContentLambda(ConstraintLayoutScope scope, int changed, Function0 onLayoutChanged, ValleNexViewModel viewModel) {
        super(2);
        this.scope = scope;
        this.onLayoutChanged = onLayoutChanged;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    public final void invoke(Composer composer, int i) {
        // Skipped only when the masked bits equal 2 and the composer allows skipping. A skipped
        // pass leaves the scope as it was, with no reset.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The counter is read before this.scope.reset() and before any child, so the check after the
        // last child compares against its value at entry.
        int iB = this.scope.getHelpersHashCode();
        // reset clears what the previous pass declared, so the references made next belong to this
        // pass alone.
        this.scope.reset();
        ConstraintLayoutScope constraintLayoutScope = this.scope;
        // The three references are taken by position: the first for the header, the second for the
        // image body, the third for the detail list.
        ConstraintLayoutScope.ConstrainedLayoutReferences constrainedLayoutReferencesF = constraintLayoutScope.createRefs();
        ConstrainedLayoutReference constrainedLayoutReferenceA = constrainedLayoutReferencesF.component1();
        ConstrainedLayoutReference constrainedLayoutReferenceB = constrainedLayoutReferencesF.component2();
        ConstrainedLayoutReference constrainedLayoutReferenceC = constrainedLayoutReferencesF.component3();
        Modifier.Companion companion = Modifier.Companion;
        ValleNexInfoComposables.headerInfo(constraintLayoutScope.constrainAs(companion, constrainedLayoutReferenceA, ImageConstraints.INSTANCE), this.viewModel, composer, 64, 0);
        composer.startReplaceableGroup(2089362169);
        // A new TextConstraints is made only when the header reference differs from the one seen
        // here last time or the slot is still Empty. Otherwise the stored instance goes to
        // constrainAs again. The group key keeps this slot apart from the next one.
        boolean zP = composer.changed(constrainedLayoutReferenceA);
        Object objF = composer.rememberedValue();
        if (zP || objF == Composer.Companion.getEmpty()) {
            objF = new TextConstraints(constrainedLayoutReferenceA);
            composer.updateRememberedValue(objF);
        }
        Function1 function1 = (Function1) objF;
        composer.endReplaceableGroup();
        ValleNexInfoComposables.imageBodyInfo(constraintLayoutScope.constrainAs(companion, constrainedLayoutReferenceB, function1), composer, 0, 0);
        composer.startReplaceableGroup(2089362533);
        boolean zP2 = composer.changed(constrainedLayoutReferenceB);
        Object objF2 = composer.rememberedValue();
        if (zP2 || objF2 == Composer.Companion.getEmpty()) {
            // Same remember rule, keyed on the image body reference, so the detail list stays
            // chained below the image body.
            objF2 = new DetailConstraints(constrainedLayoutReferenceB);
            composer.updateRememberedValue(objF2);
        }
        Function1 function12 = (Function1) objF2;
        composer.endReplaceableGroup();
        ValleNexInfoComposables.bodyInfoDetail(constraintLayoutScope.constrainAs(companion, constrainedLayoutReferenceC, function12), composer, 0, 0);
        // Helpers changed during composition: request a new measurement.
        if (this.scope.getHelpersHashCode() != iB) {
            this.onLayoutChanged.invoke();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
