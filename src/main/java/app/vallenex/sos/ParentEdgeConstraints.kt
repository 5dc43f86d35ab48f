package app.vallenex.sos

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * function object, usable wherever a (ConstrainScope) -> Unit is expected; invoke only delegates
 */
internal class ParentEdgeConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        applyParentEdgeConstraints(constrainScope)
    }

    fun applyParentEdgeConstraints(constrainScope: ConstrainScope) {
        // two vertical edges and one horizontal edge linked to the parent
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }

    /**
     * Links start, end and top to the parent with zero margins; the bottom edge stays unlinked.
     * (The object form of this name, which invoke does not use.)
     */
    fun applyConstraints(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, 0.dp, 0.dp)
        constrainAs.end.linkTo(constrainAs.parent.end, 0.dp, 0.dp)
        constrainAs.top.linkTo(constrainAs.parent.top, 0.dp, 0.dp)
    }
}
