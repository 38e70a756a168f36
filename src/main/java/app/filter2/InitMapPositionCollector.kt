/*
 * Takes the value FlowUtils.first returns for the holder's cameraState and stores it as
 * initMapPosition in a copy of the view-model's current State.
 */
package app.filter2

import app.collect.FlowUtils
import app.maptiles.MapState as MapTileHolder

class InitMapPositionCollector(
    private val listener : FilterItemsViewModel
) {

    private val holder = listener.sortSource

    suspend operator fun invoke(
    ) {
        listener.setState((listener.state as State).copy(
                initMapPosition = FlowUtils.first((holder.holder as MapTileHolder).cameraState)
        ))
    }
}
