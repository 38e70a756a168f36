package app.ui.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.screens2.ListDivider
import app.screens2.StyledText
import app.textfield.ListHeaderData
import app.textfield.ListItemData
import app.textfield.SlotsUiModel
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.theme2.textPrimary

/**
 * One row of a list section (ItemListSection's rows): a header ([ListHeaderData]) as a label, an
 * item ([ListItemData]) as its primary and secondary text, tappable when it has an onClick and is
 * enabled. Rows sit [SlotsUiModel.spacing] dp from the edges; with [showDivider] a line follows
 * every row but the last of [rows]. Other kinds of row draw nothing.
 */
@Composable
fun ListItemContent(row: Any?, slots: SlotsUiModel, showDivider: Boolean, rows: List<*>) {
    val inset = Modifier.fillMaxWidth().padding(horizontal = slots.spacing.dp, vertical = (slots.spacing / 2).dp)
    when (row) {
        is ListHeaderData -> {
            val tagged = if (row.testTag != null) inset.testTag(row.testTag) else inset
            StyledText(text = row.text, modifier = tagged, style = row.style ?: LocalTypography.current.labelMedium)
        }
        is ListItemData -> {
            val colors = row.colors
            val clickable = if (row.onClick != null) Modifier.clickable(enabled = row.enabled, onClick = row.onClick) else Modifier
            Column(modifier = clickable.then(inset)) {
                val primaryTag = if (row.primaryTextTestTag != null) Modifier.testTag(row.primaryTextTestTag) else Modifier
                StyledText(
                    text = row.primaryText,
                    modifier = primaryTag,
                    color = colors?.let { Color((if (row.enabled) it.primaryColor else it.disabledPrimaryColor).toULong()) }
                        ?: LocalSemanticColors.current.textPrimary,
                    style = LocalTypography.current.bodyLarge,
                )
                if (row.secondaryText != null) {
                    val secondaryTag = if (row.secondaryTextTestTag != null) Modifier.testTag(row.secondaryTextTestTag) else Modifier
                    StyledText(
                        text = row.secondaryText,
                        modifier = secondaryTag,
                        color = colors?.let { Color((if (row.enabled) it.secondaryColor else it.disabledSecondaryColor).toULong()) }
                            ?: LocalSemanticColors.current.onSurfaceVariant,
                        style = LocalTypography.current.bodyMedium,
                    )
                }
            }
        }
    }
    if (showDivider && row !== rows.lastOrNull()) {
        ListDivider(Modifier.padding(horizontal = slots.spacing.dp))
    }
}
