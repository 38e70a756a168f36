package app.vehicle.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.network.BffClient

/** The size of a vehicle status row's icon. */
val StatusIconSize = 24.dp

/**
 * The vehicle status screen's play protection notice: remote functions are held back while the car's play
 * protection is on; the user turns it off ([onTurnOffRequested]) or closes the notice ([onDismissRequested]).
 * [client] is the backend client of the screen that shows it.
 */
@Composable
fun PlayProtectionDialog(
    client: BffClient,
    onDismissRequested: () -> Unit,
    onTurnOffRequested: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismissRequested,
        title = { Text(stringResource(R.string.vehicle_status_play_protection_dialog_hea)) },
        text = { Text(stringResource(R.string.vehicle_status_play_protection_dialog_text)) },
        confirmButton = {
            TextButton(onClick = onTurnOffRequested, modifier = Modifier.testTag("vehicle_status_play_protection_turn_off")) {
                Text(stringResource(R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequested, modifier = Modifier.testTag("vehicle_status_play_protection_dismiss")) {
                Text(stringResource(R.string.cancel))
            }
        },
        modifier = Modifier.testTag("vehicle_status_play_protection_dialog"),
    )
}
