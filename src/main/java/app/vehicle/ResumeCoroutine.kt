/*
 * Marks the state completed, then runs the navigation handler once: success sets the unlocking
 * state, and an error goes to the view model's failure handling.
 */
package app.vehicle

import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.screens2.withCompleted
import app.screens2.withUnlocking
import kotlinx.coroutines.CoroutineScope

internal class ResumeCoroutine(
    private val viewModel: VehicleViewModel
) {

    suspend operator fun invoke(lifecycleScope: CoroutineScope) {
        // This update comes before the handler call, so it applies whatever the result turns out
        // to be.
        viewModel.updateState { withCompleted() }

        when (val result = viewModel.navigation.handle(Unit)) {
            is SuccessResult -> viewModel.setState(viewModel.value.withUnlocking())
            is ErrorResult -> viewModel.handleFailure(result)
            // Nothing to apply while the result is still loading.
            Loading -> Unit
        }
    }

}
