/*
 * Places the lines computed during measurement. For each line it builds main-axis sizes and lets
 * the chosen arrangement turn them into start positions. It then offsets every item on the cross
 * axis by the alignment and places it. Every line except the last uses mainArrangement, and the
 * last uses lastLineArrangement. crossAxisSizes and crossAxisPositions must be indexed like lines.
 */
package app.flow.layout

import androidx.compose.ui.util.packInts
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.unit.Dp

class FlowPlacer(
    lines: ArrayList<List<Placeable>>,
    val measureScope: MeasureScope,
    val spacing: Dp,
    val mainArrangement: ArrangementSpec,
    val lastLineArrangement: ArrangementSpec,
    val orientation: Orientation,
    val mainAxisLayoutSize: Int,
    val crossAxisAlignment: CrossAxisAlignment,
    crossAxisSizes: ArrayList<Int>,
    crossAxisPositions: ArrayList<Int>
) : Lambda<Unit>(1), (PlacementScope) -> Unit {

    val lines: List<List<Placeable>> = lines

    val crossAxisSizes: List<Int> = crossAxisSizes

    val crossAxisPositions: List<Int> = crossAxisPositions

    override fun invoke(placementScope: PlacementScope) {
        lines.forEachIndexed { lineIndex, line ->
            val size = line.size
            // Each size includes the gap after the item, except for the last item, so spacing is
            // built into the sizes before arranging. Example: widths 30 and 40 with 8px spacing
            // give sizes 38 and 40.
            val mainAxisSizes = IntArray(size)
            for (index in 0 until size) {
                val placeable = line[index]
                mainAxisSizes[index] = (if (orientation == Orientation.Horizontal) placeable.width else placeable.height) +
                    (if (index < line.lastIndex) with(measureScope) { spacing.roundToPx() } else 0)
            }
            // The last line uses its own arrangement.
            val arrangement = if (lineIndex < lines.lastIndex) mainArrangement.arrangement else lastLineArrangement.arrangement
            val positions = IntArray(size) { 0 }
            // The arrangement fills positions with each item's start within mainAxisLayoutSize.
            with(arrangement) { measureScope.arrange(mainAxisLayoutSize, mainAxisSizes, positions) }
            line.forEachIndexed { index, placeable ->
                val crossAxisOffset = when (crossAxisAlignment) {
                    CrossAxisAlignment.Center -> {
                        // Centers the item within the free cross-axis space of its line.
                        val space = packInts(
                            0,
                            crossAxisSizes[lineIndex] - (if (orientation == Orientation.Horizontal) placeable.height else placeable.width)
                        )
                        // The offset comes out as half the free space, rounded. packInts stores 0
                        // and the free space, each half is halved with bias 1, and the low 32 bits
                        // carry the cross-axis half. Example: line height 40 and item 30 give free
                        // space 10 and offset 5. Free space 11 gives 5.5, which rounds to 6.
                        val origin = 0L.toInt()
                        val bias = 1 + 0.0f
                        val offset = packInts(
                            (((space shr 32).toInt() - origin) / 2.0f * bias).roundToInt(),
                            (bias * (((space and 0xffffffffL).toInt() - origin) / 2.0f)).roundToInt()
                        )
                        (offset and 0xffffffffL).toInt()
                    }
                    CrossAxisAlignment.Start -> 0
                    // End puts the item flush with the line's far edge. Example: line height 40
                    // and item 30 give an offset of 10.
                    CrossAxisAlignment.End ->
                        crossAxisSizes[lineIndex] - (if (orientation == Orientation.Horizontal) placeable.height else placeable.width)
                }
                // Horizontal uses the arranged position as x and the line position plus the
                // alignment offset as y. The other branch swaps the two.
                if (orientation == Orientation.Horizontal) {
                    placementScope.run { placeable.place(positions[index], crossAxisPositions[lineIndex] + crossAxisOffset, 0.0f) }
                } else {
                    placementScope.run { placeable.place(crossAxisPositions[lineIndex] + crossAxisOffset, positions[index], 0.0f) }
                }
            }
        }
    }
}
