package app.ui.error

import androidx.compose.runtime.Composable
import app.state5.BaseState
import app.state5.ErrorInfo
import app.ui10.ErrorScreens

/**
 * The error of a view model's state ([ErrorInfo]) in place of the screen ([ErrorScreens.showError]): its main
 * button (and dismissing the dialog) hands the error's type to [onPrimaryConfirm]; a custom error's second
 * action runs [onClose].
 */
@Composable
fun ErrorScreen(error: ErrorInfo, onPrimaryConfirm: (BaseState) -> Unit, onClose: () -> Unit) =
    ErrorScreens.showError(error, { onPrimaryConfirm(it.type) }, { onClose() })

/**
 * The same error in place of the screen, for screens whose every action on it dismisses it (the service partner
 * detail): its main button, dismissing it and a custom error's second action all run [onDismissError].
 */
@Composable
fun ErrorScreen(error: ErrorInfo, onDismissError: () -> Unit) =
    ErrorScreen(error, onPrimaryConfirm = { onDismissError() }, onClose = onDismissError)
