/*
 * Turns one status-stream event into screen state changes. On Loading, the status is marked as
 * loading unless a refresh is under way. On success, the status goes to the view model. On error,
 * the first occurrence resets the temperatures and silently reloads sensors, and later ones show a
 * message. After that, a running status that arrives without operations also triggers a countdown
 * update, and each operation request is launched on its own.
 */
package app.heating

import androidx.lifecycle.viewModelScope
import app.climate2.SilentLoadingParams
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.emitter.OperationRequest
import app.util.isRunningState
import heating.BelroZoStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

/**
 * Обработчик событий, полученных от статусного потока.
 *
 * @property viewModel viewModel отопления;
 * @property event событие загрузки, результата или ошибки;
 * @property effects список операций, которые нужно запустить после обработки.
 */
class EventHandler(
    private val viewModel: HeatingViewModel,
    private val event: UiEvent<*>,
    private val effects: List<OperationRequest>,
) {
    /**
     * Переводит состояние экрана в зависимости от результата загрузки и запускает связанные операции.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // A SuccessResult whose value is not an BelroZoStatus throws ClassCastException
        // here.
        when (event) {
            Loading -> {
                val state = viewModel.getState()
                if (!state.isRefreshing) {
                    // Only isStatusLoading changes; every other field keeps its current value.
                    viewModel.setState(state.copy(isStatusLoading = true))
                }
            }

            is SuccessResult<*> -> viewModel.updateState(status = event.value as BelroZoStatus)
            is ErrorResult -> {
                val state = viewModel.getState()
                // isFirstError is cleared in the same copy. Later errors therefore take the
                // message branch until something sets the flag again.
                if (state.isFirstError) {
                    viewModel.setState(
                        state.copy(
                            isStatusLoading = true,
                            isFirstError = false,
                            currentTemperature = null,
                            targetTemperature = null,
                        )
                    )

                    // This runs in viewModelScope rather than the passed scope, so the
                    // dispatcher's coroutineScope does not wait for the reload.
                    viewModel.sensorFlow.load(
                        SilentLoadingParams(false)
                    )
                        .launchIn(
                            scope = viewModel.viewModelScope
                        )
                } else {
                    // The message is also launched in viewModelScope, so handling returns without
                    // waiting for it.
                    viewModel.viewModelScope.launch {
                        ShowMessageLambda(
                            viewModel = viewModel,
                            event = event
                        )
                            .invoke()
                    }
                }
            }
        }

        if (event is SuccessResult<*>) {
            val status = event.value as BelroZoStatus

            // With operations pending for this event, the countdown update is skipped.
            if (status
                .state
                .isRunningState
                    && effects
                .isEmpty()
            ) {
                // This is launched in the passed scope, so EventDispatcher's coroutineScope waits
                // for the countdown update before it returns.
                scope.launch {
                    RetryCollector(
                        viewModel = viewModel,
                        state = status
                    )
                        .invoke()
                }
            }
        }

        // Each request gets its own coroutine in viewModelScope, so the requests run
        // independently. An empty list launches nothing.
        effects.forEach { operation ->
            viewModel.viewModelScope.launch {
                SyncCoroutine(
                    operation = operation,
                    viewModel = viewModel
                )
                    .invoke(scope = this)
            }
        }
    }
}
