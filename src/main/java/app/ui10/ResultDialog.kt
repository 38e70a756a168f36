package app.ui10

import androidx.compose.runtime.Composable
import app.screens2.DefaultAlertDialog

/**
 * The alert with a confirm and a dismiss action under the name the climate timers' edit screen
 * calls (its discard question): [app.screens2.DefaultAlertDialog] with the caller's names for the
 * button texts.
 */
@Composable
fun ResultDialog(
    title: String,
    text: String,
    onDismissRequest: () -> Unit,
    confirmText: String,
    onConfirm: () -> Unit,
    dismissText: String? = null,
    onDismiss: () -> Unit = onDismissRequest,
) {
    DefaultAlertDialog(
        title = title,
        text = text,
        onDismissRequest = onDismissRequest,
        confirmButtonText = confirmText,
        onConfirm = onConfirm,
        dismissButtonText = dismissText,
        onDismiss = onDismiss,
    )
}
