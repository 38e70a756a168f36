/*
 * Serves as a shared flow collector whose behaviour is chosen by switchId. Id 0 forwards errors to
 * the error handler. Id 1 marks refreshing while a state is Loading. Any other id applies the
 * outcome of a start request.
 */
package app.flow.map

import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.Result
import app.flow3.ResultState
import app.flow3.SettledResult
import app.flow3.SuccessResult
import app.ui9.withSendingStatus
import kotlinx.coroutines.flow.FlowCollector

class StateCollector2(private val switchId: Int, private val viewModel: ControlViewModel) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {

        when (switchId) {
            0 -> {
                // The cast throws for a non-Result value. Successes are ignored here.
                value as Result<*>
                if (value is ErrorResult) {
                    viewModel.errorHandler.handle(value)
                }
            }

            1 -> {
                value as ResultState
                val state = viewModel.currentState()
                // Any state other than Loading, whether success or error, clears isRefreshing.
                viewModel.updateState(
                    state.copy(isRefreshing = value == Loading)
                )
            }

            else -> {
                // A value that is not a SettledResult makes this cast throw.
                val result = value as SettledResult<*>

                viewModel.updateState(
                    when (result) {
                    is ErrorResult -> {
                        viewModel.errorHandler.handle(result)
                        // On failure the status rolls back to lastStatus, which StateUpdateLambda
                        // saves from the last loaded ventilation status.
                        viewModel.currentState().copy(status = viewModel.lastStatus)
                    }

                    is SuccessResult<*> -> withSendingStatus(
                        viewModel.currentState(),
                        StoppingReasonStatus.SendingStart
                    )
                })
            }
        }
    }
}
