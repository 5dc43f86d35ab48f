package app.vallenex.sos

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
        constrainScope.f().linkTo(constrainScope.parent.d())
        constrainScope.c().linkTo(constrainScope.parent.b())
        constrainScope.b().linkTo(constrainScope.parent.a())
    }
}
