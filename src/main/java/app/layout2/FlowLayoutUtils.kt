package app.layout2

import G0.a_2
import Z0.J_2
import Z0.V_2
import kotlin.math.max
import app.ui9.E4_2
import app.ui9.F4_2
import u0.n_2
import u0.o_2
import u0.r_2

/**
 * Helpers for measuring flow layouts.
 */
object FlowLayoutUtils {

    val centerVertically: VerticalCrossAlignment = VerticalCrossAlignment(a_2.m)

    /**
     * get the total cross axis size of the wrapped lines
     *
     * @param items list of items
     * @param sizeBlock computes an item's main axis size
     * @param itemCountBlock computes an item's cross axis size
     * @param maxLayoutSize main axis space available to one line
     * @param itemPadding spacing between items of a line
     * @param defaultOffset spacing between lines
     * @param flexCount max number of items in one line
     */
    fun wrappedSize(
        items: List<J_2>,
        sizeBlock: (J_2, Int, Int) -> Int,
        itemCountBlock: (J_2, Int, Int) -> Int,
        maxLayoutSize: Int,
        itemPadding: Int,
        defaultOffset: Int,
        flexCount: Int
    ): Int {

        // Worked case: maxLayoutSize 100, main sizes 40, 40, 40, padding 10, cross sizes 20, 30,
        // 25, defaultOffset 5. The third item does not fit after two, so the lines are 30 and 25
        // high and the result is 30 + 5 + 25 = 60.
        var result = 0

        // Empty input returns 0 here, so it cannot yield -defaultOffset.
        if (items.isEmpty()) {
            return result
        }
        // Despite its name, this holds the largest cross axis size of the current line.
        var previousFlowMainAxisSize = 0
        // Main axis space still free on the current line.
        var offset = maxLayoutSize
        var currentItemsCount = 0

        var current = items.getOrNull(0)
        var currentItemCount = current?.let { itemCountBlock(it, 0, maxLayoutSize) } ?: 0
        var currentMainAxisSize = current?.let { sizeBlock(it, 0, currentItemCount) } ?: 0

        items.forEachIndexed { index, _ ->
            current!!
            offset -= currentMainAxisSize
            previousFlowMainAxisSize = max(previousFlowMainAxisSize, currentItemCount)

            // get the sizes of the next item
            current = items.getOrNull(index + 1)
            currentItemCount = current?.let { itemCountBlock(it, index + 1, maxLayoutSize) } ?: 0
            // Padding is counted ahead of every next item and removed again when that item starts
            // a new line.
            currentMainAxisSize = current?.let { sizeBlock(it, index + 1, currentItemCount) + itemPadding } ?: 0

            // end the line when it overflowed, the items ran out,
            // the line reached flexCount items or the next item does not fit.
            if (offset < 0 ||
                index + 1 == items.size ||
                index + 1 - currentItemsCount == flexCount ||
                offset - currentMainAxisSize < 0
            ) {
                // Each finished line adds its largest cross size plus one line gap. index + 1 -
                // currentItemsCount is the item count of the line.
                result += previousFlowMainAxisSize + defaultOffset
                // the first item of a line has no leading padding
                currentMainAxisSize = currentMainAxisSize - itemPadding
                // re-fill size which could be reduced by flow line
                offset = maxLayoutSize
                // reset the max cross axis size of the line
                previousFlowMainAxisSize = 0
                // record current item index of next line to separate flow items of each line
                currentItemsCount = index + 1
            }
        }

        // Removes the gap added after the last line.
        result -= defaultOffset

        return result
    }

    /**
     * Measures [measurable] and reports the placeable to [size] when F4_2 reports zero for it,
     * otherwise returns its intrinsic size.
     */
    fun intrinsicSize(
        measurable: J_2,
        constraints: Long,
        size: (V_2) -> Unit
    ): Int {
        // When F4_2 reports 0f, the item is measured and the placeable is handed to size, and its
        // d is returned. Otherwise m(Int.MAX_VALUE) is used.
        return if (F4_2.e(F4_2.d(measurable)) == 0f) {
            val placeable = measurable.o(E4_2.e(1, E4_2.b(constraints, 0, 0, 14)))
            size.invoke(placeable)
            placeable.d
        } else { // Otherwise use the intrinsic measurement.
            measurable.m(Int.MAX_VALUE)
        }
    }

    /**
     * return a remembered [FlowRowState] aligned with [centerVertically].
     *
     * @param mainAxis main axis spacing source
     * @param crossAxis cross axis spacing source
     * @param rowsNum the max rows of flow row.
     * @param composer the current composer
     */
    fun rememberFlowState(
        mainAxis: CustomDriveAvailability,
        crossAxis: Commission,
        rowsNum: Int,
        composer: o_2,
    ): FlowRowState {
        val composerImpl = composer as r_2
        // Two groups are opened here and closed by the two r(false) calls below; the counts must
        // match.
        composerImpl.startReplaceableGroup(1479255111)
        composerImpl.startReplaceableGroup(1618982084)
        val invalid = composerImpl.g(mainAxis) or composerImpl.g(crossAxis)
        val changed = composerImpl.g(rowsNum) or invalid
        var state = composerImpl.rememberedValue()
        if (changed || state === n_2.a) {
            // Spacing is read only when the state is rebuilt, that is, when g reports a change in
            // mainAxis, crossAxis or rowsNum.
            val mainSpacing = mainAxis.a()
            val crossSpacing = crossAxis.a()
            state = FlowRowState(mainAxis, crossAxis, mainSpacing, centerVertically, crossSpacing, rowsNum)
            composerImpl.updateRememberedValue(state)
        }
        composerImpl.endReplaceableGroup()
        val flowState = state as FlowRowState
        composerImpl.endReplaceableGroup()
        return flowState
    }
}
