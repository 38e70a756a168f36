/*
 * Cleans up after a removal. It deletes the stored vehicle by label, fires the vehicles trigger,
 * and then compares the first value of the connection source with the label's Vin.
 */
package app.flow14

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import app.vehicle.delivery.Vin
import usecase.observe

internal class ResolveVehicleContinuation(
    private val repository: VehicleSource,
    private val label: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.dataStore.deleteVehicle(label)

        repository.dataStore.vehiclesTrigger.trigger()
        repository.connectionSource.observe().first()
            .let { cached ->
                // Only a removed vehicle that is currently selected clears the selection
                if (cached != Vin(label)) return@invoke

                // Clears the selection first, then fires the selection trigger, then notifies the
                // event sink.
                repository.commandSource.clearSelection()
                repository.dataStore.selectionTrigger.trigger()
                repository.eventSink.notifyChanged()
            }
    }
}
