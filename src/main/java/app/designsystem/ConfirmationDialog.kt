package app.designsystem

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * The design system's two-button alert (the charging profile's unsaved changes question):
 * [title] and [message], a confirm and a dismiss button; tapping outside calls [onDismissRequest].
 * The dialog carries [testTag], the buttons "<testTag>_confirm" and "<testTag>_dismiss".
 */
@Composable
fun ConfirmationDialog(
    title: String,
    message: String,
    onDismissRequest: () -> Unit,
    confirmLabel: String,
    onConfirm: () -> Unit,
    dismissLabel: String,
    onDismiss: () -> Unit,
    testTag: String = "confirmation_dialog",
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = Modifier.testTag(testTag),
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = {
            TextButton(onClick = onConfirm, modifier = Modifier.testTag(testTag + "_confirm")) { Text(confirmLabel) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss, modifier = Modifier.testTag(testTag + "_dismiss")) { Text(dismissLabel) }
        },
    )
}
