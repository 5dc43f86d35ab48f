package app.vallenex.sos

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * reference is fixed at construction, so each instance links top to that one reference; start,
 * end and width match TopChainConstraints
 */
internal class CapturedTopChainConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        applyCapturedTopChainConstraints(constrainScope)
    }

    fun applyCapturedTopChainConstraints(constrainScope: ConstrainScope) {
        // the horizontal edge follows the captured reference, the vertical ones the parent
        constrainScope.top.linkTo(reference.bottom)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.width = Dimension.fillToConstraints
    }
}
