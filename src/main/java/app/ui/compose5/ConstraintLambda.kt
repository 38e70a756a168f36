/*
 * Provides reusable constraint blocks that link a composable's edges to its parent, chosen by an
 * integer kind. The companion holds one shared instance for each named kind, so callers reuse the
 * same function object.
 */
package app.ui.compose5

import androidx.constraintlayout.compose.ConstrainScope

public class ConstraintLambda(public val kind: Int) : (ConstrainScope) -> Unit {

    public override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        // Kinds 0, 1 and 2 each have their own branch, while 3 and any other value fall to the
        // else branch.
        when (kind) {
            0 -> {
                scope.start.linkTo(parent.start)
                scope.top.linkTo(parent.top)
            }
            1 -> {
                scope.end.linkTo(parent.end)
                scope.top.linkTo(parent.top)
            }
            // Only the start edge is linked, so the vertical position stays unconstrained.
            2 -> {
                scope.start.linkTo(parent.start)
            }
            else -> {
                scope.start.linkTo(parent.start)
                scope.end.linkTo(parent.end)
                scope.bottom.linkTo(parent.bottom)
            }
        }
    }

    public companion object {
        @JvmField
        public val startTopToParent: ConstraintLambda = ConstraintLambda(0)

        @JvmField
        public val endTopToParent: ConstraintLambda = ConstraintLambda(1)

        @JvmField
        public val startToParent: ConstraintLambda = ConstraintLambda(2)

        @JvmField
        public val startEndBottomToParent: ConstraintLambda = ConstraintLambda(3)
    }
}
