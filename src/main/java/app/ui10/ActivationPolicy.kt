/*
 * Builds the temperature settings screen. TemperatureScreen gets its view model from Koin and
 * collects its uiState flow as Compose state. It passes that state and the view-model method
 * references to TemperatureContent, so the content never touches the view model directly.
 * TemperatureContent shows either the error dialog or a scaffold with a back toolbar, a save
 * button and the temperature controls. hasStoppingReason is a standalone predicate that combines
 * detection, key and stop-reason statuses.
 */
@file:JvmName("ActivationPolicy")
package app.ui10

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.charging.temperature.TemperatureUiState
import app.charging.ui2.TemperatureLabelViewModel as TemperatureViewModel
import app.charging.ui2.onGoBack
import app.charging.ui2.onCloseError
import app.charging.ui2.onIncreaseTemperature
import app.charging.ui2.onDecreaseTemperature
import app.charging.ui2.onSave
import app.stop.DetectionStatus
import app.stop.KeyStatus
import app.parking.message.StopReason as StoppingReasonStatus
import org.koin.androidx.compose.koinViewModel
import app.textfield.Toolbar
import app.textfield.BackItem
import app.screens2.PrimaryButton
import app.theme2.LocalDimensions
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.state5.uiState
import app.viewmodel6.ErrorDialog

@Composable
internal fun TemperatureScreen() {
    val viewModel = koinViewModel<TemperatureViewModel>()
    // The delegated state recomposes this function on each new uiState emission, so
    // TemperatureContent always gets the latest snapshot.
    val state by viewModel.uiState.collectAsState()
    TemperatureContent(
        state = state,
        onGoBack = viewModel::onGoBack,
        onCloseError = viewModel::onCloseError,
        onIncreaseTemperature = viewModel::onIncreaseTemperature,
        onDecreaseTemperature = viewModel::onDecreaseTemperature,
        onSave = viewModel::onSave,
    )
}

@Composable
internal fun TemperatureContent(
    state: TemperatureUiState,
    onGoBack: () -> Unit,
    onCloseError: () -> Unit,
    onIncreaseTemperature: () -> Unit,
    onDecreaseTemperature: () -> Unit,
    onSave: () -> Unit,
) {
    val error = state.error
    // An error replaces the whole screen with its dialog.
    if (error != null) {
        // Dismissing only forwards to onCloseError, and the scaffold comes back only once a later
        // state carries a null error.
        ErrorDialog(error = error, onDismiss = { onCloseError() })
        return
    }
    Scaffold(
        topBar = { TemperatureTopBar(onGoBack) },
        bottomBar = { SaveButton(onSave) },
    ) { _ ->
        TemperatureControls(state, onIncreaseTemperature, onDecreaseTemperature)
    }
}

/**
 * True if any one input signals a stop. That means a detection status other than NOT_DETECTED, an
 * out-of-range or invalid key, or a stop reason other than NO_REASON. A null status is in no set,
 * so it counts as false. For example, null detection, KEY_INVALID and NO_REASON gives true.
 */
internal fun hasStoppingReason(
    stoppingReasonStatus: StoppingReasonStatus,
    detectionStatus: DetectionStatus?,
    keyStatus: KeyStatus?,
): Boolean =
    detectionStatus in (DetectionStatus.entries.toSet() - DetectionStatus.NOT_DETECTED) ||
        keyStatus in listOf(KeyStatus.KEY_OUT_OF_RANGE, KeyStatus.KEY_INVALID) ||
        stoppingReasonStatus in (StoppingReasonStatus.entries.toSet() - StoppingReasonStatus.NO_REASON)

@Composable
private fun TemperatureTopBar(onGoBack: () -> Unit) {
    Toolbar(navigation = BackItem(onClick = onGoBack))
}

@Composable
private fun SaveButton(onSave: () -> Unit) {
    PrimaryButton(
        text = stringResource(R.string.air_conditioning_action_save),
        onClick = onSave,
        modifier = Modifier.fillMaxWidth().padding(LocalDimensions.current.medium),
    )
}
