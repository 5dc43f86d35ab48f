package app.ui.constraints

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/** Links the end, top and bottom to the parent and lets the width fill the constraints. */
object ConstrainTopBottomEnd : Function1<ConstrainScope, Unit> {
    /**
     * Stateless object, so one shared instance can serve every layout; the width rule is set last,
     * after the links.
     */
    override fun invoke(scope: ConstrainScope) {
        val top = scope.bottom
        val top2 = scope.parent.bottom
        top.linkTo(top2)
        val top3 = scope.start
        val bottom = scope.parent.start
        top3.linkTo(bottom)
        val top4 = scope.end
        val bottom2 = scope.parent.end
        top4.linkTo(bottom2)
        scope.width = Dimension.fillToConstraints
    }
}
