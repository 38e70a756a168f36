/*
 * Holds the Compose entry points for the requirements screen and the authorization mode screen,
 * plus a mapper from vehicle state values to RequirementsState. Each screen builds its view model
 * through createViewModel, collects its state and hands that state, together with the view model's
 * onUiEvent, to a renderer. PrivorioAuthMode also runs AuthorizationContent, which launches a side
 * effect tied to the current state.
 */
@file:JvmName("PrivorioScreens")

package app.charging.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.lifecycle.collectState
import app.lanvezo.ChargingSessionViewModel
import app.tasks.ErrorCallbackTask
import app.ui9.driveStatus
import app.ui9.requirementsScreen
import app.ui9.settingsStatus
import app.ui9.vehicleStatus
import app.viewmodel7.PrivorioAuthModeStatus
import app.wallboxui.authModeScreen
import app.wrapper2.Battery
import flow.effect.EffectRunner
import meb.data.MEBStateValues
import meb.requirements.RequirementsState
import meb.status.DriveMode
import meb.status.EndReason
import privorio.authmode.AuthModeUiState
import privorio.authmode.AuthModeViewModel

@Composable
internal fun AuthorizationContent(
    state: AuthModeUiState,
    onAuthorizationSaved: () -> Unit,
    onComplete: () -> Unit,
) {
    // Wrapping the callback in State lets the remembered effect read the newest lambda, without
    // being rebuilt when the caller passes a fresh one.
    val currentOnAuthorizationSaved = rememberUpdatedState(onAuthorizationSaved)
    // The effect restarts only when the state changes; the saved callback is always the latest one.
    val effect = remember(state, currentOnAuthorizationSaved, onComplete) {
        EffectRunner(state, onComplete, currentOnAuthorizationSaved, null)
    }
    // EffectRunner serves as the coroutine block of this effect, so it runs inside the composition
    // and is cancelled when the composition leaves.
    LaunchedEffect(state, effect)
}

/**
 * Shows the plug and charge requirements screen for the given vehicle.
 */
@Composable
internal fun LanveZoRequirements(
    vin: String,
    identifier: String?,
    onScanPlug: Battery?,
    onCancel: ErrorCallbackTask?,
) {
    val viewModel: ChargingSessionViewModel = createViewModel { dependencies ->
        ChargingSessionViewModel(vin, identifier, onScanPlug, onCancel, dependencies)
    }
    val requirementsScreen = requirementsScreen()
    val state by viewModel.state.collectState()
    requirementsScreen.Render(state, viewModel::onUiEvent)
}

/**
 * Builds RequirementsState by position, so the argument order must match the constructor. End
 * reason, progress, target and details come from the drive status, isActive and vehicleInfo come
 * from the vehicle status, and isEnabled comes from the settings status.
 */
internal fun toRequirementsState(input: MEBStateValues): RequirementsState {
    val detailsSource = driveStatus(input)
    val targetSource = driveStatus(input)
    val progressSource = driveStatus(input)
    val reasonSource = driveStatus(input)
    val activeSource = vehicleStatus(input)
    // This flag is true only when the mode is exactly CUSTOM_DRIVE, and the next flag is true only
    // for the MAX_DISTANCE_REACHED end reason.
    val isCustomDrive = driveStatus(input).mode == DriveMode.CUSTOM_DRIVE
    val isMaxDistanceReached = driveStatus(input).endReason == EndReason.MAX_DISTANCE_REACHED
    val vehicleSource = vehicleStatus(input)
    val settingsSource = settingsStatus(input)
    return RequirementsState(
        reasonSource.endReason,
        progressSource.progress,
        targetSource.target,
        detailsSource.details,
        activeSource.isActive,
        isCustomDrive,
        isMaxDistanceReached,
        vehicleSource.vehicleInfo,
        settingsSource.isEnabled
    )
}

@Composable
internal fun PrivorioAuthMode(
    status: PrivorioAuthModeStatus?,
    authorizationSaved: () -> Unit,
) {
    val viewModel: AuthModeViewModel = createViewModel { dependencies ->
        AuthModeViewModel(status, dependencies)
    }
    val state by viewModel.state.collectState()
    // onComplete forwards to viewModel.onBack, so the effect reports its completion to the view
    // model.
    AuthorizationContent(state, authorizationSaved, { viewModel.onBack() })
    val authModeScreen = authModeScreen()
    authModeScreen.Render(state, viewModel::onUiEvent)
}
