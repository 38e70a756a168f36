package app.screens2

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * A question in a dialog: [title] and [message], the confirming button ([confirmText], [onConfirm])
 * and, when [dismissText] is given, a declining one ([onDismiss], also called when the dialog is
 * dismissed outside its buttons).
 */
@Composable
fun YesNoDialog(
    title: String,
    message: String,
    onConfirm: () -> Unit,
    confirmText: String,
    dismissText: String? = null,
    onDismiss: () -> Unit = {},
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(text = title) },
        text = { Text(text = message) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(text = confirmText) } },
        dismissButton = dismissText?.let { { TextButton(onClick = onDismiss) { Text(text = it) } } },
    )
}
