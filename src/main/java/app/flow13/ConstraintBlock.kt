/*
 * Reusable constraint lambdas chosen by kind: kind 0 makes two linkTo calls, each with 0.0f and 6,
 * and every other kind calls b(c). The companion holds three shared instances.
 */
package app.flow13

import common.AnchorLinks
import common.LayoutHelpers

public class ConstraintBlock(public val kind: Int) : (C1.h_2) -> Unit {
    override fun invoke(constrainScope: C1.h_2) {
        when (kind) {
            0 ->
                with(constrainScope) {
                    // Links both anchors of this element to the matching anchors of c.
                    val parent = c
                    AnchorLinks.linkTo(e, parent.c, 0.0f, 6)
                    LayoutHelpers.linkTo(d, parent.b, 0.0f, 6)
                }
            else -> with(constrainScope) { b(c) }
        }
    }

    public companion object {
        @JvmField
        public val EDGES_CONSTRAINT: ConstraintBlock = ConstraintBlock(0)

        @JvmField
        public val FILL_CONSTRAINT: ConstraintBlock = ConstraintBlock(1)

        /**
         * Kind 2 has no branch of its own, so this instance takes the else path exactly like
         * FILL_CONSTRAINT.
         */
        @JvmField
        public val CENTER_CONSTRAINT: ConstraintBlock = ConstraintBlock(2)
    }
}
