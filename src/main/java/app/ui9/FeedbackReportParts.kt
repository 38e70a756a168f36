package app.ui9

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.resources2.FeedbackState
import app.screens2.PrimaryButton
import app.screens2.SecondaryButton
import app.screens2.ThemeUtils

/**
 * The bug report form's send action at the form's end: enabled once the report can be sent
 * ([FeedbackState.isSendable]); [onSend] sends it.
 */
@Composable
fun ricercoContent(state: FeedbackState, modifier: Modifier, onSend: () -> Unit) {
    PrimaryButton(
        text = stringResource(R.string.button_send),
        onClick = onSend,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = ThemeUtils.getSpacing().large)
            .testTag("bug_report_send"),
        enabled = state.isSendable,
    )
}

/**
 * The screen shown once the report has been sent: [title], an optional [subtitle] and [message], and the action
 * that closes it ([onClose]; [closeActionLabel] is the string resource whose entry name tags that action).
 */
@Composable
fun reportHeader(title: String, subtitle: String, message: String, onClose: () -> Unit, closeActionLabel: Int) {
    val spacing = ThemeUtils.getSpacing()
    val typography = ThemeUtils.getTypography()
    Column(Modifier.fillMaxSize().padding(spacing.padding)) {
        Column(Modifier.weight(1f)) {
            StatusText(text = title, style = typography.headlineMedium)
            if (subtitle.isNotEmpty()) {
                StatusText(text = subtitle, style = typography.bodyLarge, modifier = Modifier.padding(top = spacing.small))
            }
            StatusText(text = message, style = typography.bodyMedium, modifier = Modifier.padding(top = spacing.small))
        }
        Spacer(Modifier.height(spacing.padding))
        SecondaryButton(
            text = stringResource(R.string.button_close),
            onClick = onClose,
            modifier = Modifier.fillMaxWidth().resourceTag(closeActionLabel),
        )
    }
}

/** The bug report screen's parts named after their route. */
object ChargerRoute2 {
    /** The personal information notice: [text] with its links, a tapped link's address going to [onClickLink]. */
    @Composable
    fun Disclaimer(text: String, onClickLink: (String) -> Unit, modifier: Modifier = Modifier) {
        LinkText(text, onClickLink, modifier)
    }
}
