package app.designsystem

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * The design system's alert: [title] and [body], a confirm button ([confirmButtonText], [onConfirmRequest]) and,
 * when [dismissButtonText] is given, a dismiss button; the dismiss button and a tap outside call [onDismissRequest].
 */
@Composable
fun AppAlertDialog(
    title: String,
    body: String,
    confirmButtonText: String,
    onConfirmRequest: () -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    dismissButtonText: String? = null,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        title = { Text(title) },
        text = { Text(body) },
        confirmButton = {
            TextButton(onClick = onConfirmRequest, modifier = Modifier.testTag("alert_dialog_confirm")) { Text(confirmButtonText) }
        },
        dismissButton = dismissButtonText?.let { text ->
            { TextButton(onClick = onDismissRequest, modifier = Modifier.testTag("alert_dialog_dismiss")) { Text(text) } }
        },
    )
}
