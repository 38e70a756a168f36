/*
 * Turns one status event and the pending operation requests into a new ScreenState2, then hands
 * each request on. A success event also stores its duration and target temperature. It may launch
 * refreshIfNeeded when the state is enabled and no request is pending. After setState, each
 * request goes to ChargeStatusHelper in viewModelScope, with reloadStatus as its callback.
 */
package app.heating

import androidx.lifecycle.viewModelScope
import app.emitter.OperationRequest
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.polling.AndroidResources
import app.ui10.isEnabledState
import app.ui10.statusLabelRes
import app.ui10.statusText
import app.ui10.toOperatingMode
import app.ui10.withStatus
import app.ui9.ChargeStatusHelper
import app.ui9.isInProgress
import heating.BelroZoStartMode
import heating.BelroZoStatus
import heating.ClimateMode
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.R

internal suspend fun ClimateViewModel.observeStateJob(event: UiEvent<*>, items: List<OperationRequest>) {
    coroutineScope {
        // Read once before any branch; for success events with state ordinals 0 to 3 it decides
        // whether the switch is enabled.
        val isProcessing = refreshAction.refresh(Unit)
        if (event is SuccessResult<*>) {
            val response = event.value as BelroZoStatus
            refreshInterval = response.duration
            cachedStatus = response.targetTemperature
            if (response.state.isEnabledState() && items.isEmpty()) {
                // The launch is a child of coroutineScope, so this function does not return until
                // refreshIfNeeded finishes.
                launch { refreshIfNeeded(response) }
            }
        }
        val stateValue = getState() as ScreenState2
        val mode = climateMode
        // When true it selects the in-progress description, keeps the previous switch check, and
        // sets isSendingRequest.
        val isInProgress = items.any { isInProgress(it) }
        val str = stringResource
        val newState = if (event is ErrorResult) {
            // An error leaves the state untouched unless a load is showing; only then is
            // withStatus applied.
            if (stateValue.isLoading) stateValue.withStatus(str, mode) else stateValue
        } else if (event == Loading) {
            // Everything except the two silent-loading flags falls back to the defaults.
            ScreenState2(
                isLoading = true,
                isNotifySilentLoading = stateValue.isNotifySilentLoading,
                isSilentLoading = stateValue.isSilentLoading
            )
        } else if (event is SuccessResult<*>) {
            val r = event.value as BelroZoStatus
            val r2 = str as AndroidResources
            val startMode = r.startMode
            val title = r2.getString(mode.statusLabelRes())
            val subtitle = mode.statusText(r, r2)
            // Description text resource for the current operating mode
            val descId = if (isInProgress) R.string.auxiliary_heating_description_in_progress else when (toOperatingMode(r).ordinal) {
                // For example, Classic mode with a Ventilation start mode picks the second
                // constant, and any other mode picks the third.
                0 -> if (mode == ClimateMode.Classic) {
                    if (startMode != BelroZoStartMode.Ventilation) 2131886236 else 2131886239
                } else 2131886237
                1 -> 2131886235; 2 -> 2131886238; 3 -> 2131886431; 4 -> 2131886234
                else -> throw NoWhenBranchMatchedException()
            }
            val d = r2.getString(descId)
            val enabled = when (r.state.ordinal) {
                // Ordinals 4 and 5 always disable the switch. For example, state ordinal 2 with
                // isProcessing false gives an enabled switch.
                0, 1, 2, 3 -> !isProcessing; 4, 5 -> false
                else -> throw NoWhenBranchMatchedException()
            }
            val checked = if (isInProgress) stateValue.isSwitchChecked else when (r.state.ordinal) {
                // Only ordinals 1 to 3 check the switch.
                0 -> false; 1, 2, 3 -> true; 4, 5 -> false
                else -> throw NoWhenBranchMatchedException()
            }
            stateValue.copy(
                title = title, subtitle = subtitle, description = d,
                isLoading = false, isSwitchEnabled = enabled, isSwitchChecked = checked,
                isSendingRequest = isInProgress, isHeatingSelected = startMode != BelroZoStartMode.Ventilation,
                auxiliaryState = toOperatingMode(r)
            )
        } else throw NoWhenBranchMatchedException()
        setState(newState)
        items.forEach { pr ->
            viewModelScope.launch {
                ChargeStatusHelper.handleState(pr, actionExecutor, sessionRepository, settingsRepository, stringResource, this, {
                    reloadStatus()
                })
            }
        }
    }
}
