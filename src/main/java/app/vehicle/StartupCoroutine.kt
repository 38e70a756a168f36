/*
 * Marks the state completed, then runs the lock use case once: success sets the locking state, and
 * an error goes to the view model's failure handling.
 */
package app.vehicle

import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.screens2.withCompleted
import app.screens2.withLocking
import kotlinx.coroutines.CoroutineScope

internal class StartupCoroutine(
    private val viewModel: VehicleViewModel
) {

    suspend operator fun invoke(lifecycleScope: CoroutineScope) {
        // This update comes before the lock call, so it applies whether locking succeeds or fails.
        viewModel.updateState { withCompleted() }

        when (val result = viewModel.lockVehicleUseCase.handle(Unit)) {
            is SuccessResult -> viewModel.setState(viewModel.value.withLocking())
            is ErrorResult -> viewModel.handleFailure(result)
            // Nothing to apply while the result is still loading.
            Loading -> Unit
        }
    }

}
