package app.viewmodel6

import androidx.compose.runtime.Composable
import app.common.ErrorScreen
import app.state5.ErrorInfo

/** The full-screen [error] in place of the screen; its button runs [onRetry]. */
@Composable
fun ErrorStateScreen(error: ErrorInfo, onRetry: () -> Unit) {
    ErrorScreen(error, onRetry = onRetry)
}
