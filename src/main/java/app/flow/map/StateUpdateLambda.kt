/*
 * Applies one load outcome to the screen state, then starts collectors for any success and error
 * requests. When the retry flag is set, an error triggers one more load before it is shown.
 * Loading raises the loading flag. A success writes the status into the state and saves it as
 * lastStatus. It may also connect, when the ventilation state is enabled and the success request
 * is not completed.
 */
package app.flow.map

import androidx.lifecycle.viewModelScope
import app.coroutine.LoadingParams
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.ResultState
import app.flow3.SuccessResult
import app.emitter.OperationRequest
import app.ui9.isCompleted
import app.ui9.isEnabled
import app.ui9.withVentilationStatus
import app.ventilation.VentilationStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class StateUpdateLambda(
    private val viewModel: ControlViewModel,
    private val result: ResultState,
    private val successAction: OperationRequest?,
    private val errorAction: OperationRequest?
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope): Unit {

        when (result) {
            is ErrorResult -> {
                // The first error triggers one more load before it is shown
                if (viewModel.shouldRetry) {
                    // Cleared before the reload, so a second error falls through to
                    // ShowErrorLambda instead of reloading again.
                    viewModel.shouldRetry = false
                    viewModel.updateState(
                        viewModel.currentState().copy(isLoading = true)
                    )
                    // The reload runs in viewModelScope, not the caller's scope, so this invoke
                    // does not wait for it.
                    viewModel.loadStatus.execute(LoadingParams(false))
                        .launchIn(viewModel.viewModelScope)
                } else {
                    // Launched in viewModelScope, so the enclosing coroutineScope does not wait
                    // for the error display.
                    viewModel.viewModelScope.launch {
                        ShowErrorLambda(viewModel, result as ErrorResult).invoke(this)
                    }
                }
            }

            Loading -> {
                    val state = viewModel.currentState()
                    // Skips the write when the state already shows loading.
                    if (!state.isLoading) {
                        viewModel.updateState(
                            viewModel.currentState().copy(isLoading = true)
                        )
                    }
            }

            is SuccessResult<*> -> {
                // A success clears the retry flag, so an error right after it goes straight to
                // ShowErrorLambda.
                viewModel.shouldRetry = false
                val status = result.value as VentilationStatus
                // isCompleted is called on a possibly null request. The connect step needs both an
                // enabled state and a request that is not completed.
                if (status.state.isEnabled() && !successAction.isCompleted()) {
                    // Launched on the caller's scope, so the coroutineScope opened in
                    // ActionDispatchLambda waits for handleEvent to finish.
                    coroutineScope.launch { ConnectLambda(viewModel, result).invoke(this) }
                }
                viewModel.updateState(
                    withVentilationStatus(
                        viewModel.currentState(),
                        status,
                        viewModel.stringResource,
                        successAction
                    )
                        .apply {
                            // lastStatus is the value that StateCollector2 and StopLambda restore
                            // after a failed start or stop.
                            viewModel.lastStatus = this.status
                        }
                )
            }
        }
        // These collectors start after every outcome, including Loading. Each runs in
        // viewModelScope independently of the other.
        if (successAction != null)
            viewModel.viewModelScope.launch { ActionCollector(successAction, viewModel).invoke(this) }
        if (errorAction != null)
            viewModel.viewModelScope.launch { ActionCollector(errorAction, viewModel).invoke(this) }
    }
}
