package app.flow14

import app.binding2.RepositoryBinding
import app.binding2.removeVehicle
import app.flow6.StartupFlow as EventSink
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import app.vehicle.delivery.Vin
import app.flow3.Result as DataResult
import app.modules4.CoroutineDispatchers as SelectedVehicleProvider
import app.modules4.ScanConfig as SelectionStore
import app.vehicle7.PartnerService as VehicleStore
import app.action3.Producer as Provider

internal class VehicleSource(
    val client: RepositoryBinding,
    val dataStore: VehicleStore,
    val connectionSource: SelectedVehicleProvider,
    val eventSink: EventSink,
    val commandSource: SelectionStore
) : Provider<Flow<DataResult<*>>> {
    /**
     * Each emitted result from the remote removal also drives local cleanup for the same label.
     */
    fun observeVehicle(input: String): Flow<DataResult<*>> =
        client.removeVehicle(input)
            .onEach(ObserveErrorContinuation(this, input))

    override operator fun invoke(): Flow<DataResult<*>> =
        observeVehicle((Unit as Vin).value)
}
