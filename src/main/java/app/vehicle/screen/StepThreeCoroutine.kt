/*
 * Updates state in the given scope, then emits Unit on the view model's icon state.
 */
package app.vehicle.screen

import app.charging2.LazyProvider
import app.ui9.StateUpdater
import kotlinx.coroutines.CoroutineScope

final class StepThreeCoroutine(
    private final val viewModel: VehicleScreenViewModel
) {
    suspend fun run(scope: CoroutineScope) {
        StateUpdater.update(scope, LazyProvider(5))
        viewModel.iconState.emit(Unit)
    }
}
