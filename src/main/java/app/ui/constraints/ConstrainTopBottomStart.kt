package app.ui.constraints

import Z0.e_2
import Z0.s_2
import Z0.u_2
import Z0.z_2

/** Links the start, top and bottom to the parent and lets the width fill the constraints. */
object ConstrainTopBottomStart : Function1<e_2, Unit> {
    /**
     * Stateless object, so one shared instance can serve every layout that applies it; the width
     * rule is set after the three links.
     */
    override fun invoke(scope: e_2) {
        val top = scope.g()
        val bottom = scope.e().e()
        u_2.a_2.a(top, bottom)
        val bottom2 = scope.f()
        val bottom3 = scope.e().d()
        z_2.a_2.a(bottom2, bottom3)
        val bottom4 = scope.c()
        val bottom5 = scope.e().b()
        z_2.a_2.a(bottom4, bottom5)
        scope.i(s_2.a_5.a())
    }
}
