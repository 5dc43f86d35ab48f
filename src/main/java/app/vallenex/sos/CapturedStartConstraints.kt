package app.vallenex.sos

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * like TopChainConstraints, but bottom follows the top of the reference fixed at construction, and
 * top is not linked
 */
internal class CapturedStartConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        applyCapturedStartConstraints(constrainScope)
    }

    fun applyCapturedStartConstraints(constrainScope: ConstrainScope) {
        constrainScope.bottom.linkTo(reference.top)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.width = Dimension.fillToConstraints
    }
}
