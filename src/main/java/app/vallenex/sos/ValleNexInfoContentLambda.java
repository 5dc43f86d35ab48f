package app.vallenex.sos;

import C9.Function0;
import C9.Function1;
import C9.Function2;

import D9.Lambda;

import Z0.ConstrainedLayoutReference;
import Z0.ConstraintLayoutScope;

import com.beltera.beltera.ui.screens.vallenex.ValleNexViewModel;

import app.compose.modifier.Modifier;

import p9.Unit;

/**
 * Declares the three children as a chain: header, then image body constrained to the header, then
 * detail list constrained to the image body. The order of declarations and references must stay
 * aligned.
 */
public final class ValleNexInfoContentLambda extends Lambda implements Function2 {
    final ConstraintLayoutScope scope;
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

    public final void invoke(R.Composer composer, int i) {
        if ((i & 11) == 2 && composer.s()) {
            composer.z();
            return;
        }
        // The counter is read before this.scope.c() and before any child, so the check after the
        // last child compares against its value at entry.
        int iB = this.scope.b();
        this.scope.c();
        ConstraintLayoutScope constraintLayoutScope = this.scope;
        ConstraintLayoutScope.ConstrainedLayoutReferences constrainedLayoutReferencesF = constraintLayoutScope.f();
        ConstrainedLayoutReference constrainedLayoutReferenceA = constrainedLayoutReferencesF.a();
        ConstrainedLayoutReference constrainedLayoutReferenceB = constrainedLayoutReferencesF.b();
        ConstrainedLayoutReference constrainedLayoutReferenceC = constrainedLayoutReferencesF.c();
        Modifier.Companion companion = Modifier.a_5;
        // headerInfo receives 64 as changed, but it never skips on those bits.
        ValleNexInfoComposables.headerInfo(constraintLayoutScope.d(companion, constrainedLayoutReferenceA, ImageConstraints.INSTANCE), this.viewModel, composer, 64, 0);
        composer.e(2089362169);
        boolean zP = composer.P(constrainedLayoutReferenceA);
        Object objF = composer.f();
        // The constraint lambda is rebuilt only when the header reference differs or the slot is
        // empty. Otherwise the stored instance is reused, keeping its identity across passes.
        if (zP || objF == R.Composer.a.a()) {
            objF = new TextConstraints(constrainedLayoutReferenceA);
            composer.H(objF);
        }
        Function1 function1 = (Function1) objF;
        composer.M();
        ValleNexInfoComposables.imageBodyInfo(constraintLayoutScope.d(companion, constrainedLayoutReferenceB, function1), composer, 0, 0);
        composer.e(2089362533);
        boolean zP2 = composer.P(constrainedLayoutReferenceB);
        Object objF2 = composer.f();
        if (zP2 || objF2 == R.Composer.a.a()) {
            objF2 = new DetailConstraints(constrainedLayoutReferenceB);
            composer.H(objF2);
        }
        Function1 function12 = (Function1) objF2;
        composer.M();
        ValleNexInfoComposables.bodyInfoDetail(constraintLayoutScope.d(companion, constrainedLayoutReferenceC, function12), composer, 0, 0);
        // Helpers changed during composition: request a new measurement.
        if (this.scope.b() != iB) {
            this.onLayoutChanged.d();
        }
    }

    @Override
    public Object o(Object obj, Object obj2) {
        invoke((R.Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }
}
