/*
 * Sizes the content to the child's measured size raised to the minimum constraints, while the
 * layout itself always takes the maximum height.
 */
package app.sheet

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/** [MeasurePolicy] that measures the first child and hands its placement to [SheetLayoutLambda]. */
class PopupLayoutData(
    val scope: (Int) -> Unit,
    val alignment: androidx.compose.ui.Alignment,
    val layoutOptions: ZendaVoLayoutParams,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val contentWidth: Int
        val contentHeight: Int
        // Only the first child is measured; an empty list throws.
        val placeable = measurables[0].measure(constraints)
        // For example, minWidth 100 and a child 60 wide give 100; a child 140 wide gives 140.
        contentWidth =
            maxOf(
                constraints.minWidth,
                placeable.width,
            )
        // Passed to the placement lambda only; the reported layout height comes from the
        // constraints instead.
        contentHeight =
            maxOf(
                constraints.minHeight,
                placeable.height,
            )
        val layoutHeight = constraints.maxHeight
        val intent =
            SheetLayoutLambda(
                scope,
                contentWidth,
                contentHeight,
                constraints,
                alignment,
                this,
                layoutOptions,
                placeable,
            )
        // No alignment lines are reported, and intent is the placement block run when placing.
        return layout(contentWidth, layoutHeight, emptyMap(), intent)
    }
}
