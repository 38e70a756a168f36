/*
 * Reacts to each UI event from the warnings pipeline. An error clears isLoading and stores an
 * error state built from the view model's resources. A success launches LoadingStateCollector in
 * the given scope without waiting for it. Loading is ignored, and any other event type throws
 * NoWhenBranchMatchedException.
 */
package app.vehicle.health

import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.ui10.toErrorState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class EventHandler(
    private val viewModel: WarningsViewModel,
    private val scope: CoroutineScope,
) : suspend (UiEvent<*>) -> Unit {

    override suspend fun invoke(event: UiEvent<*>) {
        when (event) {
            is ErrorResult -> {
                viewModel.updateState(viewModel.state.copy(
                    isLoading = false,
                    error = event.toErrorState(viewModel.resources),
                ))
            }
            is SuccessResult<*> -> {
                scope.launch { LoadingStateCollector(viewModel)(this) }
            }
            Loading -> Unit
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
