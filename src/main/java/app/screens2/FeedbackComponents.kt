package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.R
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.vehicle.screen.FeedbackState
import components.TopBar

// The feedback form's pieces (FeedbackContent's Scaffold slots): the bar with the screen's title and
// the way back, the message field, and the send button under it.

/** The feedback screen's top bar: its title and the back arrow. */
@Composable
fun FeedbackTopBar(onBack: () -> Unit) {
    TopBar(title = stringResource(R.string.user_feedback), onBack = onBack)
}

/** The message the user writes; each change goes to [onFeedbackMessageChange]. */
@Composable
fun FeedbackScreenContent(state: FeedbackState, onFeedbackMessageChange: (String) -> Unit) {
    val spacing = LocalDimensions.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(spacing.medium),
    ) {
        Text(text = stringResource(R.string.user_feedback_text), style = LocalTypography.current.bodyMedium)
        Spacer(Modifier.height(spacing.medium))
        OutlinedTextField(
            value = state.feedbackMessage,
            onValueChange = onFeedbackMessageChange,
            modifier = Modifier.fillMaxWidth().testTag("feedback_message"),
            enabled = !state.isSending,
            minLines = 5,
        )
    }
}

/** The send button: it sends only a message that is not blank, and not while one is being sent. */
@Composable
fun FeedbackBottomBar(state: FeedbackState, onSubmit: () -> Unit) {
    PrimaryButton(
        text = stringResource(R.string.feedback_send),
        onClick = onSubmit,
        modifier = Modifier.fillMaxWidth().padding(LocalDimensions.current.medium).testTag("feedback_send"),
        enabled = state.isFeedbackPresent,
        isLoading = state.isSending,
    )
}
