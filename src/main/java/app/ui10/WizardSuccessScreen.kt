package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import org.koin.androidx.compose.koinViewModel as viewModel
import app.ui9.rememberScreenActions as actions

@Composable
fun SuccessToggle(onDismiss: () -> Unit, onSuccess: () -> Unit, visible: Boolean) {
    // Holding the latest callback lets the effect call the current onSuccess without restarting
    // when the caller passes a new lambda.
    val currentSuccess by rememberUpdatedState(onSuccess)
    // Restarts whenever the visibility flag changes.
    LaunchedEffect(visible) {
        // The effect runs on first composition and on each change of visible, but only a true
        // value acts.
        if (visible) {
            // The view model marks the success as handled before the caller navigates away.
            onDismiss()
            currentSuccess()
        }
    }
}

@Composable
fun WizardSuccessScreen(
    goToOverviewSelect: () -> Unit,
) {
    // With no key the default per-class key is used, so the instance is the one already held by the current owner,
    // if any.
    val viewModel = viewModel<WizardSuccessViewModel>()
    val state by viewModel.uiState.collectAsState()

    SuccessToggle(
        onDismiss = { viewModel.onSuccessHandled() },
        visible = state.visible,
        onSuccess = goToOverviewSelect,
    )

    actions().showFooter<Any?>(
        onAction = viewModel::onUiEvent,
    )
}
