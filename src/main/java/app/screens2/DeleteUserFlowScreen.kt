package app.screens2

import account.ConfirmDeletionHandler
import account.LaunchRefreshAction
import account.profile.AccountViewModel
import account.profile.ComponentState
import account.profile.ErrorState
import account.profile.LoaderViewModel
import account.profile.PairingViewModel
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.core.handlers.NoOpHandler
import app.core.handlers.TokenType
import app.status.ui.HomeViewModel
import app.status.ui.RequestLambda
import app.status.ui.ResolveStatusLambda
import app.ui10.ErrorScreens
import auth.logout.LogoutOptionA
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mainactivity.IntentEventHandler
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The delete-user flow (route deleteUserFlow, opened by the profile's confirmed deletion through DeleteUserAction): its
 * view model (account.profile.AccountViewModel) runs the deletion's steps (StartSessionUseCase), each put to this
 * screen through the app's RequestProcessor, and the screen shows the step asked:
 * - NoOpHandler: the sign-in for the delete token (TokenType.DeleteUser), as the signed-out start screen signs in
 *   (ErrorStateViewModel.onLogin): the sign-in service opened, its redirect handed to the sign-in view model; its
 *   outcome answers the step;
 * - LogoutOptionA.ALPHA: the deletion (account.profile.PairingViewModel deletes the signed-in user with the delete
 *   token as it is built and answers the step with the outcome). A failure shows the view model's error
 *   (ErrorState.error): its primary button asks for the deletion again, its secondary one cancels it
 *   (ConfirmDeletionHandler's kinds 0 and 1);
 * - LogoutOptionA.BETA: the sign-out (account.profile.LoaderViewModel, with the sign-out's message), which ends at the
 *   signed-out start screen.
 * Meanwhile a progress indicator shows.
 */
@Composable
fun DeleteUserFlowScreen() {
    val flow = koinViewModel<AccountViewModel>()
    val step = flow.readState.collectAsState().value as ComponentState
    when (step.component) {
        NoOpHandler.INSTANCE -> DeleteTokenSignIn()
        LogoutOptionA.ALPHA -> DeleteUserStep()
        LogoutOptionA.BETA -> {
            val loader = koinViewModel<LoaderViewModel>()
            LaunchedEffect(loader) { LaunchRefreshAction(loader, null).invoke(this, null) }
        }
    }
    Progress()
}

/** The sign-in that gives the delete token: its outcome (SuccessResult or the error) answers the step. */
@Composable
private fun DeleteTokenSignIn() {
    val signIn = koinViewModel<HomeViewModel>()
    val intents = koinInject<IntentEventHandler>()
    LaunchedEffect(signIn) {
        launch(start = CoroutineStart.UNDISPATCHED) {
            RequestLambda(signIn, intents.intents.first { it.data != null }.dataString!!, false).invoke()
        }
        ResolveStatusLambda(signIn, arrayOf(TokenType.DeleteUser)).invoke(this)
    }
}

@Composable
private fun DeleteUserStep() {
    val viewModel = koinViewModel<PairingViewModel>()
    val state = viewModel.readState.collectAsState().value as ErrorState
    val error = state.error
    if (error != null) {
        ErrorScreens.showError(
            error,
            onErrorPrimaryButtonClick = { ConfirmDeletionHandler(viewModel, 0)(it.type) },
            onErrorSecondaryButtonClick = { ConfirmDeletionHandler(viewModel, 1)(it.type) },
        )
    }
}

@Composable
private fun Progress() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
