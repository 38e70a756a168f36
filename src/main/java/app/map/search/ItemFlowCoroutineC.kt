/*
 * Collects the factory's FlowHelper flow into a map event collector.
 */
package app.map.search

import app.action3.FlowHelper
import flow.FlowFactory

suspend fun itemFlowC(widgetDescription: FlowFactory, viewModel: MapViewModel) =
    FlowHelper(widgetDescription).collect(MapEventCollector(viewModel, 5))
