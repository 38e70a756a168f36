/*
 * Collects the owner getter's flow into a map event collector wrapped in an indexed collector.
 */
package app.map.search

import app.action3.FlowHelper
import app.map.ReadOwnerGetter
import app.poi.IndexedFlowCollector

suspend fun flowCollect(viewModel: ReadOwnerGetter, viewModel2: MapViewModel) =
    FlowHelper(viewModel).collect(
        IndexedFlowCollector(MapEventCollector(viewModel2, 2), 13)
    )
