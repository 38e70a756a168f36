package app.ui.common

import androidx.compose.runtime.Composable
import app.state5.ErrorInfo
import app.ui10.ErrorScreens

/** Shows [error] as the app's full-screen error; its button closes the error. */
@Composable
fun showError(error: ErrorInfo, onClose: () -> Unit) {
    ErrorScreens.showError(error, { onClose() })
}
