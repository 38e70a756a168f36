/*
 * Passes each result on to the view model's handleVehicleResult as a UiEvent of DeliveredVehicle,
 * with the flags true and false.
 */
package app.vehicle.ui3

import app.flow3.LoadableResult as Outcome
import app.flow3.UiEvent
import app.vehicle.delivery.DeliveredVehicle

class EventHandlerLambda(val viewModel: VehicleViewModel) : suspend (Outcome) -> Unit {

    override suspend fun invoke(outcome: Outcome) {
        viewModel.handleVehicleResult(outcome as UiEvent<DeliveredVehicle>, true, false)
    }
}
