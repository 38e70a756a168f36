/*
 * Stores reusable constrainAs lambdas, each linking a composable to the edges of its
 * ConstraintLayout parent.
 */
package app.privorio.ui

import androidx.constraintlayout.compose.ConstrainScope

// Лямбды для constrainAs: привязка элементов к краям родителя.
internal object ConstraintBlock {
    /**
     * Pins to the top-start corner; this is the only block that links two edges instead of
     * centring along the free axis.
     */
    val constrainTop: ConstrainScope.() -> Unit = {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
    }

    val constrainStart: ConstrainScope.() -> Unit = {
        start.linkTo(parent.start)
        centerVerticallyTo(parent)
    }

    val constrainEnd: ConstrainScope.() -> Unit = {
        end.linkTo(parent.end)
        centerVerticallyTo(parent)
    }

    val constrainBottom: ConstrainScope.() -> Unit = {
        centerHorizontallyTo(parent)
        bottom.linkTo(parent.bottom)
    }
}
