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
 * Holds the header reference: the horizontal anchor links to $startRef.a(), and both vertical
 * anchors link to constrainAs.e() as in ImageConstraints. It is rebuilt only when that reference
 * changes.
 */
final class TextConstraints extends Lambda implements Function1 {
    final ConstrainedLayoutReference $startRef;

    TextConstraints(ConstrainedLayoutReference constrainedLayoutReference) {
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
