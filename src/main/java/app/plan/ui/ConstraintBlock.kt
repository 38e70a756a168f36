/*
 * Builds a constraint lambda that positions a composable relative to reference, with margin as the
 * gap, and kind picks the layout. Kinds 1 and 2 apply the same rules.
 */
package app.plan.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstraintBlock(
    val reference: ConstrainedLayoutReference,
    val margin: Dp,
    val kind: Int
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        when (kind) {
            0 -> {
                val parent = scope.parent
                scope.top.linkTo(parent.top)
                scope.start.linkTo(parent.start)
                // The margin keeps a gap between this element's end and the reference's start.
                scope.end.linkTo(reference.start, margin)
                // With wrapContent, the element keeps its own width instead of stretching across
                // the span between the parent's start and the reference.
                scope.width = Dimension.wrapContent
            }
            1 -> {
                scope.top.linkTo(reference.bottom, margin)
                scope.start.linkTo(scope.parent.start)
            }
            2 -> {
                scope.top.linkTo(reference.bottom, margin)
                scope.start.linkTo(scope.parent.start)
            }
            3 -> {
                scope.top.linkTo(reference.bottom, margin)
                val parent = scope.parent
                scope.start.linkTo(parent.start)
                // Linking both horizontal edges to the parent centres the element beneath the
                // reference.
                scope.end.linkTo(parent.end)
            }
            else -> {
                // Every kind above 3 lines up vertically with the reference and is inset from the
                // parent's start by margin.
                scope.centerVerticallyTo(reference)
                scope.start.linkTo(scope.parent.start, margin)
            }
        }
    }
}
