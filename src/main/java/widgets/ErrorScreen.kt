package widgets

import androidx.compose.runtime.Composable
import app.state5.ErrorInfo

/** The app's full-screen [error]; its button hands [onAction] the button's index (0, the only one). */
@Composable
fun ErrorScreen(error: ErrorInfo, onAction: (Int) -> Unit) {
    app.common.ErrorScreen(error, onRetry = { onAction(0) })
}
