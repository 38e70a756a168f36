/*
 * Shows a material3 alert with a title, a text and two text buttons. Each button calls only its
 * own callback, and back or a tap outside calls onDismissRequest.
 */
package app.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** A two-button alert: a title, a text, a positive and a negative button (QrScannerContent's camera permission). */
@Composable
fun ConfirmationDialog(
    dialogTitle: String,
    dialogText: String,
    dialogButtonPositiveTitle: String,
    dialogButtonNegativeTitle: String,
    onPositiveButtonClicked: () -> Unit,
    onNegativeButtonClicked: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // The alert stays up while this is composed: no callback hides it, so the caller must stop
    // composing it.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(dialogTitle) },
        text = { Text(dialogText) },
        confirmButton = { TextButton(onClick = onPositiveButtonClicked) { Text(dialogButtonPositiveTitle) } },
        dismissButton = { TextButton(onClick = onNegativeButtonClicked) { Text(dialogButtonNegativeTitle) } },
    )
}
