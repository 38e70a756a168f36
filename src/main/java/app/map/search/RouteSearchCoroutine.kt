package app.map.search

import app.action3.FlowHelper
import app.collect.CombinedFlow2
import app.collect.Flow2
import app.collect.collectAll
import app.collect.wrapped
import app.flow8.PoiMapper
import map.poi.PoiSelectionCollector

/**
 * Suspends for as long as the merged selection flow keeps emitting.
 */
suspend fun routeSearch(viewModel: MapViewModel) {
    val poiFlows = viewModel.poiFlows
    val flow1 = FlowHelper(poiFlows.source)
    val flow2 = FlowHelper(poiFlows.other)
    // Both sources are merged first, then the selection flow is built on top of the merged flow
    val poiFlow = CombinedFlow2(flow1, flow2, PoiMapper(2), 0).wrapped()
    Flow2<Any?>(PoiSelectionCollector(poiFlow, poiFlows), 3).collectAll()
}
