/*
 * Writes to a Boolean state when a positioned element's bottom edge in window coordinates reaches
 * a pixel threshold or its bounds are empty. For example, a threshold of 1600 with a bottom of
 * 1700 sets the state to true. A bottom of 1200 on non-empty bounds leaves the state as it was
 * instead of writing false.
 */
package app.compose3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

class SizeThresholdListener : Function1<LayoutCoordinates, Unit> {
    private val threshold: Float
    private val state: MutableState<Boolean>

    constructor(threshold: Float, state: MutableState<Boolean>) {
        this.threshold = threshold
        this.state = state
    }

    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        val bounds = layoutCoordinates.boundsInWindow().bottom
        if (!(bounds < threshold) || layoutCoordinates.boundsInWindow().isEmpty) {
            state.value = layoutCoordinates.boundsInWindow().bottom >= threshold || layoutCoordinates.boundsInWindow().isEmpty
        }
    }
}
