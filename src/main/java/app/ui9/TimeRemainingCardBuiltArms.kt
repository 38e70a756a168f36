/*
 * Draws one full-width row whose weighted column holds two lines: a tinted icon followed by the
 * label and the remaining time, then the description below. The texts' test tags are testTagPrefix
 * plus a fixed suffix, so callers showing several such rows keep their tags apart through the
 * prefix.
 */
package app.ui9

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.LocalColors
import app.theme2.LocalTypography
import app.theme2.iconDefault
import app.theme2.textPrimary

// ReportScreenKt.kt's TimeRemainingCard (the file is left out of the build, see README), copied unchanged: the tariff
// follow-up badge (app.followup FollowUpBadgeContent) draws it.

/**
 * Renders a remaining time row with its icon, label, value and optional description.
 */
@Composable
internal fun TimeRemainingCard(
    testTagPrefix: String,
    label: String,
    remainingTime: String,
    isEnabled: Boolean,
    isActive: Boolean,
    description: String?
) {
    // The theme's colours and typography are read once from the composition locals and shared by
    // every text below.
    val colors = LocalColors.current
    val typography = LocalTypography.current

    // The outer row has only one child, so SpaceBetween has no effect and the weighted column
    // takes the whole width inside the 16 dp side padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The 8 dp end padding keeps the content clear of the row's right edge.
        Column(modifier = Modifier.weight(1f).padding(end = 8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The drawable depends on isActive alone, but the primary tint needs both flags:
                // an enabled, inactive row shows the inactive drawable in iconDefault, and an
                // active but disabled row shows the active drawable in iconDefault too.
                Image(
                    painter = painterResource(if (isActive) 2131231477 else 2131231493),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .size(24.dp),
                    colorFilter = ColorFilter.tint(if (isEnabled && isActive) colors.primary else colors.iconDefault),
                )

                // Label
                Text(
                    text = label,
                    modifier = Modifier.testTag(testTagPrefix + "time_remaining_label"),
                    color = colors.textPrimary,
                    style = typography.labelMedium,
                )

                // Remaining time value
                Text(
                    text = AnnotatedString(remainingTime),
                    modifier = Modifier
                        .testTag(testTagPrefix + "time_remaining_text")
                        .padding(start = 4.dp),
                    color = colors.textPrimary,
                    style = typography.labelMedium,
                )
            }

            // This row is always emitted; when description is null it has no children and adds
            // nothing visible.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Optional description
                if (description != null) {
                    Text(
                        text = AnnotatedString(description),
                        modifier = Modifier.testTag(testTagPrefix + "time_remaining_description"),
                        color = colors.textPrimary,
                        textAlign = TextAlign.Start,
                        style = typography.bodyMedium,
                    )
                }
            }
        }
    }
}
