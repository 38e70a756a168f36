/*
 * Supplies a constraint block that centres the composable vertically in its parent and pins its
 * end to the parent's end; both variants, and so both shared instances, apply exactly these
 * constraints.
 */
package app.maps.ui

import androidx.constraintlayout.compose.ConstrainScope

class BottomConstraintBlock(
    val variant: Int
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        when (variant) {
            0 -> {
                val parent = scope.parent
                scope.centerVerticallyTo(parent)
                scope.end.linkTo(parent.end)
            }
            else -> {
                val parent = scope.parent
                scope.centerVerticallyTo(parent)
                scope.end.linkTo(parent.end)
            }
        }
    }

    companion object {
        @JvmField
        val BOTTOM_ANCHOR = BottomConstraintBlock(0)

        @JvmField
        val TOP_ANCHOR = BottomConstraintBlock(1)
    }
}
