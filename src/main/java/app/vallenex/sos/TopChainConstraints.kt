package app.vallenex.sos

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * like ParentEdgeConstraints, but links g in place of b and also sets i to Dimension.a()
 */
internal class TopChainConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        applyTopChainConstraints(constrainScope)
    }

    fun applyTopChainConstraints(constrainScope: ConstrainScope) {
        constrainScope.g().linkTo(constrainScope.parent.e())
        constrainScope.f().linkTo(constrainScope.parent.d())
        constrainScope.c().linkTo(constrainScope.parent.b())
        constrainScope.i(Dimension.a())
    }
}
