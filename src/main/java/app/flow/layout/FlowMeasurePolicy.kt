package app.flow.layout

import common.ConstraintsBuilder
import measure.Measurable
import measure.MeasurePolicy
import measure.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import unit.Constraints

/**
 * Measure policy that wraps children into lines when the next child would exceed the main-axis
 * maximum.
 */
class FlowMeasurePolicy(
    val spacing: Float,
    val sizeMode: SizeMode,
    val crossSpacing: Float,
    val mainArrangement: ArrangementSpec,
    val lastLineArrangement: ArrangementSpec,
    val crossAxisAlignment: CrossAxisAlignment
) : MeasurePolicy {

    /**
     * Orientation is fixed to horizontal, so the vertical branches below never run.
     */
    val orientation: Orientation = Orientation.Horizontal

    override fun measure(measureScope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult {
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
            // Cross spacing goes only between lines, never before the first one.
            if (lines.isNotEmpty()) {
                crossAxisTotalSize += measureScope.roundToPx(crossSpacing)
            }
            // A copy is stored because currentLine is cleared and reused for the next line.
            lines.add(currentLine.toList())
            crossAxisSizes.add(currentCrossAxisSize)
            crossAxisPositions.add(crossAxisTotalSize)
            crossAxisTotalSize += currentCrossAxisSize
            mainAxisMaxSize = Math.max(mainAxisMaxSize, currentMainAxisSize)
            currentLine.clear()
            currentMainAxisSize = 0
            currentCrossAxisSize = 0
        }

        val orientation = this.orientation
        val mainAxisMin = if (orientation == Orientation.Horizontal) Constraints.minWidth(constraints) else Constraints.minHeight(constraints)
        var mainAxisMax = if (orientation == Orientation.Horizontal) Constraints.maxWidth(constraints) else Constraints.maxHeight(constraints)
        val crossAxisMin = if (orientation == Orientation.Horizontal) Constraints.minHeight(constraints) else Constraints.minWidth(constraints)
        if (orientation == Orientation.Horizontal) {
            // This result is discarded; the cross-axis maximum is not used to constrain children.
            Constraints.maxHeight(constraints)
        } else {
            Constraints.maxWidth(constraints)
        }
        val childConstraints = if (orientation == Orientation.Horizontal) {
            // Children are limited only on the main axis by the parent's maximum, so one child
            // wider than the maximum still gets its own line.
            ConstraintsBuilder.create(mainAxisMax, 0, 13)
        } else {
            ConstraintsBuilder.create(0, mainAxisMax, 7)
        }
        for (measurable in measurables) {
            val placeable = measurable.measure(childConstraints)
            // A child never starts a new line when the current one is empty, so every line holds
            // at least one child.
            if (currentLine.isNotEmpty()) {
                val sizeWithSpacing = currentMainAxisSize + measureScope.roundToPx(spacing)
                // For example, with max 100, a current line of 60 and 8 px spacing, a 40 px child
                // needs 108 and wraps.
                if ((if (orientation == Orientation.Horizontal) placeable.width else placeable.height) + sizeWithSpacing > mainAxisMax) {
                    startNewLine()
                }
            }
            if (currentLine.isNotEmpty()) {
                currentMainAxisSize += measureScope.roundToPx(spacing)
            }
            currentLine.add(placeable)
            currentMainAxisSize += if (orientation == Orientation.Horizontal) placeable.width else placeable.height
            currentCrossAxisSize = Math.max(
                currentCrossAxisSize,
                if (orientation == Orientation.Horizontal) placeable.height else placeable.width
            )
        }
        // Flushes the last partial line; with no children nothing is added and the layout size
        // falls back to the minimums.
        if (currentLine.isNotEmpty()) {
            startNewLine()
        }
        // With a bounded maximum, Expand keeps the full maximum width; otherwise the layout
        // shrinks to its widest line but not below the minimum.
        if (mainAxisMax != Int.MAX_VALUE) {
            if (sizeMode != SizeMode.Expand) {
                mainAxisMax = Math.max(mainAxisMaxSize, mainAxisMin)
            }
        } else {
            // An unbounded maximum cannot be used as a size, so the widest line is used instead.
            mainAxisMax = Math.max(mainAxisMaxSize, mainAxisMin)
        }
        val crossAxisLayoutSize = Math.max(crossAxisTotalSize, crossAxisMin)
        val layoutWidth = if (this.orientation == Orientation.Horizontal) mainAxisMax else crossAxisLayoutSize
        val layoutHeight = if (this.orientation == Orientation.Horizontal) crossAxisLayoutSize else mainAxisMax
        val placer = FlowPlacer(
            lines,
            measureScope,
            spacing,
            mainArrangement,
            lastLineArrangement,
            this.orientation,
            mainAxisMax,
            crossAxisAlignment,
            crossAxisSizes,
            crossAxisPositions
        )
        return measureScope.layout(layoutWidth, layoutHeight, emptyMap(), placer)
    }
}
