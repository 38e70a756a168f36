/*
 * Turns each value of a collected flow into a change of the PlanEditViewModel's screen state, and
 * the kind fixed at construction decides how a value is read. Kind 1 reads a UiEvent and only
 * updates the loading flag. Every other kind reads a Result: an ErrorResult goes to the schedule
 * store's error handler, and a SuccessResult records one AcAction on the current
 * ClimateScreenState2 through withOperation. Kind 0 records stop window heating, 4 start window
 * heating, 2 set target temperature, 3 start air conditioning, and any other kind stop air
 * conditioning.
 */
package app.climate4

import app.emitter.AcAction
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.Result
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.screens2.withOperation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The kind is not checked when the collector is built, so any Int is accepted and picks a branch
 * of emit.
 */
internal class EffectCollector(
    private val viewModel: PlanEditViewModel,
    private val kind: Int
) : FlowCollector<Any?> {
    /**
     * Each value is cast without a check, so a value of the wrong type for this kind fails with
     * ClassCastException. A Result that is neither success nor error throws
     * NoWhenBranchMatchedException.
     */
    override suspend fun emit(except: Any?) {
        when (kind) {
            0 -> {
                val result = except as Result<*>
                if (result is SuccessResult<*>) {
                    // The state is read just before setState, so the operation is applied to the
                    // latest screen state rather than one captured earlier.
                    val currentState = viewModel.state as ClimateScreenState2
                    viewModel.setState(
                        currentState.withOperation(
                            viewModel.stringResource,
                            AcAction.StopWindowHeating
                        )
                    )
                    return
                }
                if (result is ErrorResult) {
                    viewModel.scheduleStore.handleError(result)
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }

            1 -> {
                val state = except as UiEvent<*>
                val currentState = viewModel.state as ClimateScreenState2
                // Only Loading sets isLoading; any other event, success or error alike, clears it.
                viewModel.setState(
                    currentState.copy(
                        isLoading = state == Loading
                    )
                )
                return
            }

            2 -> {
                val result = except as Result<*>
                if (result is ErrorResult) {
                    viewModel.scheduleStore.handleError(result)
                } else {
                    if (result !is SuccessResult<*>) throw NoWhenBranchMatchedException()
                    val currentState = viewModel.state as ClimateScreenState2
                    viewModel.setState(
                        currentState.withOperation(
                            viewModel.stringResource,
                            AcAction.SetTargetTemperature
                        )
                    )
                    return
                }
            }

            3 -> {
                val result = except as Result<*>
                if (result is ErrorResult) {
                    viewModel.scheduleStore.handleError(result)
                } else {
                    if (result !is SuccessResult<*>) throw NoWhenBranchMatchedException()
                    val currentState = viewModel.state as ClimateScreenState2
                    viewModel.setState(
                        currentState.withOperation(
                            viewModel.stringResource,
                            AcAction.StartAirConditioning
                        )
                    )
                    return
                }
            }

            4 -> {
                val result = except as Result<*>
                if (result is SuccessResult<*>) {
                    val currentState = viewModel.state as ClimateScreenState2
                    viewModel.setState(
                        currentState.withOperation(
                            viewModel.stringResource,
                            AcAction.StartWindowHeating
                        )
                    )
                    return
                }
                if (result is ErrorResult) {
                    viewModel.scheduleStore.handleError(result)
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                // Any kind outside 0 to 4, negatives included, is handled here as the
                // stop-air-conditioning result.
                val result = except as Result<*>
                if (result is ErrorResult) {
                    viewModel.scheduleStore.handleError(result)
                } else {
                    if (result !is SuccessResult<*>) throw NoWhenBranchMatchedException()
                    val currentState = viewModel.state as ClimateScreenState2
                    viewModel.setState(
                        currentState.withOperation(
                            viewModel.stringResource,
                            AcAction.StopAirConditioning
                        )
                    )
                    return
                }
            }
        }
    }
}
