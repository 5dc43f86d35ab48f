package app.ui.constraints

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** Places the top below [anchor], links bottom, start and end to the parent and fills the width. */
class ConstrainBelowTopBottom(
    private val anchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    /**
     * One instance per anchor; the first link depends on [anchor], so it must be laid out in the
     * same scope.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(anchor.end)
        val top = scope.end
        val bottom = scope.parent.end
        top.linkTo(bottom)
        val top2 = scope.top
        val top3 = scope.parent.top
        top2.linkTo(top3)
        val top4 = scope.bottom
        val top5 = scope.parent.bottom
        top4.linkTo(top5)
        scope.width = Dimension.fillToConstraints
    }
}
