package app.coroutine

import app.vehicle.delivery.DeliveredVehicle
import kotlinx.coroutines.flow.FlowCollector

class RemoteCheck(
    val emit: LoadingParams,
    val planLoader: PlanLoader,
    val request: DeliveredVehicle
) {
    /**
     * Does nothing when the task is disabled. Otherwise it marks the store as updating whenever a
     * status exists for the vehicle's VIN.
     */
    suspend operator fun invoke(flowCollector: FlowCollector<*>) {

        if (!emit.notifySilentLoading) return

        // The store is read once and reused after the suspending lookup
        val stateStore = planLoader.stateStore
        // The collector is not used; only the store's updating state changes.
        stateStore.updatingState.value = stateStore.hasStatus(request.vin.value)
    }
}
