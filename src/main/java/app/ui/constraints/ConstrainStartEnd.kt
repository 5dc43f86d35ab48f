package app.ui.constraints

import Z0.e_2
import Z0.u_2
import Z0.z_2

/** Links the top, start and end to the parent. */
object ConstrainStartEnd : Function1<e_2, Unit> {
    /**
     * Unlike the sibling blocks, scope.i is never called here, so no width rule is applied.
     */
    override fun invoke(scope: e_2) {
        val top = scope.f()
        val bottom = scope.e().d()
        z_2.a_2.a(top, bottom)
        val top2 = scope.g()
        val top3 = scope.e().e()
        u_2.a_2.a(top2, top3)
        val top4 = scope.b()
        val top5 = scope.e().a()
        u_2.a_2.a(top4, top5)
    }
}
