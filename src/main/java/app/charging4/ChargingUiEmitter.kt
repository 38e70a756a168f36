/*
 * Turns charging events or results into a new ChargeLimitState on the view model. The kind chosen
 * at construction decides how each value is read. Kind 0 builds a full state from a loading,
 * success or error event. Any other kind only records an error or reports a success to analytics.
 * Each path copies the view model's current state and writes it back through setState, so that
 * state must already be a ChargeLimitState.
 */
package app.charging4

import app.action3.FlowHelper
import app.charging9.ActivationState
import app.charging9.Charging
import app.charging9.ChargingSettings
import kotlinx.coroutines.flow.FlowCollector
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.measure.Percentage
import app.polling.AndroidResources
import app.screens2.formatPercent
import app.screens2.formatZeroPercent
import app.ui10.toErrorState
import app.R

/**
 * Updates the ChargeLimitState of the view model; [kind] 0 handles charging UI events,
 * any other kind handles results.
 */
class ChargingUiEmitter(
    private val viewModel: ChargeLimitViewModel,
    private val kind: Int,
) : FlowCollector<Any> {

    /**
     * A value of the wrong type for this kind fails its cast with a ClassCastException.
     */
    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> renderState(value as UiEvent<*>)
            else -> {
                // Errors only replace the error of the state; successes go to FlowHelper.track
                val result = value as app.flow3.Result<*>
                // Any other result leaves the state unchanged.
                when (result) {
                    is ErrorResult -> {
                        // Only the error field changes, so the loading flags and limit fields keep
                        // their earlier values.
                        viewModel.setState(
                            (viewModel.state as ChargeLimitState).copy(
                                error = result.toErrorState(viewModel.strings),
                            ),
                        )
                    }
                    is SuccessResult<*> -> {
                        FlowHelper.track(viewModel.analytics)
                    }
                    else -> {}
                }
            }
        }
    }

    suspend fun renderState(value: UiEvent<*>) {
        // The navigator's answer is read for every event but stored only on success, and a
        // non-Boolean answer fails the cast.
        val isDemoMode = viewModel.navigator.handle(Unit) as Boolean
        val strings = viewModel.strings

        // Each branch copies the current state; the error branch also resets the numeric limit to
        // 0 and stores the converted error.
        val newState: ChargeLimitState = when (value) {
            // Loading shows a zero-percent text and hides care mode while keeping the previous
            // numeric chargeLimit and demo flag.
            Loading -> {
                (viewModel.state as ChargeLimitState).copy(
                    isChargingLoading = true,
                    isChargingError = false,
                    chargeLimitText = formatZeroPercent(strings),
                    isCareModeTitleVisible = false,
                    batteryCareModeText = null,
                )
            }
            is SuccessResult<*> -> {
                // A null at any step of the chain below gives 100, which bypasses the clamp; a
                // present percentage above ChargingSettings.chargeCurrentRange.last becomes that
                // bound.
                val charging = value.value as Charging?
                val rawLimit = charging
                    ?.chargingSettings
                    ?.targetChargedState
                    ?.percentage
                    ?.let { it.coerceIn(ChargingSettings.chargeCurrentRange.first, ChargingSettings.chargeCurrentRange.last) }
                    ?: 100

                val limitText = Percentage(rawLimit).formatPercent()
                // Any other batteryCareMode, or a null charging, counts as inactive.
                val isCareActive = charging?.batteryCareMode == ActivationState.Activated
                // Active care mode labels the limit through getLimitLabel; otherwise a fixed
                // string resource is shown, which requires strings to be an AndroidResources.
                val careModeText = if (isCareActive) {
                    viewModel.getLimitLabel(rawLimit)
                } else {
                    (strings as AndroidResources).getString(R.string.kamel_app_in_progress)
                }

                (viewModel.state as ChargeLimitState).copy(
                    isChargingLoading = false,
                    isChargingError = false,
                    isDemoMode = isDemoMode,
                    chargeLimit = rawLimit,
                    chargeLimitText = limitText,
                    isCareModeTitleVisible = isCareActive,
                    batteryCareModeText = careModeText,
                )
            }
            is ErrorResult -> {
                (viewModel.state as ChargeLimitState).copy(
                    isChargingLoading = false,
                    isChargingError = true,
                    chargeLimit = 0,
                    chargeLimitText = formatZeroPercent(strings),
                    isCareModeTitleVisible = false,
                    batteryCareModeText = null,
                    error = value.toErrorState(strings),
                )
            }
        }
        viewModel.setState(newState)
    }
}
