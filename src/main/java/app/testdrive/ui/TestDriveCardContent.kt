/*
 * Draws the inside of the test drive card. It shows an optional video player and then a column
 * with a title, a body text and an outlined button. The caller passes the state, the three string
 * resources and the click callback, so the same layout works for any copy. Only
 * `state.videoPlayerVisible` is read from the state, and it decides whether the player is composed
 * at all.
 */
package app.testdrive.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.contact.VideoPlayerState as TestDriveState
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.screens2.OutlinedTextButton
import app.ui9.PlayerView2

@Composable
fun TestDriveCardContent(
    state: TestDriveState,
    @StringRes titleRes: Int,
    @StringRes bodyRes: Int,
    @StringRes buttonRes: Int,
    onButtonClick: () -> Unit,
) {
    // The player is composed only while the state asks for it; when the flag is false it is left
    // out of the tree rather than hidden.
    if (state.videoPlayerVisible) {
        PlayerView2(
            tag = "test_drive_player",
        )
    }
    Column(modifier = Modifier.padding(LocalDimensions.current.large)) {
        // The weighted spacer takes the leftover height of a bounded column, which pushes the text
        // and button to its bottom edge.
        Spacer(modifier = Modifier.weight(1f))
        // The title is cut to one line with an ellipsis, while the body below has no line limit
        // and can wrap.
        Text(
            text = stringResource(titleRes),
            modifier = Modifier.testTag("test_drive_card_title"),
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalTypography.current.displaySmall,
        )
        Spacer(modifier = Modifier.height(LocalDimensions.current.medium))
        // The body uses a fixed ARGB colour rather than a theme colour, so it does not change with
        // light or dark theme.
        Text(
            text = stringResource(bodyRes),
            modifier = Modifier.testTag("test_drive_card_body"),
            color = Color(0xFFC4C6C7),
            style = LocalTypography.current.bodyMedium,
        )

        Spacer(modifier = Modifier.height(LocalDimensions.current.large))
        // The button reuses the card's callback, so it triggers the same action as a tap on the
        // card itself.
        OutlinedTextButton(
            text = stringResource(buttonRes),
            onClick = onButtonClick,
            modifier = Modifier.testTag("test_drive_card_button"),
        )
    }
}
