/*
 * Lays out the compact test-drive card's three text lines in a column: title, body and action
 * label. Each line takes its text from string resources and its style from a typography role, with
 * padding and gaps from the theme's dimensions.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

/** The test-drive card's text: its title, a line about the offer and the action's label. */
@Composable
fun TestDriveCardContent() {
    val dimensions = LocalDimensions.current
    val typography = LocalTypography.current
    Column(
        modifier = Modifier.padding(dimensions.padding),
        verticalArrangement = Arrangement.spacedBy(dimensions.small),
    ) {
        StyledText(text = stringResource(R.string.test_drive_compact_card_title), style = typography.titleMedium)
        StyledText(text = stringResource(R.string.test_drive_compact_card_body), style = typography.bodyMedium)
        // Only the label sets a colour, the theme's primary. The title and body leave it as
        // Color.Unspecified, so their colour comes from their style or the surrounding content.
        StyledText(
            text = stringResource(R.string.test_drive_compact_card_button),
            style = typography.labelLarge,
            color = LocalSemanticColors.current.primary,
        )
    }
}
