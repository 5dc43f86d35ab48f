package app.vallenex.sos;

import C9.Function1;

import D9.Intrinsics;
import D9.Lambda;

import Z0.ConstrainScope;
import Z0.Dimension;
import Z0.HorizontalAnchorable;
import Z0.VerticalAnchorable;

import p9.Unit;

/**
 * Captures nothing, so a single shared INSTANCE serves every pass. It links one horizontal and two
 * vertical anchors of the header to anchors from constrainAs.e().
 */
final class ImageConstraints extends Lambda implements Function1 {
    public static final ImageConstraints INSTANCE = new ImageConstraints();

    ImageConstraints() {
        super(1);
    }

    public final void invoke(ConstrainScope constrainAs) {
        Intrinsics.g(constrainAs, "$this$constrainAs");
        HorizontalAnchorable.DefaultImpls.a(constrainAs.g(), constrainAs.e().e(), 0.0f, 0.0f, 6, null);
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
