package app.ui10

import androidx.compose.runtime.Composable
import app.state5.ErrorInfo
import app.ui.common.showError

/** A screen's [error] in place of the screen: the app's full-screen error, its button closing it. */
@Composable
fun ErrorScreen(error: ErrorInfo, onClose: () -> Unit) = showError(error, onClose)

/** The same full-screen error under the name the statistics and departure screens call. */
@Composable
fun ShowError(error: ErrorInfo, onCloseError: () -> Unit) = showError(error, onCloseError)
