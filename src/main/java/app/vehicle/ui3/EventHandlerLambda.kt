package app.vehicle.ui3

import app.result.Outcome

class EventHandlerLambda(val viewModel: VehicleViewModel) : suspend (Outcome) -> Unit {

    override suspend fun invoke(outcome: Outcome) {
        // Passes each result to onVehicleResult with the flags true and false.
        viewModel.onVehicleResult(outcome, true, false)
    }
}
