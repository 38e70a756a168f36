/*
 * Streams the places view model's POI requests through two SwitchedFlow layers, code 6 then code
 * 7, and hands each latest event to PoiStateUpdater.
 */
package app.poi

import app.action3.toFlow
import app.flow3.UiEvent
import kotlinx.coroutines.flow.collectLatest

class PoiLoader(
    private val viewModel: PlacesViewModel,
) {
    suspend fun loadPois() {
        val flow1 = viewModel.poiRequestManager.toFlow()
        // collectLatest cancels an unfinished state update as soon as a newer event arrives.
        SwitchedFlow(
            SwitchedFlow(
                flow1,
                6
            ),
            7
        ).collectLatest { PoiStateUpdater(this.viewModel)(it as UiEvent<*>) }
    }
}
