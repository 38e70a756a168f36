/*
 * Lays out a stateless prompt: a headline title, a body message, a full-width start button and a
 * full-width cancel button, stacked in a column that fills the screen. It keeps no state of its
 * own; both choices go straight to the caller's callbacks.
 */
package app.note

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.screens2.PrimaryButton
import app.screens2.SecondaryButton
import app.theme2.LocalDimensions
import app.theme2.LocalTypography

/**
 * The prompt a parking place that needs a note shows before the session starts: starting goes on ([onStartSession]),
 * cancelling closes the prompt ([onDismiss]).
 */
@Composable
fun NoteRequiredScreen(onStartSession: () -> Unit, onDismiss: () -> Unit) {
    // The testTag lets UI tests find the prompt's root. One medium spacing value both pads the
    // edges and separates every child.
    Column(
        modifier = Modifier.fillMaxSize().padding(LocalDimensions.current.medium).testTag("note_required"),
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.medium),
    ) {
        Text(stringResource(app.R.string.parking_note_required_title), style = LocalTypography.current.headlineMedium)
        Text(stringResource(app.R.string.parking_note_required_message), style = LocalTypography.current.bodyMedium)
        // Start is the filled primary button and cancel is the secondary one, so the prompt's
        // emphasis falls on starting the session.
        PrimaryButton(fillMaxWidth = true, text = stringResource(app.R.string.parking_start_session), onClick = onStartSession)
        SecondaryButton(fillMaxWidth = true, text = stringResource(app.R.string.cancel), onClick = onDismiss)
    }
}
