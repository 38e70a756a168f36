/*
 * Selects, by variant number, which edges of the constrained reference are linked to the same
 * edges of its parent, each with zero margin. Start and end links go through pa.f0_2.l, top and
 * bottom through pa.e0_2.f. The companion keeps one shared instance per variant for callers to
 * reuse.
 */
package app.battery

// Links the given edges of the reference to the matching edges of the parent.
class GaugeConstraintVariant(
    val variant: Int
) : Function1<C1.h_2, Unit> {

    override fun invoke(scope: C1.h_2) {
        val parent = scope.c
        // Variants 0, 4, 5 and every other value link all four edges and differ only in call
        // order; 1 leaves out end, 2 leaves out start and 3 leaves out top.
        when (variant) {
            0 -> { // top, end, bottom, start
                pa.e0_2.f(scope.e, parent.c, 0f, 6)
                pa.f0_2.l(scope.f, parent.d, 0f, 6)
                pa.e0_2.f(scope.g, parent.e, 0f, 6)
                pa.f0_2.l(scope.d, parent.b, 0f, 6)
            }
            1 -> { // top, start, bottom
                pa.e0_2.f(scope.e, parent.c, 0f, 6)
                pa.f0_2.l(scope.d, parent.b, 0f, 6)
                pa.e0_2.f(scope.g, parent.e, 0f, 6)
            }
            2 -> { // top, end, bottom
                pa.e0_2.f(scope.e, parent.c, 0f, 6)
                pa.f0_2.l(scope.f, parent.d, 0f, 6)
                pa.e0_2.f(scope.g, parent.e, 0f, 6)
            }
            3 -> { // end, bottom, start
                pa.f0_2.l(scope.f, parent.d, 0f, 6)
                pa.e0_2.f(scope.g, parent.e, 0f, 6)
                pa.f0_2.l(scope.d, parent.b, 0f, 6)
            }
            4 -> { // top, end, bottom, start
                pa.e0_2.f(scope.e, parent.c, 0f, 6)
                pa.f0_2.l(scope.f, parent.d, 0f, 6)
                pa.e0_2.f(scope.g, parent.e, 0f, 6)
                pa.f0_2.l(scope.d, parent.b, 0f, 6)
            }
            5 -> { // start, end, top, bottom
                pa.f0_2.l(scope.d, parent.b, 0f, 6)
                pa.f0_2.l(scope.f, parent.d, 0f, 6)
                pa.e0_2.f(scope.e, parent.c, 0f, 6)
                pa.e0_2.f(scope.g, parent.e, 0f, 6)
            }
            else -> { // start, end, top, bottom
                pa.f0_2.l(scope.d, parent.b, 0f, 6)
                pa.f0_2.l(scope.f, parent.d, 0f, 6)
                pa.e0_2.f(scope.e, parent.c, 0f, 6)
                pa.e0_2.f(scope.g, parent.e, 0f, 6)
            }
        }
    }

    /**
     * Edges each instance links: startAndBottomConstraints top, start and bottom;
     * startAndTopConstraints top, end and bottom; endAndTopConstraints end, bottom and start; the
     * remaining four link all four edges, topConstraints through the else branch.
     */
    companion object {
        @JvmField
        val fullConstraints = GaugeConstraintVariant(0)
        @JvmField
        val startAndBottomConstraints = GaugeConstraintVariant(1)
        @JvmField
        val startAndTopConstraints = GaugeConstraintVariant(2)
        @JvmField
        val endAndTopConstraints = GaugeConstraintVariant(3)
        @JvmField
        val endAndBottomConstraints = GaugeConstraintVariant(4)
        @JvmField
        val bottomConstraints = GaugeConstraintVariant(5)
        @JvmField
        val topConstraints = GaugeConstraintVariant(6)
    }
}
