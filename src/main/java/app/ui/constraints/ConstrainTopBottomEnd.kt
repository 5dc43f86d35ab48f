package app.ui.constraints

import Z0.e_2
import Z0.s_2
import Z0.u_2
import Z0.z_2

/** Links the end, top and bottom to the parent and lets the width fill the constraints. */
object ConstrainTopBottomEnd : Function1<e_2, Unit> {
    /**
     * Stateless object, so one shared instance can serve every layout; the width rule is set last,
     * after the links.
     */
    override fun invoke(scope: e_2) {
        val top = scope.b()
        val top2 = scope.e().a()
        u_2.a_2.a(top, top2)
        val top3 = scope.f()
        val bottom = scope.e().d()
        z_2.a_2.a(top3, bottom)
        val top4 = scope.c()
        val bottom2 = scope.e().b()
        z_2.a_2.a(top4, bottom2)
        scope.i(s_2.a_5.a())
    }
}
