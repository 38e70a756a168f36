package app.compose3

import androidx.compose.runtime.Composable
import app.state5.BaseViewModel
import app.state5.ErrorInfo
import app.ui10.ErrorScreens
import app.ui10.ViewModelBinder

/**
 * Binds [viewModel] to the screen's lifecycle (ViewModelBinder: paused = inactive, resumed = active);
 * [activateOnStart] also activates it on start.
 */
@Composable
fun bindViewModel(viewModel: BaseViewModel<*>, activateOnStart: Boolean) {
    ViewModelBinder.bind(viewModel, activateOnStart)
}

/**
 * The full-screen error (ErrorScreens.showError): its primary button retries ([onRetry]), its
 * secondary one hands the error to [onErrorAction].
 */
@Composable
fun showError(error: ErrorInfo, onErrorAction: (ErrorInfo) -> Unit, onRetry: () -> Unit) {
    ErrorScreens.showError(error, { _: ErrorInfo -> onRetry() }, onErrorAction)
}
