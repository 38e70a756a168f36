package app.components

import androidx.compose.runtime.Composable
import app.ui10.ResultDialog

/**
 * The app's question dialog: [title] and [message], a confirming button ([confirmText], [onConfirm]) and a
 * declining one ([dismissText], [onDismiss]); a tap outside it calls [onDismissRequest]. Drawn by
 * [app.ui10.ResultDialog].
 */
@Composable
fun AppDialog(
    title: String,
    message: String,
    onDismissRequest: () -> Unit,
    confirmText: String,
    onConfirm: () -> Unit,
    dismissText: String,
    onDismiss: () -> Unit,
) {
    ResultDialog(
        title = title,
        text = message,
        onDismissRequest = onDismissRequest,
        confirmText = confirmText,
        onConfirm = onConfirm,
        dismissText = dismissText,
        onDismiss = onDismiss,
    )
}
