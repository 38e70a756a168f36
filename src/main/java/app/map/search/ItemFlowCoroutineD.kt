/*
 * Collects the action's flow through an indexed collector wrapping a map event collector for the
 * view model.
 */
package app.map.search

import app.action3.FlowHelper
import app.places.ChargingBoundAction
import app.poi.IndexedFlowCollector

suspend fun itemFlowD(tripSelector: ChargingBoundAction, viewModel: MapViewModel) =
    FlowHelper(tripSelector).collect(
        IndexedFlowCollector(MapEventCollector(viewModel, 6), 13)
    )
