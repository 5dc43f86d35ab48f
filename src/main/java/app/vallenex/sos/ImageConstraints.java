/*
 * Constraint block that pins an element to the parent's top, start and end and fills the width
 * between start and end. It captures nothing, so one shared INSTANCE serves every use;
 * ValleNexInfoContentLambda uses it for the header.
 */
package app.vallenex.sos;

import app.compose.JavaCompose;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.Dimension;
import androidx.constraintlayout.compose.HorizontalAnchorable;
import androidx.constraintlayout.compose.VerticalAnchorable;

import kotlin.Unit;

final class ImageConstraints extends Lambda implements Function1 {
    /**
     * Shared because the block has no state, which also lets callers pass it without remembering
     * it.
     */
    public static final ImageConstraints INSTANCE = new ImageConstraints();

    ImageConstraints() {
        super(1);
    }

    public final void invoke(ConstrainScope constrainAs) {
        Intrinsics.checkNotNullParameter(constrainAs, "$this$constrainAs");
        JavaCompose.linkTo(constrainAs.getTop(), constrainAs.getParent().getTop());
        JavaCompose.linkTo(constrainAs.getStart(), constrainAs.getParent().getStart());
        JavaCompose.linkTo(constrainAs.getEnd(), constrainAs.getParent().getEnd());
        constrainAs.setWidth(Dimension.Companion.getFillToConstraints());
    }

    @Override
    public Object invoke(Object obj) {
        invoke((ConstrainScope) obj);
        return Unit.INSTANCE;
    }
}
