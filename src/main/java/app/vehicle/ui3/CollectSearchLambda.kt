/*
 * Collects the vehicle history load status into StateCollector kind 2 if loadStatus returns a
 * flow, and does nothing otherwise.
 */
package app.vehicle.ui3

import kotlinx.coroutines.CoroutineScope

class CollectSearchLambda(val viewModel: VehicleViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.vehicleHistory.loadStatus()?.collect(StateCollector(viewModel, 2))
    }
}
