/*
 * Collects the flow built from Unit into a map event collector.
 */
package app.map.search

import flow.CombineFunction

suspend fun itemFlowB(combineFunction: CombineFunction, viewModel: MapViewModel) =
    combineFunction.build(Unit).collect(MapEventCollector(viewModel, 4))
