/*
 * Same layout rule as DetailConstraints: the top is linked to the bottom of the stored reference,
 * start and end to the parent, and the width fills the space between. ValleNexInfoContentLambda
 * builds it from the header reference and uses it for the image body.
 */
package app.vallenex.sos;

import app.compose.JavaCompose;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.Dimension;
import androidx.constraintlayout.compose.HorizontalAnchorable;
import androidx.constraintlayout.compose.VerticalAnchorable;

import kotlin.Unit;

final class TextConstraints extends Lambda implements Function1 {
    /**
     * The reference above this element. A new instance is made when the content lambda sees that
     * reference change.
     */
    final ConstrainedLayoutReference $startRef;

    TextConstraints(ConstrainedLayoutReference constrainedLayoutReference) {
        super(1);
        this.$startRef = constrainedLayoutReference;
    }

    public final void invoke(ConstrainScope constrainAs) {
        Intrinsics.checkNotNullParameter(constrainAs, "$this$constrainAs");
        JavaCompose.linkTo(constrainAs.getTop(), this.$startRef.getBottom());
        JavaCompose.linkTo(constrainAs.getStart(), constrainAs.getParent().getStart());
        JavaCompose.linkTo(constrainAs.getEnd(), constrainAs.getParent().getEnd());
        constrainAs.setWidth(Dimension.Companion.getFillToConstraints());
    }

    @Override
    public Object invoke(Object obj) {
        // The untyped entry point casts to ConstrainScope, so any other argument throws
        // ClassCastException.
        invoke((ConstrainScope) obj);
        return Unit.INSTANCE;
    }
}
