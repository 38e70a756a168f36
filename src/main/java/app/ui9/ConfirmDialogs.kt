package app.ui9

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.screens2.StyledText
import app.theme2.LocalTypography
import app.screens2.DefaultAlertDialog

/*
 * The confirm dialog (title, text, a confirm and a dismiss button) under the argument names the screens of this
 * package use; each shape shows app.screens2.DefaultAlertDialog. The parameters are declared in differing orders
 * only so that the shapes stay distinct overloads: callers name every argument.
 */

/** The confirm dialog as the garage's delete dialogs name its arguments. */
@Composable
fun AlertDialog(
    title: String,
    text: String,
    onDismissRequest: () -> Unit,
    confirmText: String,
    onConfirm: () -> Unit,
    dismissText: String,
    onDismiss: () -> Unit,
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

/** The confirm dialog as the service selection names its arguments ([content] is the text). */
@Composable
fun AlertDialog(
    title: String,
    content: String,
    confirmText: String,
    dismissText: String,
    onDismissRequest: () -> Unit,
    onConfirmClick: () -> Unit,
    onDismissClick: () -> Unit,
) {
    AlertDialog(
        title = title,
        text = content,
        onDismissRequest = onDismissRequest,
        confirmText = confirmText,
        onConfirm = onConfirmClick,
        dismissText = dismissText,
        onDismiss = onDismissClick,
    )
}

/** The confirm dialog as the insurance save dialog names its arguments ([confirmButton]/[dismissButton] are labels). */
@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    title: String,
    text: String,
    confirmButton: String,
    onConfirmClick: () -> Unit,
    dismissButton: String,
    onDismissClick: () -> Unit,
) {
    AlertDialog(
        title = title,
        text = text,
        onDismissRequest = onDismissRequest,
        confirmText = confirmButton,
        onConfirm = onConfirmClick,
        dismissText = dismissButton,
        onDismiss = onDismissClick,
    )
}

/**
 * The confirm dialog as the certificate screens name its arguments: [message] under the [title]; the dismiss button
 * shows only with a [dismissButtonText]; a tap outside or back calls [onDialogDismiss]; [testTag] tags the dialog.
 */
@Composable
fun AlertDialog(
    title: String,
    message: String,
    confirmButtonText: String,
    onConfirmButtonClicked: () -> Unit,
    dismissButtonText: String? = null,
    onDismissButtonClicked: () -> Unit,
    onDialogDismiss: () -> Unit,
    testTag: String,
) {
    androidx.compose.material3.AlertDialog(
        onDismissRequest = onDialogDismiss,
        modifier = Modifier.testTag(testTag),
        title = { StyledText(title, style = LocalTypography.current.titleLarge) },
        text = { StyledText(message, style = LocalTypography.current.bodyMedium) },
        confirmButton = { TextButton(onClick = onConfirmButtonClicked) { StyledText(confirmButtonText) } },
        dismissButton = dismissButtonText?.let { label -> { TextButton(onClick = onDismissButtonClicked) { StyledText(label) } } },
    )
}
