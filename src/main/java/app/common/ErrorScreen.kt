package app.common

import androidx.compose.runtime.Composable
import app.state5.ErrorInfo
import app.ui.common.showError

/**
 * A screen's [errorInfo] in place of the screen (the app's full-screen error). Its button closes the
 * error: the reminder text (LegalTextScreens) names that callback [onReduceError], the QuadaRia
 * screen [onRetry]; each caller gives one of them, and the button runs what was given.
 */
@Composable
fun ErrorScreen(errorInfo: ErrorInfo, onReduceError: () -> Unit = {}, onRetry: () -> Unit = {}) {
    showError(errorInfo) {
        onReduceError()
        onRetry()
    }
}
