package app.ui.components

import androidx.compose.runtime.Composable
import app.state5.ErrorInfo
import app.ui10.ErrorScreens

/** Shows [message] as the app's full-screen error; its button closes the error. */
@Composable
fun showError(message: ErrorInfo, onClose: () -> Unit) {
    ErrorScreens.showError(message, { onClose() })
}
