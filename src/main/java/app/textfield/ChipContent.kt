/*
 * Lays out a chip's inside as one row: an optional leading icon, the text, an optional badge text
 * and an optional trailing icon. Every item is tinted with the same textColor, so the caller picks
 * the enabled or selected look through that one colour. Taps are taken by the whole row, and only
 * when a click handler is given.
 */
package app.textfield

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.screens2.StyledText
import app.theme2.LocalTypography

/**
 * The inside of a [TextChip]: an optional leading icon, the text, the badge text while
 * [showBadge], and an optional trailing icon, all in [textColor]. With [onClick] the whole chip
 * takes taps (only while [isEnabled]).
 */
@Composable
fun ChipContent(
    text: String,
    textColor: Color,
    onClick: (() -> Unit)?,
    leadingIconRes: Int?,
    trailingIconRes: Int?,
    isEnabled: Boolean,
    showBadge: Boolean,
    badgeText: String?,
    trailingIconTag: String?,
) {
    // With a null onClick no clickable modifier is added, so the chip ignores taps and isEnabled
    // has no effect. It is passed only to clickable and does not change the colours.
    val clickModifier = if (onClick != null) Modifier.clickable(enabled = isEnabled, onClick = onClick) else Modifier
    // fillMaxHeight fills the height the enclosing chip gives. The items sit 4dp apart with 12dp
    // padding at each side.
    Row(
        modifier = clickModifier.fillMaxHeight().padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (leadingIconRes != null) {
            Icon(painterResource(leadingIconRes), contentDescription = null, modifier = Modifier.size(16.dp), tint = textColor)
        }
        StyledText(text = text, color = textColor, maxLines = 1, style = LocalTypography.current.labelLarge)
        // Both conditions are needed: showBadge with a null badgeText draws nothing.
        if (showBadge && badgeText != null) {
            StyledText(text = badgeText, color = textColor, maxLines = 1, style = LocalTypography.current.labelMedium)
        }
        if (trailingIconRes != null) {
            // The test tag goes on the trailing icon only when one is given, so tests can find
            // that icon by its tag.
            val tagged = if (trailingIconTag != null) Modifier.testTag(trailingIconTag) else Modifier
            Icon(painterResource(trailingIconRes), contentDescription = null, modifier = tagged.size(16.dp), tint = textColor)
        }
    }
}
