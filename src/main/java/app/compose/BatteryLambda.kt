package app.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot

/**
 * The position callback of a list's header item: sets [scrolledAway] once the list has scrolled
 * part of the header out of view, so that the screen's top bar shows the title instead.
 */
class BatteryLambda(
    private val kind: Int,
    private val scope: LazyItemScope,
    private val scrolledAway: MutableState<Boolean>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        scrolledAway.value = coordinates.boundsInRoot().height < coordinates.size.height
    }
}
