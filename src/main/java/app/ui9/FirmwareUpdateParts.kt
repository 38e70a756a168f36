package app.ui9

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.R
import app.privorio.onboarding.AutomaticUpdateUiState
import app.screens2.LoadingOverlay
import app.screens2.PrimaryButton

// The firmware update step's bottom bar and overlay (FirmwareUpdateScreens' FirmwareUpdateScreen).

/** The step's bottom bar: its primary button (Continue) leaves the step. */
@Composable
internal fun ApplicationBarArea(modifier: Modifier, onClickPrimary: () -> Unit) {
    PrimaryButton(
        text = stringResource(R.string.privorio_primary_action),
        onClick = onClickPrimary,
        modifier = modifier.fillMaxWidth().testTag("privorio_firmware_primary_action"),
    )
}

/** The loading overlay over the step while [visible]. */
@Composable
internal fun ProgressOverlay(visible: Boolean) {
    if (visible) LoadingOverlay()
}

/** Whether the automatic update setting is being saved. */
internal val AutomaticUpdateUiState.isProgress: Boolean
    get() = isUpdatingAutomaticUpdate
