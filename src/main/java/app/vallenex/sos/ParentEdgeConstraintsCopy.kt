package app.vallenex.sos

import androidx.constraintlayout.compose.ConstrainScope

/**
 * same three links as ParentEdgeConstraints; editing one does not change the other
 */
internal class ParentEdgeConstraintsCopy : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        applyParentEdgeConstraintsCopy(constrainScope)
    }

    fun applyParentEdgeConstraintsCopy(constrainScope: ConstrainScope) {
        constrainScope.f().linkTo(constrainScope.parent.d())
        constrainScope.c().linkTo(constrainScope.parent.b())
        constrainScope.b().linkTo(constrainScope.parent.a())
    }
}
