package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.status.ui.LogoutErrorViewModel
import app.ui10.ErrorScreens
import org.koin.androidx.compose.koinViewModel

/** logoutError: the sign-out's error on the error screen, its button ending the login (LogoutErrorViewModel). */
@Composable
internal fun LogoutErrorRoute() {
    val viewModel = koinViewModel<LogoutErrorViewModel>()
    val state by viewModel.readState.collectAsState()
    // The sign-out opens this screen only with an error kept.
    val error = state.error ?: return
    ErrorScreens.showError(error = error, onErrorPrimaryButtonClick = { viewModel.onConfirm() })
}
