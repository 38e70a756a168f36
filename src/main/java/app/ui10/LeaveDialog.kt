package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.components.ConfirmationDialog

/**
 * Asks before leaving a form with unsaved input (the licence plate editor): "Discard" calls
 * [onLeave]; "Cancel", back or a tap outside call [onDismiss] and keep the form.
 */
@Composable
fun LeaveDialog(onLeave: () -> Unit, onDismiss: () -> Unit) {
    ConfirmationDialog(
        dialogTitle = stringResource(R.string.leave_screen_title),
        dialogText = stringResource(R.string.leave_screen_message),
        dialogButtonPositiveTitle = stringResource(R.string.button_discard),
        dialogButtonNegativeTitle = stringResource(R.string.button_cancel),
        onPositiveButtonClicked = onLeave,
        onNegativeButtonClicked = onDismiss,
        onDismissRequest = onDismiss,
    )
}
