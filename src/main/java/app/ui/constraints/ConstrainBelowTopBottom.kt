package app.ui.constraints

import Z0.e_2
import Z0.f_2
import Z0.s_2
import Z0.u_2
import Z0.z_2

/** Places the top below [anchor], links bottom, start and end to the parent and fills the width. */
class ConstrainBelowTopBottom(
    private val anchor: f_2
) : Function1<e_2, Unit> {
    /**
     * One instance per anchor; the first link depends on [anchor], so it must be laid out in the
     * same scope.
     */
    override fun invoke(scope: e_2) {
        z_2.a_2.a(scope.f(), anchor.b())
        val top = scope.c()
        val bottom = scope.e().b()
        z_2.a_2.a(top, bottom)
        val top2 = scope.g()
        val top3 = scope.e().e()
        u_2.a_2.a(top2, top3)
        val top4 = scope.b()
        val top5 = scope.e().a()
        u_2.a_2.a(top4, top5)
        scope.i(s_2.a_5.a())
    }
}
