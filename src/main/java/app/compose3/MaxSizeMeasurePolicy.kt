/*
 * Measures every child with the parent's constraints and sizes itself to the widest and tallest
 * child. With no children it falls back to the minimum constraints. All children are stacked at
 * the top-left.
 */
package app.compose3

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.util.fastMap
import androidx.compose.ui.util.fastMaxBy

val MaxSizeMeasurePolicy = MeasurePolicy { measurables, constraints ->
    val placeables = measurables.fastMap { measurable ->
        measurable.measure(constraints)
    }
    val width = placeables.fastMaxBy { it.width }?.width ?: constraints.minWidth
    val height = placeables.fastMaxBy { it.height }?.height ?: constraints.minHeight
    layout(width, height) {
        placeables.fastForEach { placeable ->
            placeable.place(0, 0)
        }
    }
}
