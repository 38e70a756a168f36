package ticks

import androidx.compose.ui.geometry.Offset

/**
 * One tick box of the ruler: its top-left corner and size in pixels, and its cell in the grid.
 */
data class RulerTick(
    val offset: Offset,
    val width: Float,
    val height: Float,
    val gridX: Int,
    val gridY: Int,
)

/**
 * Splits a ruler of [width] by [length] pixels into square boxes as wide as the ruler, stacked
 * from the top; a remainder shorter than one box gets no tick.
 */
class RulerTicks(val width: Float, val length: Float) {
    val ticks: List<RulerTick> =
        if (width <= 0f) {
            emptyList()
        } else {
            List((length / width).toInt()) { row ->
                RulerTick(Offset(0f, row * width), width, width, 0, row)
            }
        }
}
