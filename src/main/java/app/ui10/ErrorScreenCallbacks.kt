package app.ui10

import androidx.compose.runtime.Composable
import app.state5.ErrorInfo

/**
 * [ErrorScreens.showError] with a plain callback, under the names the screens pass it by: the
 * error's button and its dismissal run [onDismiss], [onRetry] or [onClose] (whichever is given);
 * the screens then drop the error from their state.
 */
@Composable
fun showError(
    error: ErrorInfo,
    onDismiss: (() -> Unit)? = null,
    onRetry: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
) {
    ErrorScreens.showError(error, { _: ErrorInfo ->
        onDismiss?.invoke()
        onRetry?.invoke()
        onClose?.invoke()
    })
}

/** The same, called on [ErrorScreens]. */
@Composable
fun ErrorScreens.showError(
    error: ErrorInfo,
    onDismiss: (() -> Unit)? = null,
    onRetry: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
) = app.ui10.showError(error, onDismiss, onRetry, onClose)

/** The error screen in place of a screen's content ([showError]); its button and its dismissal run [onClose]. */
@Composable
fun ErrorView(error: ErrorInfo, onClose: () -> Unit) = showError(error, onClose = onClose)

/** The same, its button and dismissal running [onCloseError] (the name the departure timers' screen passes it by). */
@Composable
fun showError(error: ErrorInfo, onCloseError: () -> Unit) = showError(error, onClose = onCloseError)
