package app.viewmodel6

import androidx.compose.runtime.Composable
import app.state5.ErrorInfo
import app.ui10.ErrorScreens

/** The error screen for [error]; its button closes it through [onDismiss]. */
@Composable
fun ErrorDialog(error: ErrorInfo, onDismiss: () -> Unit) {
    ErrorScreens.showError(error, onErrorPrimaryButtonClick = { onDismiss() })
}
