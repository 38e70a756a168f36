/*
 * Holds the design-time previews for the test drive card. Each preview is annotated with
 * `@PreviewLightDark`, so the tooling renders it once in the light theme and once in the dark
 * theme. The first preview builds a compact row layout inline from theme colours, typography and
 * dimensions: a title and body on the left and a 32 dp icon on the right. The second preview
 * renders the real `TestDriveCard` with the player turned off. The third preview shows only
 * `CardPlaceholder`.
 */
package app.testdrive.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import app.R
import app.loyalty.sync.TestDriveState
import app.theme2.AppTheme
import app.theme2.textPrimary as primaryText
import app.theme2.textSecondary as secondaryText
import app.ui.CardPlaceholder

@PreviewLightDark
@Composable
private fun TestDriveCardPreviewLoader() {
    Row(modifier = Modifier.padding(AppTheme.dimensions.large)) {
        // With weight 1, the text column gets all the width left after the spacer and the icon, so
        // a long title ends in an ellipsis instead of pushing the icon out.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.test_drive_compact_card_title),
                modifier = Modifier.testTag("test_drive_compact_card_title"),
                color = AppTheme.colors.primaryText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.titleMedium,
            )
            Spacer(modifier = Modifier.height(AppTheme.dimensions.medium))
            Text(
                text = stringResource(R.string.test_drive_compact_card_body),
                modifier = Modifier.testTag("test_drive_compact_card_body"),
                color = AppTheme.colors.secondaryText,
                style = AppTheme.typography.bodySmall,
            )
        }
        Spacer(modifier = Modifier.width(AppTheme.dimensions.large))
        // A null content description makes the icon decorative, so accessibility services skip it.
        Icon(
            painter = painterResource(id = R.drawable.ic_test_drive),
            contentDescription = null,
            modifier = Modifier.size(32.dp).testTag("test_drive_compact_card_icon"),
            tint = AppTheme.colors.secondaryText,
        )
    }
}

@PreviewLightDark
@Composable
private fun TestDriveCardPreview() {
    // Passes a state with `showPlayer = false`, so this preview shows the text and button without
    // a player.
    TestDriveCard(
        titleRes = R.string.test_drive_compact_card_title,
        bodyRes = R.string.test_drive_compact_card_body,
        buttonRes = R.string.test_drive_compact_card_button,
        state = TestDriveState(showPlayer = false),
    )
}

@PreviewLightDark
@Composable
private fun TestDriveCardPlayerPreview() {
    CardPlaceholder()
}
