/*
 * Links an element's start, end and bottom edges to the parent and leaves its top unlinked, so the
 * element sits against the parent's bottom.
 */
package app.vallenex.sos

import androidx.constraintlayout.compose.ConstrainScope

internal class ParentEdgeConstraintsCopy : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        applyParentEdgeConstraintsCopy(constrainScope)
    }

    fun applyParentEdgeConstraintsCopy(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
}
