/*
 * Renders one full-width pickup date row: a label that takes the spare width, followed by a
 * calendar icon. Both are tinted by whether a date has been chosen. The variant only decides which
 * pair of fields in PickupDetailsState feeds the row: 0 uses the alternative pickup fields and
 * anything else uses the main ones. The two branches share the same layout.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.booking2.PickupDetailsState
import app.screens2.StyledText
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

// Variant 0 shows the alternative pickup date, any other variant the main pickup date.
class WeightRowContent(
    val item: PickupDetailsState,
    val variant: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Shared base modifier; each branch adds its own padding on top.
        val modifier = Modifier.fillMaxWidth()
        when (variant) {
            0 -> {
                // Horizontal padding is a fixed 12dp, while vertical padding and the gap between
                // label and icon follow the theme's itemSpacing.
                Row(
                    modifier = modifier.padding(horizontal = 12.dp, vertical = LocalDimensions.current.itemSpacing),
                    horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.itemSpacing),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The colour is onSurface once an alternative date is set and outline
                    // otherwise, so an empty row reads as a hint.
                    val dateColor = if (item.altPickupDateTime != null) {
                        LocalSemanticColors.current.onSurface
                    } else {
                        LocalSemanticColors.current.outline
                    }
                    // The text comes from altPickupDateTimeFormatted, a different field from the
                    // one that picks the colour. If that field is null, the alternative-pickup
                    // prompt string is shown instead.
                    val dateText = item.altPickupDateTimeFormatted ?: stringResource(R.string.tap_to_select_alt_pickup)
                    // weight(1f) gives the label all width the icon does not need, pinning the
                    // icon to the end.
                    StyledText(
                        dateText,
                        modifier = Modifier.weight(1f),
                        color = dateColor,
                        style = LocalTypography.current.label
                    )
                    // The icon has no content description, so accessibility services get the date
                    // only from the text, and it shares the label's tint.
                    Icon(painterResource(R.drawable.outlined_calendar), contentDescription = null, tint = dateColor)
                }
            }
            else -> {
                Row(
                    modifier = modifier.padding(horizontal = 12.dp, vertical = LocalDimensions.current.itemSpacing),
                    horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.itemSpacing),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Same colour rule as the alternative row, keyed on pickupDateTime.
                    val dateColor = if (item.pickupDateTime != null) {
                        LocalSemanticColors.current.onSurface
                    } else {
                        LocalSemanticColors.current.outline
                    }
                    // The text falls back to the main pickup prompt when pickupDateTimeFormatted
                    // is null.
                    val dateText = item.pickupDateTimeFormatted ?: stringResource(R.string.tap_to_select_pickup)
                    StyledText(
                        dateText,
                        modifier = Modifier.weight(1f),
                        color = dateColor,
                        style = LocalTypography.current.label
                    )
                    Icon(painterResource(R.drawable.outlined_calendar), contentDescription = null, tint = dateColor)
                }
            }
        }
    }
}
