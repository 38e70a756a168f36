package app.layout

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight

/** This height clamped into the height range of [constraints]. */
fun Int.constrainHeightIn(constraints: Constraints): Int = constraints.constrainHeight(this)
