/*
 * Pins a composable to its parent's top and end edges, which places it in the top-end corner. It
 * is a singleton because it holds no state.
 */
package app.plan.ui

import androidx.constraintlayout.compose.ConstrainScope

object CenterConstraintBlock : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.top.linkTo(parent.top)
        scope.end.linkTo(parent.end)
    }
}
