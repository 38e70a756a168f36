/*
 * Turns an integer mode into one fixed set of constraint links for a composable placed with
 * constrainAs. Because the class is a Function1 over ConstrainScope, an instance can be passed
 * where a constraint lambda is expected. Each invoke applies the links for mode to the scope it is
 * given. Most modes put the element above or below reference and stretch it or center it across
 * the parent, and a few also set width or height to fillToConstraints. Both properties are vals,
 * so an instance can be invoked again with a fresh scope.
 */
package app.privorio.ui

import androidx.compose.ui.unit.dp
import app.constraint.ConstrainScope
import app.constraint.ConstrainedLayoutReference
import app.constraint.Dimension2
import app.constraint.DimensionValue

/**
 * Constraint block for `constrainAs`; [mode] selects which links are applied
 * relative to [reference] and the parent.
 */
class ConstraintLambda(
    val reference: ConstrainedLayoutReference,
    val mode: Int
) : Function1<ConstrainScope, Unit> {

    /**
     * Each branch makes only its own calls; a side that a branch does not link, such as end in
     * mode 5 or start in mode 8, gets no call here.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        when (mode) {
            // Mode 0 sits directly above reference and is centered across the parent.
            0 -> {
                constrainScope.centerHorizontallyTo(constrainScope.parent)
                constrainScope.bottom.linkTo(reference.top)
            }

            // Modes 1, 4, 12, 13 and 17 make these same three links in different orders: the
            // element spans the parent's width just under reference.
            1 -> {
                val parent = constrainScope.parent
                constrainScope.start.linkTo(parent.start)
                constrainScope.end.linkTo(parent.end)
                constrainScope.top.linkTo(reference.bottom)
            }

            // Bottom edges line up with reference, and the element is pinned to the parent's end,
            // with no top or start link.
            2 -> {
                constrainScope.bottom.linkTo(reference.bottom)
                constrainScope.end.linkTo(constrainScope.parent.end)
            }

            // Placed under reference and bounded by its start and end; height becomes
            // fillToConstraints even though only the top is linked vertically.
            3 -> {
                constrainScope.top.linkTo(reference.bottom)
                constrainScope.end.linkTo(reference.end)
                constrainScope.start.linkTo(reference.start)
                constrainScope.height = DimensionValue(Dimension2.fillToConstraints)
            }

            4 -> {
                val parent = constrainScope.parent
                constrainScope.start.linkTo(parent.start)
                constrainScope.top.linkTo(reference.bottom)
                constrainScope.end.linkTo(parent.end)
            }

            // Same links as the else branch, but the start link carries an 18 dp margin from the
            // parent's start.
            5 -> {
                constrainScope.top.linkTo(reference.bottom)
                constrainScope.start.linkTo(constrainScope.parent.start, 18.0f.dp)
            }

            6 -> {
                constrainScope.top.linkTo(reference.top)
                constrainScope.centerHorizontallyTo(constrainScope.parent)
            }

            // Leaves a 4 dp gap below reference's bottom and centers the element across the
            // parent.
            7 -> {
                constrainScope.top.linkTo(reference.bottom, 4.0f.dp)
                constrainScope.centerHorizontallyTo(constrainScope.parent)
            }

            // Runs from the parent's top down to reference's top at the parent's end; width is set
            // to fillToConstraints while only end is linked horizontally.
            8 -> {
                val parent = constrainScope.parent
                constrainScope.top.linkTo(parent.top)
                constrainScope.end.linkTo(parent.end)
                constrainScope.bottom.linkTo(reference.top)
                constrainScope.width = DimensionValue(Dimension2.fillToConstraints)
            }

            // Runs from the parent's start to reference's start along the parent's bottom; height
            // is fillToConstraints with no top link.
            9 -> {
                val parent = constrainScope.parent
                constrainScope.start.linkTo(parent.start)
                constrainScope.end.linkTo(reference.start)
                constrainScope.bottom.linkTo(parent.bottom)
                constrainScope.height = DimensionValue(Dimension2.fillToConstraints)
            }

            // Modes 10, 15 and 16 all make these three links: the element spans the parent's width
            // and ends at reference's top.
            10 -> {
                val parent = constrainScope.parent
                constrainScope.end.linkTo(parent.end)
                constrainScope.bottom.linkTo(reference.top)
                constrainScope.start.linkTo(parent.start)
            }

            // Modes 11 and 19 link the top to reference's bottom and the other three sides to the
            // parent, placing the element between reference and the parent's bottom.
            11 -> {
                constrainScope.top.linkTo(reference.bottom)
                val parent = constrainScope.parent
                constrainScope.end.linkTo(parent.end)
                constrainScope.bottom.linkTo(parent.bottom)
                constrainScope.start.linkTo(parent.start)
            }

            12 -> {
                constrainScope.top.linkTo(reference.bottom)
                val parent = constrainScope.parent
                constrainScope.end.linkTo(parent.end)
                constrainScope.start.linkTo(parent.start)
            }

            13 -> {
                constrainScope.top.linkTo(reference.bottom)
                val parent = constrainScope.parent
                constrainScope.end.linkTo(parent.end)
                constrainScope.start.linkTo(parent.start)
            }

            // Stacked under reference and bounded by reference's own start and end rather than by
            // the parent's.
            14 -> {
                constrainScope.top.linkTo(reference.bottom)
                constrainScope.start.linkTo(reference.start)
                constrainScope.end.linkTo(reference.end)
            }

            15 -> {
                val parent = constrainScope.parent
                constrainScope.start.linkTo(parent.start)
                constrainScope.end.linkTo(parent.end)
                constrainScope.bottom.linkTo(reference.top)
            }

            16 -> {
                val parent = constrainScope.parent
                constrainScope.start.linkTo(parent.start)
                constrainScope.end.linkTo(parent.end)
                constrainScope.bottom.linkTo(reference.top)
            }

            17 -> {
                val parent = constrainScope.parent
                constrainScope.start.linkTo(parent.start)
                constrainScope.end.linkTo(parent.end)
                constrainScope.top.linkTo(reference.bottom)
            }

            // Linked on all four sides: parent top, start and end, with reference's top as the
            // bottom bound.
            18 -> {
                val parent = constrainScope.parent
                constrainScope.top.linkTo(parent.top)
                constrainScope.start.linkTo(parent.start)
                constrainScope.end.linkTo(parent.end)
                constrainScope.bottom.linkTo(reference.top)
            }

            19 -> {
                constrainScope.top.linkTo(reference.bottom)
                val parent = constrainScope.parent
                constrainScope.start.linkTo(parent.start)
                constrainScope.end.linkTo(parent.end)
                constrainScope.bottom.linkTo(parent.bottom)
            }

            else -> {
                // Any mode outside 0..19, negative values included, falls here: the element goes
                // under reference at the parent's start.
                constrainScope.start.linkTo(constrainScope.parent.start)
                constrainScope.top.linkTo(reference.bottom)
            }
        }
    }
}
