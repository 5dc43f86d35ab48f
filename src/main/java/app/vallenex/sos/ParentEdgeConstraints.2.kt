package app.vallenex.sos

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Links start, end and top to the parent with zero margins; the bottom edge stays unlinked.
 */
object ParentEdgeConstraints : (ConstrainScope) -> Unit {

    fun applyConstraints(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, 0.dp, 0.dp)
        constrainAs.end.linkTo(constrainAs.parent.end, 0.dp, 0.dp)
        constrainAs.top.linkTo(constrainAs.parent.top, 0.dp, 0.dp)
    }

    override fun invoke(p1: ConstrainScope) = applyConstraints(p1)
}
