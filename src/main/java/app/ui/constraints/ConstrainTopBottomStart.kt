package app.ui.constraints

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/** Links the start, top and bottom to the parent and lets the width fill the constraints. */
object ConstrainTopBottomStart : Function1<ConstrainScope, Unit> {
    /**
     * Stateless object, so one shared instance can serve every layout that applies it; the width
     * rule is set after the three links.
     */
    override fun invoke(scope: ConstrainScope) {
        val top = scope.top
        val bottom = scope.parent.top
        top.linkTo(bottom)
        val bottom2 = scope.start
        val bottom3 = scope.parent.start
        bottom2.linkTo(bottom3)
        val bottom4 = scope.end
        val bottom5 = scope.parent.end
        bottom4.linkTo(bottom5)
        scope.width = Dimension.fillToConstraints
    }
}
