/*
 * Reacts to each Result from the settings flow. A success runs the view model's listener flow to
 * completion. An error is turned into an error state through the string resources and set. Any
 * other value is ignored.
 */
package app.charging.ui2

import app.action3.toFlow
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.ui10.toErrorState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class ResultCollector(
    private val viewModel: SettingsViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a Result throws ClassCastException here.
        val success = value as Result<*>
        when (success) {
            is SuccessResult<*> -> {
                // The listener flow is collected so the success action runs; no state changes here.
                viewModel.listenerInvoker.toFlow().collect()
            }
            is ErrorResult -> {
                val newState = viewModel.state.copy(
                    error = success.toErrorState(viewModel.stringResource)
                )
                viewModel.setState(newState)
            }
            // Loading changes nothing.
            else -> Unit
        }
    }
}
