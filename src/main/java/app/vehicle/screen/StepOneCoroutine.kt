/*
 * Updates state in the given scope, signals the view model's text state, then launches a flow over
 * its state source.
 */
package app.vehicle.screen

import app.action3.FlowHelper
import app.charging2.LazyProvider
import app.ui9.StateUpdater
import kotlinx.coroutines.CoroutineScope

final class StepOneCoroutine(
    private final val viewModel: VehicleScreenViewModel
) {
    suspend fun run(scope: CoroutineScope) {
        StateUpdater.update(scope, LazyProvider(3))
        viewModel.textState.emit(Unit)
        FlowHelper.launchFlow(viewModel.stateSource)
    }
}
