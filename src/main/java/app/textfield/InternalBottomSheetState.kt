/*
 * Holds the bottom sheet's heights as Dp states and maps each SwitchState to a sheet offset.
 * defaultHeight comes from the layout state's width. maxHeight is initialPeekHeight minus the
 * layout height and sheetPadding; for example, 600 minus 100 minus 1 gives 499. peekHeight is
 * first set from the current indicator, and setTargetState later updates both peekHeight and the
 * indicator.
 */
package app.textfield

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.compose3.ComposeNavHelper
import app.ui9.minValue

class InternalBottomSheetState(
    val density: Density,
    val initialPeekHeight: Float,
    val sheetState: IconLayoutState) {

    val defaultHeight: u0.e0_2
    var draggedOffset = Float.NaN
    /**
     * Starts as NaN and is read only by the first state, where it is compared with the collapsed
     * height.
     */
    var currentOffset = Float.NaN
    /**
     * Fixed 1 dp padding. It is subtracted from maxHeight and is also used as the divider height
     * in the sheet content.
     */
    val sheetPadding = 1.0f

    val maxHeight: u0.e0_2
    val peekHeight: u0.e0_2

    init {
        this.defaultHeight = u0.e_2.Q(Dp(sheetState.getWidth()), u0.Q_2.i)
        this.maxHeight = u0.e_2.Q(Dp(initialPeekHeight - sheetState.height - sheetPadding), u0.Q_2.i)
        // Must run after defaultHeight and maxHeight are set, because getOffsetForState reads
        // them. A null indicator falls back to Default.
        this.peekHeight = u0.e_2.Q(Dp(getOffsetForState(sheetState.getIndicator() ?: SwitchState.Default)), u0.Q_2.i)
    }

    /**
     * Chooses the offset by ordinal: 0 gives the smaller of currentOffset and the collapsed
     * height, 1 gives defaultHeight, 2 gives maxHeight, 3 gives zero. Any other ordinal throws.
     */
    fun getOffsetForState(state: SwitchState): Float {
        val offset: Float
        val ordinal = state.ordinal
        if (ordinal == 0) {
            offset = (minValue(Dp(this.currentOffset), Dp(sheetState.getCollapsedHeight())) as Dp).value
        } else if (ordinal == 1) {
            offset = (this.defaultHeight.value as Dp).value
        } else if (ordinal == 2) {
            offset = (this.maxHeight.value as Dp).value
        } else {
            if (ordinal != 3) {
                throw NoWhenBranchMatchedException()
            }
            offset = 0.0f
        }
        return offset
    }

    /**
     * Updates peekHeight before the indicator, so both reflect the new state together.
     */
    fun setTargetState(state: SwitchState) {
        peekHeight.value = Dp(getOffsetForState(state))
        sheetState.setIndicator(state)
    }

    override fun toString(): String {
        val builder = StringBuilder("MaulInternalBottomSheetState - currentState: ")
        val currentState = sheetState.getIndicator()
        builder.append(currentState?.name)
        builder.append(" internalDefaultHeight: ")
        ComposeNavHelper.appendDp((this.defaultHeight.value as Dp).value, builder, ", peekHeight: ")
        ComposeNavHelper.appendDp((this.peekHeight.value as Dp).value, builder, ", maxHeight: ")
        return builder.append(this.maxHeight.value as Dp).toString()
    }
}
