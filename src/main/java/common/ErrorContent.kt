package common

import androidx.compose.runtime.Composable
import app.state5.ErrorInfo
import app.ui10.ErrorScreens

/**
 * The error dialog of a card or screen for [error]: its primary button runs [onPrimary] (as a rule
 * it dismisses the error), its secondary button [onSecondary].
 */
@Composable
fun ErrorContent(error: ErrorInfo, onPrimary: (ErrorInfo) -> Unit, onSecondary: (ErrorInfo) -> Unit) {
    ErrorScreens.showError(error, onPrimary, onSecondary)
}
