/*
 * All theme values come from the composition locals. Titles, captions and values use the primary
 * text colour, and sub-captions, descriptions and the disclaimer use the secondary one. Every
 * optional line is gated by its own show flag. Every tag starts with the caller's prefix, so two
 * groups drawn on one screen stay apart in tests.
 */
@file:JvmName("TariffConditionItem")
package app.tariff3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.LocalColors
import app.theme2.LocalTypography
import app.theme2.textPrimary
import app.theme2.textSecondary

/**
 * A condition group of the tariff list: its title (when shown), each condition's caption and value on one row with
 * its sub-caption and description under it (each when shown), then the group's disclaimer (when shown).
 * [topPadding] is the space above the group in dp; test tags start with [prefix].
 */
@Composable
fun TariffCondition(condition: TariffConditionGroup, prefix: String, topPadding: Float) {
    val typography = LocalTypography.current
    val colors = LocalColors.current
    // topPadding is a plain Float turned into dp here, so 24f becomes 24.dp above the group, while
    // the sides stay at 16dp.
    Column(Modifier.fillMaxWidth().padding(start = 16.dp, top = topPadding.dp, end = 16.dp)) {
        if (condition.showTitle) {
            Text(
                text = condition.title,
                modifier = Modifier.testTag(prefix + "tariff_condition_title"),
                style = typography.titleMedium,
                color = colors.textPrimary,
            )
        }
        // Each condition adds one row plus up to two lines under it. An empty list leaves only the
        // title and disclaimer. Every row reuses the same tags, so tests tell rows apart by index.
        condition.conditions.forEach { item ->
            Row(Modifier.fillMaxWidth().padding(top = 8.dp)) {
                // weight(1f) gives the caption all the width the value leaves. A long caption
                // wraps instead of pushing the value off the row.
                Text(
                    text = item.caption,
                    modifier = Modifier.weight(1f).testTag(prefix + "tariff_condition_caption"),
                    style = typography.bodyMedium,
                    color = colors.textPrimary,
                )
                // The value keeps its natural width, 8dp from the caption, with its text aligned
                // to the end.
                Text(
                    text = item.value,
                    modifier = Modifier.padding(start = 8.dp).testTag(prefix + "tariff_condition_value"),
                    style = typography.bodyMedium,
                    color = colors.textPrimary,
                    textAlign = TextAlign.End,
                )
            }
            // The sub-caption and description sit under the row with no top padding of their own,
            // so they stay close to the row they belong to.
            if (item.showSubCaption) {
                Text(
                    text = item.subCaption,
                    modifier = Modifier.testTag(prefix + "tariff_condition_subcaption"),
                    style = typography.bodySmall,
                    color = colors.textSecondary,
                )
            }
            if (item.showDescription) {
                Text(
                    text = item.description,
                    modifier = Modifier.testTag(prefix + "tariff_condition_description"),
                    style = typography.bodySmall,
                    color = colors.textSecondary,
                )
            }
        }
        // The disclaimer comes after all conditions, 8dp below the last one.
        if (condition.showDisclaimer) {
            Text(
                text = condition.disclaimer,
                modifier = Modifier.padding(top = 8.dp).testTag(prefix + "tariff_condition_disclaimer"),
                style = typography.bodySmall,
                color = colors.textSecondary,
            )
        }
    }
}
