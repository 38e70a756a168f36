/*
 * Measures the children of a wrapping flow layout. Each child is measured with only a main-axis
 * maximum, and children are packed greedily into lines in list order. The layout is sized from the
 * widest line and the stacked line heights. Per-line data collects in three parallel lists
 * (placeables, cross-axis size, cross-axis start), and the local startNewLine closes out each
 * line. These lists and the final main-axis size go to FlowPlacer, which places the children when
 * the layout is placed. Because orientation is fixed to Horizontal, the main axis is width and the
 * cross axis is height.
 */
package app.flow.layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

class FlowMeasurePolicy(
    val spacing: Dp,
    val sizeMode: SizeMode,
    val crossSpacing: Dp,
    val mainArrangement: ArrangementSpec,
    val lastLineArrangement: ArrangementSpec,
    val crossAxisAlignment: CrossAxisAlignment
) : MeasurePolicy {

    val orientation: Orientation = Orientation.Horizontal

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val measureScope = this
        // Index i of lines, crossAxisSizes and crossAxisPositions all describe the same line, and
        // FlowPlacer relies on this pairing.
        val lines = ArrayList<List<Placeable>>()
        val crossAxisSizes = ArrayList<Int>()
        val crossAxisPositions = ArrayList<Int>()
        var mainAxisMaxSize = 0
        var crossAxisTotalSize = 0
        val currentLine = ArrayList<Placeable>()
        var currentMainAxisSize = 0
        var currentCrossAxisSize = 0

        // Closes the current line and records its cross-axis size and position.
        fun startNewLine() {
            // Cross spacing goes only between lines, so the first line starts at 0. Example: a
            // crossSpacing of 8px with line heights 20 and 30 gives positions 0 and 28 and a total
            // of 58.
            if (lines.isNotEmpty()) {
                crossAxisTotalSize += crossSpacing.roundToPx()
            }
            // Copied because currentLine is cleared and reused for the next line.
            lines.add(currentLine.toList())
            crossAxisSizes.add(currentCrossAxisSize)
            crossAxisPositions.add(crossAxisTotalSize)
            crossAxisTotalSize += currentCrossAxisSize
            mainAxisMaxSize = Math.max(mainAxisMaxSize, currentMainAxisSize)
            currentLine.clear()
            currentMainAxisSize = 0
            currentCrossAxisSize = 0
        }

        val orientation = this@FlowMeasurePolicy.orientation
        val mainAxisMin = if (orientation == Orientation.Horizontal) constraints.minWidth else constraints.minHeight
        var mainAxisMax = if (orientation == Orientation.Horizontal) constraints.maxWidth else constraints.maxHeight
        val crossAxisMin = if (orientation == Orientation.Horizontal) constraints.minHeight else constraints.minWidth
        if (orientation == Orientation.Horizontal) {
            constraints.maxHeight
        } else {
            constraints.maxWidth
        }
        // Children get only a main-axis maximum. Their minimums are 0 and the other axis is
        // unbounded, so each child picks its own height.
        val childConstraints = if (orientation == Orientation.Horizontal) {
            Constraints(maxWidth = mainAxisMax)
        } else {
            Constraints(maxHeight = mainAxisMax)
        }
        for (measurable in measurables) {
            val placeable = measurable.measure(childConstraints)
            // The wrap check is skipped for an empty line, so an item wider than mainAxisMax still
            // gets a line of its own. Example: with max 100, spacing 10px and a line already at
            // 60, an item of 35 gives 35 + 70 = 105 > 100, so it starts a new line.
            if (currentLine.isNotEmpty()) {
                val sizeWithSpacing = currentMainAxisSize + spacing.roundToPx()
                if ((if (orientation == Orientation.Horizontal) placeable.width else placeable.height) + sizeWithSpacing > mainAxisMax) {
                    startNewLine()
                }
            }
            if (currentLine.isNotEmpty()) {
                currentMainAxisSize += spacing.roundToPx()
            }
            currentLine.add(placeable)
            currentMainAxisSize += if (orientation == Orientation.Horizontal) placeable.width else placeable.height
            currentCrossAxisSize = Math.max(
                currentCrossAxisSize,
                if (orientation == Orientation.Horizontal) placeable.height else placeable.width
            )
        }
        // Flushes the last open line. With no children nothing is flushed, so the layout takes the
        // minimum constraints.
        if (currentLine.isNotEmpty()) {
            startNewLine()
        }
        if (mainAxisMax != Int.MAX_VALUE) {
            if (sizeMode != SizeMode.Expand) {
                mainAxisMax = Math.max(mainAxisMaxSize, mainAxisMin)
            }
        } else {
            mainAxisMax = Math.max(mainAxisMaxSize, mainAxisMin)
        }
        val crossAxisLayoutSize = Math.max(crossAxisTotalSize, crossAxisMin)
        val layoutWidth = if (this@FlowMeasurePolicy.orientation == Orientation.Horizontal) mainAxisMax else crossAxisLayoutSize
        val layoutHeight = if (this@FlowMeasurePolicy.orientation == Orientation.Horizontal) crossAxisLayoutSize else mainAxisMax
        // mainAxisMax now holds the final layout width, which the placer uses as the space to
        // arrange each line in.
        val placer = FlowPlacer(
            lines,
            measureScope,
            spacing,
            mainArrangement,
            lastLineArrangement,
            this@FlowMeasurePolicy.orientation,
            mainAxisMax,
            crossAxisAlignment,
            crossAxisSizes,
            crossAxisPositions
        )
        return measureScope.layout(layoutWidth, layoutHeight, emptyMap(), placer)
    }
}
