/*
 * Provides reusable ConstraintLayout constrain blocks that tie a composable's edges to its parent.
 * Start and end go through addAnchor, top and bottom go through constrainToAnchor, and every call
 * passes 0.0f and 6. The companion holds one shared instance per dispatchType, and invoke reads
 * only that value to choose which edges get linked.
 */
package app.ui.component

import androidx.constraintlayout.compose.ConstrainScope
import app.ui9.addAnchor
import app.ui9.constrainToAnchor

// Constraint blocks that link the given sides of a layout to the matching sides of its parent.
class ConstraintLambda(private val dispatchType: Int) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        when (dispatchType) {
            // Links all four edges, and case 1 does exactly the same, so defaultConstraints and
            // fullConstraints behave alike.
            0 -> {
                val parent = constrainScope.parent
                addAnchor(constrainScope.start, parent.start, 0.0f, 6)
                addAnchor(constrainScope.end, parent.end, 0.0f, 6)
                constrainToAnchor(constrainScope.top, parent.top, 0.0f, 6)
                constrainToAnchor(constrainScope.bottom, parent.bottom, 0.0f, 6)
            }

            1 -> {
                val parent = constrainScope.parent
                addAnchor(constrainScope.start, parent.start, 0.0f, 6)
                addAnchor(constrainScope.end, parent.end, 0.0f, 6)
                constrainToAnchor(constrainScope.top, parent.top, 0.0f, 6)
                constrainToAnchor(constrainScope.bottom, parent.bottom, 0.0f, 6)
            }

            // Only start and top are linked here, which leaves end and bottom free.
            2 -> {
                val parent = constrainScope.parent
                addAnchor(constrainScope.start, parent.start, 0.0f, 6)
                constrainToAnchor(constrainScope.top, parent.top, 0.0f, 6)
            }

            else -> {
                // Any other dispatchType, 3 or not, links start, end and bottom but leaves top
                // unlinked.
                val parent = constrainScope.parent
                addAnchor(constrainScope.start, parent.start, 0.0f, 6)
                addAnchor(constrainScope.end, parent.end, 0.0f, 6)
                constrainToAnchor(constrainScope.bottom, parent.bottom, 0.0f, 6)
            }
        }
    }

    companion object {
        @JvmField
        val defaultConstraints: ConstraintLambda = ConstraintLambda(0)
        @JvmField
        val fullConstraints: ConstraintLambda = ConstraintLambda(1)
        @JvmField
        val topConstraint: ConstraintLambda = ConstraintLambda(2)
        @JvmField
        val verticalConstraints: ConstraintLambda = ConstraintLambda(3)
    }
}
