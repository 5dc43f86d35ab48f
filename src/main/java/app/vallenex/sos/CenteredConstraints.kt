package app.vallenex.sos

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * links g and b to the parent together with f and c, and gives both i and h Dimension.a()
 */
internal class CenteredConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        applyCenteredConstraints(constrainScope)
    }

    fun applyCenteredConstraints(constrainScope: ConstrainScope) {
        constrainScope.g().linkTo(constrainScope.parent.e())
        constrainScope.b().linkTo(constrainScope.parent.a())
        constrainScope.f().linkTo(constrainScope.parent.d())
        constrainScope.c().linkTo(constrainScope.parent.b())
        constrainScope.i(Dimension.a())
        constrainScope.h(Dimension.a())
    }
}
