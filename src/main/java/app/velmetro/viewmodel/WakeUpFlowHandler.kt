package app.velmetro.viewmodel

import androidx.lifecycle.viewModelScope
import app.actions.TextMessage
import app.climate4.GarageViewModel
import app.climate4.ThermostatViewModel
import app.errors.toErrorState
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.Result
import app.flow3.SettledResult
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.garage.GuestViewModel
import app.screens2.ChargingTimeMappers
import app.screens2.mapResult
import app.screens2.withSetting
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Flow collector shared by several view models; [type] selects how values are handled.
 *
 * @param target View model (or downstream collector) the values are handled for
 * @param flag Boolean argument used by the handler types
 * @param type Handler type (0=VelmetroViewModel Result, 1=GarageViewModel Pair, 2=ThermostatViewModel Result, 3=GuestViewModel UiEvent, default=mapped forwarding)
 */
class WakeUpFlowHandler(
    private val target: Any,
    private val flag: Boolean,
    private val type: Int
) : FlowCollector<Any?> {

    /**
     * Each branch casts target and value unchecked, so a mismatched type throws
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (type) {
            // Type 0: Process Result with SuccessResult/ErrorResult
            0 -> {
                val viewModel = target as VelmetroViewModel
                // The when must stay exhaustive over ErrorResult and SuccessResult, because its
                // value becomes the new state.
                val newState = when (val result = value as SettledResult<*>) {
                    is ErrorResult -> {
                        // The snackbar error is sent in a separate coroutine, so the state reset
                        // below does not wait for it.
                        viewModel.viewModelScope.launch {
                            viewModel.ChargeEventJob(result)
                        }
                        // Reset predictive wake-up switch to original state on error
                        viewModel.currentState.copy(isPredictiveWakeUpSwitchChecked = !flag)
                    }
                    is SuccessResult -> viewModel.currentState.copy(sendingPredictiveWakeUp = true)
                }
                // State is always replaced once per emitted result, whether it succeeded or
                // failed.
                viewModel.setState(newState)
            }

            // Type 1: Process Pair of result and items
            1 -> {
                // Expects a Pair of a UiEvent and a List; any other shape fails the cast.
                val pair = value as Pair<*, *>
                val result = pair.first as UiEvent<*>
                val items = pair.second as List<*>
                val viewModel = target as GarageViewModel
                // The result and each item are launched separately, so their completion order is
                // not guaranteed.
                viewModel.viewModelScope.launch {
                    viewModel.applyResult(result, flag)
                }
                // An empty list launches nothing beyond the applyResult coroutine.
                for (item in items) {
                    viewModel.viewModelScope.launch {
                        viewModel.updateItem(item)
                    }
                }
            }

            // Type 2: Process Result for the thermostat
            2 -> {
                val viewModel = target as ThermostatViewModel
                // Value types other than ErrorResult and SuccessResult are ignored here.
                when (val result = value as SettledResult<*>) {
                    is ErrorResult -> viewModel.errorHandler.handle(result)
                    is SuccessResult -> viewModel.setState(
                        viewModel.currentState.withSetting(viewModel.settings, flag)
                    )
                }
            }

            // Type 3: Process UiEvent
            3 -> {
                val viewModel = target as GuestViewModel
                // Loading hides the email input and the cancel dialog while sending.
                when (val uiEvent = value as UiEvent<*>) {
                    is Loading -> {
                        viewModel.setState(
                            viewModel.currentState.copy(
                                isEmailSendLoading = true,
                                isEmailInputVisible = false,
                                showCancelAccountDialog = false
                            )
                        )
                    }
                    is SuccessResult<*> -> {
                        viewModel.setState(
                            viewModel.currentState.copy(isEmailSendLoading = false)
                        )
                        // The flag chooses which string resource the success snackbar shows.
                        val messageId = if (flag) 2131890237 else 2131886735
                        val message = viewModel.resources.getString(messageId)
                        viewModel.snackbar.show(TextMessage(message), false)
                    }
                    is ErrorResult -> {
                        // The error state is built from resources, so localized text is resolved
                        // now.
                        viewModel.setState(
                            viewModel.currentState.copy(
                                error = uiEvent.toErrorState(viewModel.resources),
                                isEmailSendLoading = false
                            )
                        )
                    }
                }
            }

            // Default: Map the result and forward it to the downstream collector
            else -> {
                // Only this branch treats target as a downstream collector and suspends on its
                // emit.
                val mapped = (value as Result<*>).mapResult(ChargingTimeMappers(flag))
                (target as FlowCollector<Any?>).emit(mapped)
            }
        }
    }
}
