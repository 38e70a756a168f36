/*
 * Pipes the order store's stream of ordered vehicles with checkpoints into the given collector.
 */
package app.commission.query

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun OrderedVehicleSync.orderedVehicleFlow(collector: FlowCollector<List<OrderedVehicleWithCheckpoints>>) {
    orderSource.loadNext().orderedVehiclesFlow().collect(collector)
}
