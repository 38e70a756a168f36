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
