/*
 * Links the start, top and bottom edges to the matching edges of the parent, and leaves the end
 * edge and the width unset.
 */
package app.ui.constraints

import androidx.constraintlayout.compose.ConstrainScope

/** Links the top, start and end to the parent. */
object ConstrainStartEnd : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val top = scope.start
        val bottom = scope.parent.start
        top.linkTo(bottom)
        val top2 = scope.top
        val top3 = scope.parent.top
        top2.linkTo(top3)
        val top4 = scope.bottom
        val top5 = scope.parent.bottom
        top4.linkTo(top5)
    }
}
