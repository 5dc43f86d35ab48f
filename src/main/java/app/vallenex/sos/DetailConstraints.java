package app.vallenex.sos;

import C9.Function1;

import D9.Intrinsics;
import D9.Lambda;

import Z0.ConstrainScope;
import Z0.ConstrainedLayoutReference;
import Z0.Dimension;
import Z0.HorizontalAnchorable;
import Z0.VerticalAnchorable;

import p9.Unit;

/**
 * Same shape as TextConstraints, but the captured reference is the image body's, so the detail
 * list follows the image body rather than the header.
 */
final class DetailConstraints extends Lambda implements Function1 {
    final ConstrainedLayoutReference $startRef;

    DetailConstraints(ConstrainedLayoutReference constrainedLayoutReference) {
        super(1);
        this.$startRef = constrainedLayoutReference;
    }

    public final void invoke(ConstrainScope constrainAs) {
        Intrinsics.g(constrainAs, "$this$constrainAs");
        HorizontalAnchorable.DefaultImpls.a(constrainAs.g(), this.$startRef.a(), 0.0f, 0.0f, 6, null);
        VerticalAnchorable.DefaultImpls.a(constrainAs.f(), constrainAs.e().d(), 0.0f, 0.0f, 6, null);
        VerticalAnchorable.DefaultImpls.a(constrainAs.c(), constrainAs.e().b(), 0.0f, 0.0f, 6, null);
        constrainAs.i(Dimension.a_5.a());
    }

    @Override
    public Object c(Object obj) {
        invoke((ConstrainScope) obj);
        return Unit.a;
    }
}
