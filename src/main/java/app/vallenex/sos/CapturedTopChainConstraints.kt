package app.vallenex.sos

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * reference is fixed at construction, so each instance links g to that one reference; f, c and i
 * match TopChainConstraints
 */
internal class CapturedTopChainConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        applyCapturedTopChainConstraints(constrainScope)
    }

    fun applyCapturedTopChainConstraints(constrainScope: ConstrainScope) {
        // the horizontal edge follows the captured reference, the vertical ones the parent
        constrainScope.g().linkTo(reference.a())
        constrainScope.f().linkTo(constrainScope.parent.d())
        constrainScope.c().linkTo(constrainScope.parent.b())
        constrainScope.i(Dimension.a())
    }
}
