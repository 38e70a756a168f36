/*
 * Supplies reusable constraint blocks for Compose ConstraintLayout. Each instance links the
 * constrained element's start to the parent's start, then links its top (variant 0) or its bottom
 * (any other variant) to the parent. The shared companion instances let callers remember one block
 * object across recompositions.
 */
package app.pelvilio

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint blocks that pin a reference to the parent's start and to its top ([LINK_START])
 * or its bottom ([LINK_END], [LINK_CENTER]).
 */
class ConstraintBlockLambda(
    @JvmField val variant: Int,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // Variant 0 takes the top branch. Variant 1 and every other value take the bottom branch,
        // so LINK_END and LINK_CENTER apply the same two links.
        when (variant) {
            0 -> {
                val parent = scope.parent
                scope.start.linkTo(parent.start)
                scope.top.linkTo(parent.top)
            }
            1 -> {
                val parent = scope.parent
                scope.start.linkTo(parent.start)
                scope.bottom.linkTo(parent.bottom)
            }
            else -> {
                val parent = scope.parent
                scope.start.linkTo(parent.start)
                scope.bottom.linkTo(parent.bottom)
            }
        }
    }

    companion object {
        @JvmField
        val LINK_START: ConstraintBlockLambda = ConstraintBlockLambda(0)

        @JvmField
        val LINK_END: ConstraintBlockLambda = ConstraintBlockLambda(1)

        @JvmField
        val LINK_CENTER: ConstraintBlockLambda = ConstraintBlockLambda(2)
    }
}
