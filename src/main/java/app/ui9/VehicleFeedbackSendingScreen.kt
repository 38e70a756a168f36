package app.ui9

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.feedback.ContactState
import app.feedback.WarningsViewModel
import app.screens2.StyledText
import app.textfield.BackItem
import app.textfield.Toolbar
import app.theme2.LocalAppTypography
import app.theme2.LocalDimensions
import app.theme2.spacingLarge
import app.theme2.title
import app.ui10.ErrorScreens
import app.ui10.showError
import org.koin.androidx.compose.koinViewModel

/**
 * vehicleFeedbackSending (app.navigation4 ScreenSingletons 10, the release's PlayerView2.Content): the vehicle feedback
 * that the form saved (SaveFeedbackFlow) is sent by [WarningsViewModel] (app.config15 DefinitionLambda kind 7). A
 * feedback whose contact wish is open (any rating but a good one) first asks whether the user wants to be contacted:
 * the answer goes into the saved feedback (its RecommendationUpdater, [WarningsViewModel.settings]) and the feedback is
 * sent ([WarningsViewModel.loadWarnings]); the send shows its progress, then the success or the error (retry sends
 * again). Back leaves through [WarningsViewModel.logger]; after the success the screen closes to the contact screen
 * that the feedback started from ([WarningsViewModel.source], ContactUsAction).
 */
@Composable
fun VehicleFeedbackSendingScreen() {
    val viewModel = koinViewModel<WarningsViewModel>()
    val state = viewModel.readState.collectAsState().value
    VehicleFeedbackSendingContent(
        state = state,
        onGoBack = { viewModel.logger.invoke() },
        onContactAnswer = { wantsToBeContacted ->
            viewModel.settings.setRecommended(wantsToBeContacted)
            viewModel.loadWarnings()
        },
        onRetry = viewModel::loadWarnings,
        onClose = { viewModel.source.invoke() },
    )
}

@Composable
fun VehicleFeedbackSendingContent(
    state: ContactState,
    onGoBack: () -> Unit,
    onContactAnswer: (Boolean) -> Unit,
    onRetry: () -> Unit,
    onClose: () -> Unit,
) {
    val error = state.error
    if (error != null) {
        ErrorScreens.showError(error, onRetry = onRetry)
        return
    }
    Scaffold(topBar = { Toolbar(navigation = BackItem(onClick = onGoBack)) }) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues),
            verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacingLarge),
        ) {
            when {
                state.loading -> CircularProgressIndicator()
                state.success -> {
                    StyledText(style = LocalAppTypography.current.title, text = stringResource(R.string.title_feedback_send_success))
                    StyledText(style = LocalAppTypography.current.bodyMedium, text = stringResource(R.string.text_feedback_send_success))
                    Button(onClick = onClose) { Text(stringResource(R.string.ok)) }
                }
                state.askIfWantsToBeContacted -> {
                    StyledText(style = LocalAppTypography.current.title, text = stringResource(R.string.inquiry_summary_contact))
                    Button(onClick = { onContactAnswer(true) }) { Text(stringResource(R.string.yes)) }
                    Button(onClick = { onContactAnswer(false) }) { Text(stringResource(R.string.no)) }
                }
            }
        }
    }
}
