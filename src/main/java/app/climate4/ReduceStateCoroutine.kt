/*
 * Reduces one event of the air-conditioning status stream into a new ViewState for the
 * ThermostatViewModel and stores it with setState. Loading keeps only the two silent-loading flags
 * and resets every other field to its default, which turns isLoading on. A success maps the
 * AirConditioningStatus to the switch, the labels and whether the switch is enabled. An error
 * swaps in an error title and description only while the card is loading. The extension at the end
 * is the entry point.
 */
package app.climate4

import app.climate6.AirConditioningStatus
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.polling.AndroidResources
import app.screens2.ClimateState
import app.screens2.EnvironmentUtils
import app.screens2.ErrorMappers
import app.settings8.ViewMode
import app.ui10.StatusChecks
import app.R
import app.ui10.isActiveStatus

private fun reduceState(viewModel: ThermostatViewModel, event: UiEvent<*>, wasSilent: Boolean) {
    val newState = when {
        // A fresh ViewState has isLoading true, empty labels and an unchecked, disabled switch.
        event == Loading -> {
            ViewState(
                isNotifySilentLoading = (viewModel.state as ViewState).isNotifySilentLoading,
                isSilentLoading = (viewModel.state as ViewState).isSilentLoading
            )
        }

        event is SuccessResult<*> -> {
            val vehicleStatus = event.value as AirConditioningStatus
            val isActiveActual = ClimateState.isActiveState(vehicleStatus.state)
            // A status whose state is not active gives the error title and description instead of
            // the card's values.
            if (!isActiveActual) {
                ErrorMappers.withTitleAndDescription(
                    viewModel.state as ViewState,
                    viewModel.stringResource
                )
            } else {
                val targetTemp = vehicleStatus.targetTemperature
                // A null target temperature shows the off and default labels, with the switch
                // checked but disabled.
                if (targetTemp != null) {
                    val isActive = StatusChecks.isActiveStatus(vehicleStatus.state)
                    val formatted = EnvironmentUtils.formatLabel(
                        targetTemp,
                        viewModel.stringResource
                    )
                    // Stale data shows the unknown description, except for states with ordinal 9
                    // or 10, which keep their normal status label.
                    val description = if (ClimateState.isDataStale(vehicleStatus) && vehicleStatus.state.ordinal != 9 && vehicleStatus.state.ordinal != 10) {
                        val androidResources =
                            viewModel.stringResource as AndroidResources
                        androidResources.getString(R.string.app_climate_hvac_desc_unknown)
                    } else {
                        ClimateState.getStatusLabel(vehicleStatus, viewModel.stringResource)
                    }
                    // The switch is enabled only for an active state outside ordinals 9 and 10,
                    // and never when wasSilent is set; for example, an active state with ordinal 3
                    // and wasSilent true gives false.
                    val isEnabled =
                        vehicleStatus.state.ordinal != 9 && vehicleStatus.state.ordinal != 10 && ClimateState.isActiveState(
                            vehicleStatus.state
                        ) && !wasSilent
                    (viewModel.state as ViewState).copy(
                        switchChecked = isActive,
                        subtitle = formatted,
                        description = description,
                        isSwitchEnabled = isEnabled,
                        isLoading = false,
                        viewMode = ViewMode.Active,
                        targetTemperature = vehicleStatus.targetTemperature
                    )
                } else {
                    val androidResources =
                        viewModel.stringResource as AndroidResources
                    (viewModel.state as ViewState).copy(
                        switchChecked = true,
                        subtitle = androidResources.getString(R.string.app_climate_hvac_desc_off),
                        description = androidResources.getString(R.string.app_climate_hvac_desc_default),
                        isSwitchEnabled = false,
                        isLoading = false,
                        viewMode = ViewMode.Active,
                        targetTemperature = null
                    )
                }
            }
        }

        event is ErrorResult -> {
            val currentError = viewModel.state as ViewState
            // An error that arrives after loading has ended leaves the current state untouched, so
            // values already shown stay shown.
            if (!currentError.isLoading) {
                currentError
            } else {
                ErrorMappers.withTitleAndDescription(currentError, viewModel.stringResource)
            }
        }

        else -> {
            // Any UiEvent other than Loading, SuccessResult or ErrorResult throws.
            throw NoWhenBranchMatchedException()
        }
    }
    viewModel.setState(newState)
}

/**
 * The card's reducer as ThermostatViewModel calls it: each event of the air conditioning status stream
 * (ClimateStatusProvider: loading, the car's status or an error) applied to the card's state.
 */
internal fun ThermostatViewModel.reduceClimateStatus(event: UiEvent<*>, wasSilent: Boolean) = reduceState(this, event, wasSilent)
