/*
 * Saves each collected UI event in the plan loader's state store, keyed by the vehicle's VIN
 * value.
 */
package app.coroutine

import app.flow3.UiEvent
import app.vehicle.delivery.DeliveredVehicle

class ForwardCollector(
    val planLoader: PlanLoader,
    val request: DeliveredVehicle
) {
    suspend operator fun invoke(it: UiEvent<*>) {
        planLoader.stateStore.saveUpdate(request.vin.value, it)
    }
}
