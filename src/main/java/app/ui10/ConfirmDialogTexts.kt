package app.ui10

import androidx.compose.runtime.Composable
import app.ui9.AlertDialog

/**
 * The confirm dialog with its texts given by the caller: the confirm button runs [onConfirm], the
 * dismiss button and a dismissal outside the dialog run [onDismiss].
 */
@Composable
fun ConfirmDialog(
    title: String,
    message: String,
    confirmButtonText: String,
    dismissButtonText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        title = title,
        text = message,
        onDismissRequest = onDismiss,
        confirmText = confirmButtonText,
        onConfirm = onConfirm,
        dismissText = dismissButtonText,
        onDismiss = onDismiss,
    )
}
