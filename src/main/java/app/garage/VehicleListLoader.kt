/*
 * Builds the garage stream for the route view model. Vehicles and orders are mapped and combined,
 * then run through FlowCache.observe with the repository's sync-status updates and shared. The
 * shared stream is then combined with the selected vehicle id and collected.
 */
package app.garage

import Eu.F_2
import Eu.v0_2
import app.cache.FlowCache
import app.flows.MappedFlow
import app.flows.WrappedFlow
import app.flowutil.Signals
import app.garagedata.GarageLoadBlock
import app.garagedata.GarageRepository
import app.lambdas.ActionLambda
import app.lambdas.CombineLambda
import kotlinx.coroutines.CoroutineScope

class VehicleListLoader(private val repository: GarageRepository, private val viewModel: RouteViewModel) {

    suspend fun load(coroutineScope: CoroutineScope) {
        val vehicleFlow = MappedFlow(repository.vehicleStore.vehicles, 28)
        val orderFlow = MappedFlow(repository.orderStore.orders, 29)
        val combined = v0_2(vehicleFlow, orderFlow, CombineLambda(3, null, 19), 0)
        val loaded = FlowCache.observe(
            WrappedFlow(combined, 10),
            repository.syncStatus.updates,
            ActionLambda(repository, 23),
            GarageLoadBlock(repository, null)
        )
        val shared = FlowCache.share(loaded)
        val selectedVehicle = Signals.trigger(viewModel.selectedVehicleId)
        val updates = F_2.o(v0_2(shared, selectedVehicle, CombineLambda(3, null, 16), 0))
        // Kind 0 makes CarsCollector read each value as a result paired with a selected id, so the
        // combine above must yield that pair. `load` suspends for as long as this collection runs.
        updates.collect(CarsCollector(viewModel, 0))
    }
}
