/*
 * Forwards each UI event, with the vehicle's VIN, to handleResult on the use case's host cast to
 * the plan repository.
 */
package app.departures

import app.departure.DeparturePlanRepository
import app.flow3.UiEvent
import app.vehicle.delivery.DeliveredVehicle

internal class SaveFlagContinuation(
    private val `this$0`: DepartureFlowUseCase,
    private val `$vehicle`: DeliveredVehicle,
) : suspend (UiEvent<*>) -> Unit {
    override suspend fun invoke(p1: UiEvent<*>) {
        (`this$0`.host as DeparturePlanRepository).handleResult(`$vehicle`.vin.value, p1)
    }
}
