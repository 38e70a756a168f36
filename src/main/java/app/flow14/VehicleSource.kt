package app.flow14

import app.binding2.RepositoryBinding
import app.binding2.removeVehicle
import events.EventSink
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import app.vehicle.delivery.Vin
import app.flow3.Result as DataResult
import settings.SelectedVehicleProvider
import settings.SelectionStore
import storage.VehicleStore
import usecase.Provider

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
