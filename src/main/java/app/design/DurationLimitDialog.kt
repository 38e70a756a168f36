package app.design

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Told when the chosen parking duration is outside the zone's limits: [durationText] is the duration the session
 * would take instead (the zone's maximum stay); accepting takes it, dismissing keeps choosing.
 */
@Composable
fun DurationLimitDialog(durationText: String, onAccept: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(app.R.string.parking_duration_limit_title)) },
        text = { Text(stringResource(app.R.string.parking_rate_max_stay, durationText)) },
        confirmButton = { TextButton(onClick = onAccept) { Text(stringResource(app.R.string.ok)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(app.R.string.cancel)) } },
    )
}
