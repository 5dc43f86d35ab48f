package app.vallenex.sos

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * like TopChainConstraints, but b follows e() of the reference fixed at construction, and g is not
 * linked
 */
internal class CapturedStartConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        applyCapturedStartConstraints(constrainScope)
    }

    fun applyCapturedStartConstraints(constrainScope: ConstrainScope) {
        constrainScope.b().linkTo(reference.e())
        constrainScope.f().linkTo(constrainScope.parent.d())
        constrainScope.c().linkTo(constrainScope.parent.b())
        constrainScope.i(Dimension.a())
    }
}
