/*
 * Passes the scope's e, f and d fields, each paired with one of the parent's c, d and b values, to
 * pa helpers with arguments 0.0f and 6.
 */
package app.batterycharging

object ConstrainEdges : (C1.h_2) -> Unit {
    override fun invoke(scope: C1.h_2) {
        val parent = scope.c
        val top = parent.c
        pa.e0_2.f(scope.e, top, 0.0f, 6)
        val end = parent.d
        pa.f0_2.l(scope.f, end, 0.0f, 6)
        val start = parent.b
        pa.f0_2.l(scope.d, start, 0.0f, 6)
    }
}
