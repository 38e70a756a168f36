package app.listitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.textfield.ItemColors
import app.textfield.ListItemData
import app.textfield.ListItemRenderer
import app.textfield.ListItemVisual

/** A list row's size: [Small] for a row with a leading visual (stacked texts), [Standard] otherwise. */
enum class ListItemSize {
    Small,
    Standard,
}

/** The scope a list row's trailing element ([ListItemTrailing]) is drawn in. */
class ListItemTrailingScope

/** The layouts of a list row ([app.screens2.WelviViaList.ListItemContent]). */
object ListItemMeasurePolicy {
    /**
     * The row: its body, then (as the last child, when present) the trailing element, which keeps
     * its own width at the end; both are centred vertically, the row taking at least the minimum
     * height it is given.
     */
    val Container: MeasurePolicy = MeasurePolicy { measurables, constraints ->
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val trailing = if (measurables.size > 1) measurables.last().measure(loose) else null
        val trailingWidth = trailing?.width ?: 0
        val bodyConstraints =
            if (constraints.hasBoundedWidth) loose.copy(maxWidth = (constraints.maxWidth - trailingWidth).coerceAtLeast(0))
            else loose
        val body = measurables.firstOrNull()?.measure(bodyConstraints)
        val width =
            if (constraints.hasBoundedWidth) constraints.maxWidth
            else ((body?.width ?: 0) + trailingWidth).coerceAtLeast(constraints.minWidth)
        val height = maxOf(constraints.minHeight, body?.height ?: 0, trailing?.height ?: 0)
            .coerceAtMost(if (constraints.hasBoundedHeight) constraints.maxHeight else Constraints.Infinity)
        layout(width, height) {
            body?.placeRelative(0, (height - body.height) / 2)
            trailing?.placeRelative(width - trailing.width, (height - trailing.height) / 2)
        }
    }

    /**
     * The stacked row: the leading visual (first child) at the top start, then the headline
     * (second) with the supporting text (third) under it, 16 dp after the visual.
     */
    val Stacked: MeasurePolicy = MeasurePolicy { measurables, constraints ->
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val gap = 16.dp.roundToPx()
        val icon = measurables.getOrNull(0)?.measure(loose)
        val textStart = (icon?.width ?: 0) + if (icon != null) gap else 0
        val textConstraints =
            if (constraints.hasBoundedWidth) loose.copy(maxWidth = (constraints.maxWidth - textStart).coerceAtLeast(0))
            else loose
        val headline = measurables.getOrNull(1)?.measure(textConstraints)
        val supporting = measurables.getOrNull(2)?.measure(textConstraints)
        val textHeight = (headline?.height ?: 0) + (supporting?.height ?: 0)
        val width =
            if (constraints.hasBoundedWidth) constraints.maxWidth
            else textStart + maxOf(headline?.width ?: 0, supporting?.width ?: 0)
        val height = maxOf(constraints.minHeight, icon?.height ?: 0, textHeight)
        layout(width, height) {
            icon?.placeRelative(0, 0)
            headline?.placeRelative(textStart, 0)
            supporting?.placeRelative(textStart, headline?.height ?: 0)
        }
    }
}

/** The row's leading visual ([ListItemData.supportVisual]) in the row's support-visual colour. */
@Composable
fun ListItemLeading(visual: ListItemVisual, item: ListItemData, colors: ItemColors) {
    val source = item.supportVisual ?: return
    val color = if (item.enabled) colors.supportVisualColor else colors.disabledSupportVisualColor
    visual.SupportVisualContent(source, item.enabled, Color(color.toULong()), item.contextPrefixTestTag)
}

/** The row's trailing element ([ListItemData.metaContent]: switch, check box, badge, icon ...). */
@Composable
fun ListItemTrailing(scope: ListItemTrailingScope, item: ListItemData, colors: ItemColors) {
    val meta = item.metaContent ?: return
    val renderer = remember { ListItemRenderer() }
    val color = if (item.enabled) colors.metaContentColor else colors.disabledMetaContentColor
    renderer.ListItemContent(meta, item.enabled, color, item.contextPrefixTestTag)
}
