/*
 * Collects the open-charging use case as a flow into a DispatchingCollector for the store.
 */
package app.poi

import app.action3.FlowHelper

class PoiDetailsFlowCollector(private val store: PlacesViewModel) {
    suspend fun run() {
        // Suspends until the flow completes.
        FlowHelper.toFlow(store.observeOpenChargingUseCase).collect(DispatchingCollector(store, 1))
    }
}
