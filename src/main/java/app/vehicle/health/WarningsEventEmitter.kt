package app.vehicle.health

import app.action5.ActionEvent as AppEvent
import app.flow3.ErrorResult

internal class WarningsEventEmitter(
    private val viewModel: WarningsViewModel,
    private val event: ErrorResult
) {
    suspend operator fun invoke() {
        // Wraps the error result in an AppEvent so it goes out on the shared event flow. This
        // suspends until the flow accepts it.
        viewModel.eventFlow(AppEvent(event))
    }
}
