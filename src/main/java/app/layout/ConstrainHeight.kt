package app.layout

import androidx.compose.ui.unit.Constraints

/** This height clamped into the height range of [constraints]. */
fun Int.constrainHeightIn(constraints: Constraints): Int = constraints.constrainHeight(this)
