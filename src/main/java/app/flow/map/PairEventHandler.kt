/*
 * Reacts to each pair of a plans event and an OperationRequest by updating VentilationViewModel's
 * state. On success it runs ObserveSession for the event and the request.
 */
package app.flow.map

import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.emitter.OperationRequest
import app.ui9.errorState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class PairEventHandler(private val viewModel: VentilationViewModel) {
    suspend fun handle(pair: Pair<UiEvent<*>, OperationRequest>) {
        val event = pair.first
        val operation = pair.second
        when (event) {
            is ErrorResult -> {
                // An error replaces the state only while it is still loading, so content already
                // shown stays in place.
                if (viewModel.getState().isLoading) {
                    viewModel.setState(errorState(viewModel.getState(), viewModel.stringResource))
                }
            }
            Loading -> {
                // Every field returns to its default except the two silent-loading flags.
                viewModel.setState(
                    ControlState(
                        isNotifySilentLoading = viewModel.getState().isNotifySilentLoading,
                        isSilentLoading = viewModel.getState().isSilentLoading
                    )
                )
            }
            is SuccessResult -> coroutineScope(ObserveSession(viewModel, event, operation, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
