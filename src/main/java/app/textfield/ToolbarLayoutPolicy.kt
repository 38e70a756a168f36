/*
 * Measures and places toolbar-style rows in Compose: two shared policies fix a layout type, and
 * measure passes each call to one of two private routines that measure the children, derive
 * positions from their sizes and place them.
 */
package app.textfield

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Constraints
import kotlin.math.abs

val twoSlotLayout: MeasurePolicy = ToolbarLayoutPolicy(layoutType = 0)
val threeSlotLayout: MeasurePolicy = ToolbarLayoutPolicy(layoutType = 1)

/**
 * Measure policy for slot layouts.
 *
 * Layout type 0 measures a single slot as is, or two slots side by side with the
 * end slot taking at most half the width and centered vertically.
 * Any other layout type places a 24dp leading slot beside two slots stacked
 * on top of each other.
 */
class ToolbarLayoutPolicy(
    val layoutType: Int,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult =
        when (layoutType) {
            // Type 0 goes to the two-slot routine; every other value, including the 1 used by
            // threeSlotLayout, goes to the stacked three-slot routine.
            0 -> measureTwoSlots(this, measurables, constraints)
            else -> measureThreeSlots(this, measurables, constraints)
        }

    private fun measureTwoSlots(
        measureScope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // With no children the result is maxWidth by minHeight and nothing is placed; with one
        // child the layout takes that child's own size.
        return if (measurables.size <= 1) {
            val single = measurables.firstOrNull()?.measure(constraints)
            measureScope.layout(
                width = single?.width ?: constraints.maxWidth,
                height = single?.height ?: constraints.minHeight,
                alignmentLines = emptyMap(),
            ) {
                single?.place(0, 0)
            }
        } else {
            // Example at density 1 and maxWidth 400: the end slot may use up to 200, and if it
            // measures 120 wide the start slot gets exactly 400 - 120 - 8 = 272 and the end slot
            // is placed at x 280. Children past the second are not measured.
            val gapPx = with(measureScope) { 8.dp.roundToPx() }
            val actionSlotWidth = constraints.maxWidth / 2
            val endSlot = measurables[1].measure(constraints.copy(minWidth = 0, maxWidth = actionSlotWidth))
            // The end slot is measured first because the start slot's fixed width is whatever
            // remains after it and the gap, never below 0.
            val startWidth = (constraints.maxWidth - endSlot.width - gapPx).coerceAtLeast(0)
            val startSlot = measurables[0].measure(constraints.copy(minWidth = startWidth, maxWidth = startWidth))
            val totalHeight = maxOf(endSlot.height, startSlot.height, constraints.minHeight)
            // Only the end slot is centered vertically; the start slot stays at the top.
            val endTop = (totalHeight - endSlot.height) / 2
            measureScope.layout(
                width = constraints.maxWidth,
                height = totalHeight,
                alignmentLines = emptyMap(),
            ) {
                startSlot.place(0, 0)
                endSlot.place(startSlot.width + gapPx, endTop)
            }
        }
    }

    private fun measureThreeSlots(
        measureScope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Expects at least three children. The leading slot is forced to exactly 24 by 24 dp; the
        // center and end slots share one constraint with no height bound and the width to the
        // right of the leading slot and gap.
        val leading = measurables[0].measure(Constraints.fixed(with(measureScope) { 24.dp.roundToPx() }, with(measureScope) { 24.dp.roundToPx() }))
        val gapPx = with(measureScope) { 8.dp.roundToPx() }
        val rightX = leading.width + gapPx
        val rightConstraints = Constraints(maxWidth = constraints.maxWidth - rightX)
        val center = measurables[1].measure(rightConstraints)
        val end = measurables[2].measure(rightConstraints)
        // Vertical offsets that center the shorter of leading and center against the taller one.
        val stackedTop = (abs(leading.height - center.height) / 2).let {
            // The first value offsets the center slot, the second the leading slot: leading 24 and
            // center 40 give (0, 8), so the leading slot moves down 8.
            if (leading.height > center.height) it to 0 else 0 to it
        }

        val endY = stackedTop.first + center.height
        val totalWidth = constraints.maxWidth
        // The end slot sits right below the center slot, so the height adds it to the taller of
        // leading and center; the width is always maxWidth.
        val totalHeight = maxOf(leading.height, center.height) + end.height

        return measureScope.layout(
            width = totalWidth,
            height = totalHeight,
            alignmentLines = emptyMap(),
        ) {
            leading.place(0, stackedTop.second)
            center.place(rightX, stackedTop.first)
            end.place(rightX, endY)
        }
    }
}
