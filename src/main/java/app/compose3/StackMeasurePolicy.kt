package app.compose3

import androidx.compose.ui.layout.MeasurePolicy

/** Stacks the children at the top start corner; the layout is as large as its largest child. */
val StackMeasurePolicy = MeasurePolicy { measurables, constraints ->
    val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
    val width = maxOf(constraints.minWidth, placeables.maxOfOrNull { it.width } ?: 0)
    val height = maxOf(constraints.minHeight, placeables.maxOfOrNull { it.height } ?: 0)
    layout(width, height) { placeables.forEach { it.place(0, 0) } }
}
