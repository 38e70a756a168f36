/*
 * Updates state in the given scope, then passes Unit to the view model's vehicle state handler.
 */
package app.vehicle.screen

import app.charging2.LazyProvider
import app.ui9.StateUpdater
import kotlinx.coroutines.CoroutineScope

final class StepTwoCoroutine(
    private final val viewModel: VehicleScreenViewModel
) {
    suspend fun run(scope: CoroutineScope) {
        StateUpdater.update(scope, LazyProvider(4))
        viewModel.vehicleState.handle(Unit)
    }
}
