package app.ui9

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.compose.ui.unit.dp

/*
 * ConstraintLayout's linkTo in the compiled form app.ui.component.ConstraintLambda calls it: the start/end
 * (addAnchor) or top/bottom (constrainToAnchor) side of a layout linked to an anchor, [margin] in dp, and [defaults]
 * the call's default mask (bit 2: the margin is left at its default, 0 dp; bit 4: so is the gone margin, which these
 * forms always leave at 0 dp).
 */

fun addAnchor(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, defaults: Int) {
    anchorable.linkTo(anchor, if (defaults and 2 != 0) 0.dp else margin.dp)
}

fun constrainToAnchor(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, defaults: Int) {
    anchorable.linkTo(anchor, if (defaults and 2 != 0) 0.dp else margin.dp)
}
