package app.screens2

import account.ConfirmDeletionHandler
import account.profile.ErrorState
import account.profile.PairingViewModel
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui10.ErrorScreens
import org.koin.androidx.compose.koinViewModel

/**
 * The delete-user flow (route deleteUserFlow, opened by the profile's confirmed deletion through DeleteUserAction) in
 * its plainest form: its view model (account.profile.PairingViewModel) deletes the signed-in user as it is built and
 * hands the outcome on to its session; meanwhile a progress indicator shows. A failure shows the view model's error
 * (ErrorState.error): its primary button asks for the deletion again, its secondary one cancels it
 * (ConfirmDeletionHandler's kinds 0 and 1).
 */
@Composable
fun DeleteUserFlowScreen() {
    val viewModel = koinViewModel<PairingViewModel>()
    val state = viewModel.readState.collectAsState().value as ErrorState
    val error = state.error
    if (error != null) {
        ErrorScreens.showError(
            error,
            onErrorPrimaryButtonClick = { ConfirmDeletionHandler(viewModel, 0)(it.type) },
            onErrorSecondaryButtonClick = { ConfirmDeletionHandler(viewModel, 1)(it.type) },
        )
    } else {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
