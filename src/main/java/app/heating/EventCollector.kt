/*
 * Handles each value a view model flow emits according to the type code given at construction.
 * Code 0 passes successful timer lists to the timers updater, code 1 sets the loading flag from a
 * UI event, and any other code sends errors to the error handler and applies the silent state on
 * success.
 */
package app.heating

import kotlinx.coroutines.flow.FlowCollector
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.Result
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.viewmodel6.withSilent

/**
 * Collects the view model's flows; [type] selects how an emitted value is handled.
 */
class EventCollector(
    val viewModel: HeatingViewModel,
    val type: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                handleResult(value as Result<List<TimerState>>)
            }
            1 -> {
                // Only a Loading event sets isLoading to true; any other event, including a
                // finished one, clears it.
                val uiEvent = value as UiEvent<*>
                viewModel.updateState(
                    viewModel.currentState.copy(isLoading = uiEvent is Loading)
                )
            }
            else -> {
                val result = value as Result<*>
                when (result) {
                    is ErrorResult -> {
                        viewModel.errorHandler.handle(result)
                    }
                    is SuccessResult -> {
                        viewModel.updateState(
                            withSilent(viewModel.currentState, viewModel.stringResources, false)
                        )
                    }
                }
            }
        }
    }

    /**
     * Error results are dropped here and never reach the error handler; only successes update the
     * timers.
     */
    suspend fun handleResult(value: Result<List<TimerState>>) {
        if (value is SuccessResult) {
            viewModel.timersUpdater.update(value.value)
        }
    }
}
