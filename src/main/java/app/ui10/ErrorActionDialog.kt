package app.ui10

import androidx.compose.runtime.Composable
import app.state5.ErrorInfo

/**
 * The error screen for [error] whose buttons all report back through [onAction] (with the error),
 * for screens that answer every choice the same way (the deep-link entry screen retries its link).
 */
@Composable
fun ErrorDialog(error: ErrorInfo, onAction: (Any?) -> Unit) {
    ErrorScreens.showError(
        error,
        onErrorPrimaryButtonClick = { onAction(it) },
        onErrorSecondaryButtonClick = { onAction(it) }
    )
}
