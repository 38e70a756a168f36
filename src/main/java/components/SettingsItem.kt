/*
 * Lays out one clickable settings row. The title fills the free width, and when an icon is given,
 * its text and picture sit at the end. SettingsListItem routes its ItemIcon case here.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.screens2.StyledText
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import icons.ItemIcon

/**
 * A row of the settings screens: the setting's title, and at the end its current value with an
 * icon ([leadingIcon]); a tap opens the setting ([onClick]). [testTag] tags the row.
 */
@Composable
fun SettingsItem(
    title: String,
    modifier: Modifier = Modifier,
    leadingIcon: ItemIcon? = null,
    onClick: () -> Unit = {},
    horizontalPadding: Dp = 0.dp,
    testTag: String? = null,
) {
    // The tag is chained after clickable, so it covers the whole clickable row. Without a tag, no
    // testTag node is added.
    val tagged = if (testTag != null) Modifier.testTag(testTag) else Modifier
    // Padding comes last, inside the click area, so the margins are tappable too.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .then(tagged)
            .padding(horizontal = horizontalPadding, vertical = LocalDimensions.current.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 makes the title take all the width left after the value text and the icon,
        // pushing them to the row's end.
        StyledText(
            text = title,
            modifier = Modifier.weight(1f),
            style = LocalTypography.current.bodyLarge,
        )
        if (leadingIcon != null) {
            // The icon's text sits just before the 24 dp picture, set off by small padding on each
            // side.
            StyledText(
                text = leadingIcon.text,
                modifier = Modifier.padding(horizontal = LocalDimensions.current.small),
                color = LocalSemanticColors.current.onTertiary,
                style = LocalTypography.current.bodyMedium,
            )
            Icon(
                painter = painterResource(leadingIcon.iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        }
    }
}
