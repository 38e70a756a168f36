/*
 * Applies values from one of several flows to the garage view model's HeaterState, with kind
 * choosing how. Kind 0 sets the silent-loading flag from a Boolean, and kind 1 resets to a fresh
 * HeaterState. Any other kind expects a pair of an air-conditioning result and a list of operation
 * requests. For that pair it builds and sets the new tile state, then launches a LatestMove
 * coroutine in the view model scope for each request. This way requests start only after their
 * state is set.
 */
package app.climate4

import androidx.lifecycle.viewModelScope
import app.emitter.OperationRequest
import app.climate6.AirConditioningStatus
import app.climate6.ChargerConnectionState
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.polling.AndroidResources
import app.screens2.withDefaultStrings
import app.screens2.formatLabel
import app.screens2.getStatusLabel
import app.screens2.isActiveState
import app.screens2.isDisconnected
import app.settings8.ViewMode
import app.state5.getState
import app.ui10.StatusChecks
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.R
import app.ui10.isActiveStatus

class StateEmitter2(private val viewModel: GarageViewModel,
                    private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val booleanValue = value as Boolean
                viewModel.setState((viewModel.getState() as HeaterState).copy(isSilentLoading = booleanValue))
            }
            1 -> {
                viewModel.setState(HeaterState())
            }
            else -> {
                val pair = value as Pair<*, *>
                val status = pair.first as UiEvent<*>
                val requests = pair.second as List<OperationRequest>
                val newState: HeaterState
                // Loading keeps only the two silent-loading flags and clears the target
                // temperature and wheel position, so every other field falls back to HeaterState's
                // defaults.
                if (status == Loading) {
                    val state = viewModel.getState() as HeaterState
                    newState = HeaterState(isNotifySilentLoading = state.isNotifySilentLoading, isSilentLoading = state.isSilentLoading, targetTemperature = null, steeringWheelPosition = null)
                } else {
                    if (status is SuccessResult<*>) {
                        val airConditioning = (status as SuccessResult<*>).value as AirConditioningStatus
                        // Only an active AC state fills the tile from the status; an inactive one
                        // resets to default strings and returns early after launching the
                        // requests.
                        if (airConditioning.state.isActiveState()) {
                            val targetTemperature = airConditioning.targetTemperature
                            // A missing target temperature while active is shown as a
                            // synchronization error, with the switch checked but disabled.
                            if (targetTemperature != null) {
                                val state = viewModel.getState() as HeaterState
                                val acState = airConditioning.state
                                val active = StatusChecks.isActiveStatus(acState)
                                val title = formatLabel(targetTemperature, viewModel.stringResource)
                                val subtitle: String = if (airConditioning.isDisconnected()) {
                                    (viewModel.stringResource as AndroidResources).getString(R.string.airconditioning_card_subtitle_disconnected)
                                } else {
                                    airConditioning.getStatusLabel(viewModel.stringResource)
                                }
                                // The switch is enabled only when not disconnected and the state
                                // is active, while switchChecked follows isActiveStatus, a
                                // separate check.
                                val running = !airConditioning.isDisconnected() && acState.isActiveState()
                                // canStart below is true when the charger is connected, or when
                                // airConditioningWithoutExternalPower is true or null. Only an
                                // explicit false without a connected charger blocks it; for
                                // example, a disconnected charger with a null flag still gives
                                // true.
                                val mode = ViewMode.Active
                                // The tile's switch on while the climate is active and enabled while it can run, the
                                // target temperature over the status, as the dashboard's climate card reads them
                                newState = state.copy(
                                    switchChecked = active,
                                    subtitle = title,
                                    description = subtitle,
                                    isSwitchEnabled = running,
                                    isLoading = false,
                                    viewMode = mode,
                                    targetTemperature = airConditioning.targetTemperature,
                                    steeringWheelPosition = airConditioning.steeringWheelPosition,
                                    canStart = (airConditioning.chargerConnectionState == ChargerConnectionState.Connected) || airConditioning.airConditioningWithoutExternalPower != false
                                )
                            } else {
                                val resources = viewModel.stringResource as AndroidResources
                                newState = (viewModel.getState() as HeaterState).copy(
                                    switchChecked = true,
                                    subtitle = resources.getString(R.string.csip_synchronization_error),
                                    description = resources.getString(R.string.airconditioning_error),
                                    isSwitchEnabled = false,
                                    isLoading = false,
                                    viewMode = ViewMode.Active,
                                    targetTemperature = null,
                                    steeringWheelPosition = null
                                )
                            }
                        } else {
                            viewModel.setState(withDefaultStrings(viewModel.getState() as HeaterState, viewModel.stringResource))
                            // The requests are launched here too because the return skips the
                            // shared loop below, so on every path each request starts once per
                            // pair.
                            for (request in requests) {
                                viewModel.viewModelScope.launch(block = LatestMove(request, viewModel, null))
                            }
                            return
                        }
                    } else {
                        if (status !is ErrorResult) {
                            // Any other event type fails, as an exhaustive when would.
                            throw NoWhenBranchMatchedException()
                        }
                        // On error, a tile whose switch is disabled keeps its current text
                        // unchanged; only an enabled tile is reset to default strings.
                        newState = if (!(viewModel.getState() as HeaterState).isSwitchEnabled) {
                            viewModel.getState() as HeaterState
                        } else {
                            withDefaultStrings(viewModel.getState() as HeaterState, viewModel.stringResource)
                        }
                    }
                }
                viewModel.setState(newState)
                for (request in requests) {
                    viewModel.viewModelScope.launch(block = LatestMove(request, viewModel, null))
                }
            }
        }
    }
}
