package app.actions3

import app.vehicle.delivery.DeliveredVehicle
import kotlinx.coroutines.flow.FlowCollector

class PowerStateUpdater(
    private val params: ParamsData,
    private val owner: ClimateStatusProvider,
    private val vehicle: DeliveredVehicle
) {

    /**
     * Only acts when silent-loading notification is requested; otherwise the collector is left
     * untouched.
     */
    suspend operator fun invoke(it: FlowCollector<Any?>) {
        if (params.isNotifySilentLoading) {
            with(owner) {
                // Marks settings busy exactly when a status is already held for this vehicle's
                // VIN.
                todoRepository.busy.value = todoRepository.hasStatus(vehicle.vin.value)
            }
        }
    }
}
