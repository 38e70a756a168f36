/*
 * Turns each result emitted by a charging action flow into a new ChargingScreenState on the view
 * model. The kind fixed at construction picks one of three branches. Each branch reads the current
 * state, copies it with changes for success or error, and writes it back through setState. Any
 * other result writes back the state exactly as read. Text comes from the view model's string
 * resource, which is cast to AndroidResources.
 */
package app.charging4

import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.measure.Percentage
import app.polling.AndroidResources
import app.ui10.toErrorState
import app.ui10.buildErrorState
import app.ui9.formatPercentageLabel
import kotlinx.coroutines.flow.FlowCollector

// kind 0: saving the charge limit, 1: starting charging, anything else: stopping charging
internal class StateEmitter(
    private val viewModel: ChargingViewModel2,
    private val kind: Int
) : FlowCollector<Result<*>> {

    /**
     * The state is read afresh on every call, so each result is applied on top of whatever the
     * view model holds at that moment. The cast to ChargingScreenState throws if the view model
     * holds another state type.
     */
    override suspend fun emit(value: Result<*>) {
        val result = value
        val viewModel = this.viewModel
        when (kind) {
            1 -> {
                val newState = when (result) {
                    is SuccessResult<*> -> {
                        val previousState = viewModel.getState() as ChargingScreenState
                        val resourceProvider = viewModel.stringResource
                        // The change-limit button is rebuilt rather than copied: if it was shown
                        // it becomes disabled, and if it was null it stays null.
                        var changeLimitButton = if (previousState.changeChargeLimitButton != null) {
                            ChangeChargeLimitState(false)
                        } else {
                            null
                        }
                        // The provider is cast to AndroidResources here, and a provider of another
                        // type would throw ClassCastException.
                        val timerIntervalRepository =
                            (resourceProvider as AndroidResources).getString(2131886913, *arrayOf())
                        // Success clears the charging spinner and swaps in the resource text. It
                        // also shows a disabled start button and removes the stop button.
                        previousState.copy(
                            isChargingLoading = false,
                            chargingText = timerIntervalRepository,
                            changeChargeLimitButton = changeLimitButton,
                            startChargingButton = StartChargingState(false),
                            stopChargingButton = null
                        )
                    }
                    is ErrorResult -> {
                        val previousState = viewModel.getState() as ChargingScreenState
                        val resourceProvider = viewModel.stringResource
                        // On error only the error field changes, so buttons, text and the loading
                        // flag keep their previous values.
                        previousState.copy(
                            error = result.buildErrorState(
                                resourceProvider,
                                (resourceProvider as AndroidResources).getString(2131886864, *arrayOf()),
                                resourceProvider.getString(2131886863),
                                resourceProvider.getString(2131886804)
                            )
                        )
                    }
                    // Loading: the state stays as it is until the outcome arrives.
                    else -> viewModel.getState() as ChargingScreenState
                }
                viewModel.setState(newState)
            }
            0 -> {
                val newState = when (result) {
                    is SuccessResult<*> -> {
                        val previousState = viewModel.getState() as ChargingScreenState
                        // The start and stop buttons are each disabled only if they were already
                        // shown; a missing button stays null.
                        val startChargingButton = if (previousState.startChargingButton != null) {
                            StartChargingState(false)
                        } else {
                            null
                        }
                        val stopChargingButton = if (previousState.stopChargingButton != null) {
                            StopChargingState(false)
                        } else {
                            null
                        }
                        // Only an EnabledState gauge gets the saving text and has its limit
                        // control disabled. Any other gauge type passes through unchanged.
                        val limitState = previousState.gaugeState
                        previousState.copy(
                            changeChargeLimitButton = ChangeChargeLimitState(false),
                            startChargingButton = startChargingButton,
                            stopChargingButton = stopChargingButton,
                            gaugeState = if (limitState is EnabledState) {
                                limitState.copy(limitText = "Saving limit\u2026", isLimitEnabled = false)
                            } else {
                                limitState
                            }
                        )
                    }
                    is ErrorResult -> {
                        val previousState = viewModel.getState() as ChargingScreenState
                        val resourceProvider = viewModel.stringResource
                        val errorState = result.toErrorState(resourceProvider)
                        var limitState = previousState.gaugeState
                        // Suppose limitPercent is 80 and limitPercentSetting was moved to 90. The
                        // setting returns to 80, and the label is formatted from Percentage(80).
                        if (limitState is EnabledState) {
                            // Fall back to the limit that is currently in effect
                            val currentLimit = limitState.limitPercent
                            limitState = limitState.copy(
                                limitText = formatPercentageLabel(Percentage(currentLimit), resourceProvider),
                                limitPercentSetting = currentLimit
                            )
                        }
                        // Buttons disabled by an earlier success are not re-enabled here; only the
                        // error and the gauge change.
                        previousState.copy(error = errorState, gaugeState = limitState)
                    }
                    // Loading: the state stays as it is until the outcome arrives.
                    else -> viewModel.getState() as ChargingScreenState
                }
                viewModel.setState(newState)
            }
            else -> {
                val newState = when (result) {
                    is SuccessResult<*> -> {
                        val previousState = viewModel.getState() as ChargingScreenState
                        val resourceProvider = viewModel.stringResource
                        var changeLimitButton = if (previousState.changeChargeLimitButton != null) {
                            ChangeChargeLimitState(false)
                        } else {
                            null
                        }
                        val timerIntervalRepository =
                            (resourceProvider as AndroidResources).getString(2131886913, *arrayOf())
                        // This matches the kind 1 success except for the buttons: the stop button
                        // is shown disabled and the start button is removed.
                        previousState.copy(
                            isChargingLoading = false,
                            chargingText = timerIntervalRepository,
                            changeChargeLimitButton = changeLimitButton,
                            startChargingButton = null,
                            stopChargingButton = StopChargingState(false),
                        )
                    }
                    is ErrorResult -> {
                        val previousState = viewModel.getState() as ChargingScreenState
                        val resourceProvider = viewModel.stringResource
                        // The title and message resources differ from kind 1, while the third
                        // resource is the same.
                        previousState.copy(
                            error = result.buildErrorState(
                                resourceProvider,
                                (resourceProvider as AndroidResources).getString(2131886867, *arrayOf()),
                                resourceProvider.getString(2131886866),
                                resourceProvider.getString(2131886804)
                            )
                        )
                    }
                    // Loading: the state stays as it is until the outcome arrives.
                    else -> viewModel.getState() as ChargingScreenState
                }
                viewModel.setState(newState)
            }
        }
    }
}
