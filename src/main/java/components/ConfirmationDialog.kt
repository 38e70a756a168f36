package components

import androidx.compose.runtime.Composable

/**
 * The two-button alert of the pairing screen (di33 ComposeScreensKt: remove pairing, Bluetooth and
 * location permission): [title] and [text] above a confirm and a dismiss button. Tapping outside
 * calls [onDismissRequest]; it is drawn by app.components.ConfirmationDialog.
 */
@Composable
fun ConfirmationDialog(
    title: String,
    text: String,
    onDismissRequest: () -> Unit,
    confirmText: String,
    dismissText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    app.components.ConfirmationDialog(
        dialogTitle = title,
        dialogText = text,
        dialogButtonPositiveTitle = confirmText,
        dialogButtonNegativeTitle = dismissText,
        onPositiveButtonClicked = onConfirm,
        onNegativeButtonClicked = onDismiss,
        onDismissRequest = onDismissRequest,
    )
}

/**
 * The same alert as the push notification settings call it (the missing permission dialog): the
 * button labels come before their handlers.
 */
@Composable
fun ConfirmationDialog(
    title: String,
    text: String,
    onDismissRequest: () -> Unit,
    confirmButtonText: String,
    onConfirm: () -> Unit,
    dismissButtonText: String,
    onDismissButton: () -> Unit,
) {
    app.components.ConfirmationDialog(
        dialogTitle = title,
        dialogText = text,
        dialogButtonPositiveTitle = confirmButtonText,
        dialogButtonNegativeTitle = dismissButtonText,
        onPositiveButtonClicked = onConfirm,
        onNegativeButtonClicked = onDismissButton,
        onDismissRequest = onDismissRequest,
    )
}
