/*
 * Lays out sheet contents in one of two forms, chosen by kind, from an untyped item list. Each
 * branch casts the items to the type it expects and builds one tappable row per item. Both
 * branches hand the tapped item back through the same onSelect callback, so the caller must pair
 * kind with matching items.
 */
package app.ui.compose3

import app.R
import app.battery.DismissHandler
import app.options.SelectableOption
import app.parking3.SortByItem
import app.screens2.HeaderText
import app.screens2.ItemListSection
import app.screens2.ListDivider
import app.ui9.OptionRow
import app.screens2.TitleText
import app.screens2.labelRes
import app.theme2.LocalDimensions as LocalDimens
import app.theme2.spacingLarge
import app.theme2.spacingMedium
import app.theme2.spacingSmall
import app.theme2.LocalTypography
import app.ui9.resourceTag
import app.wrapper2.ItemLabel
import app.textfield.ResourceIcon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import app.theme2.title

// Content of a modal bottom sheet: kind 0 lists sort items, any other kind lists selectable options.
class SheetContent(
    val kind: Int,
    val items: List<Any?>,
    val onSelect: (Any?) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: DismissHandler
    ) {
        val dimens = LocalDimens.current
        // Any non-zero kind takes this branch, and every item must then be a SelectableOption or
        // the cast below throws ClassCastException.
        if (this.kind != 0) {
            Column(modifier = Modifier.padding(top = dimens.spacingLarge, bottom = dimens.spacingLarge)) {
                HeaderText(
                    text = stringResource(2131887375),
                    style = LocalTypography.current.title,
                    modifier = Modifier.padding(
                        start = dimens.spacingLarge,
                        end = dimens.spacingLarge,
                        bottom = dimens.spacingSmall
                    ),
                )
                items.indices.forEach { k ->
                    val option = this@SheetContent.items[k] as SelectableOption
                    // labelRes(option) supplies one string resource id, used both for the visible
                    // text and for the resource tag.
                    OptionRow(
                        text = stringResource(labelRes(option)),
                        modifier = Modifier.resourceTag(labelRes(option)),
                        onClick = { onSelect(option) },
                        padding = dimens.spacingLarge,
                    )
                    // No divider after the last option
                    if (k != this@SheetContent.items.size - 1) {
                        ListDivider(modifier = Modifier.padding(horizontal = dimens.spacingLarge))
                    }
                }
            }
            // Returning here keeps the sort layout below from also being emitted.
            return
        }
        Column(modifier = Modifier.padding(top = dimens.spacingMedium, bottom = dimens.spacingLarge)) {
            TitleText(
                text = stringResource(2131887410),
                style = LocalTypography.current.title,
                modifier = Modifier
                    .padding(bottom = dimens.spacingMedium)
                    .padding(horizontal = dimens.screenPadding),
            )
            // Every item must be a SortByItem. Only the selected item gets the active sort icon,
            // and tapping any row passes that item to onSelect.
            ItemListSection(items.map { item ->
                val d = item as SortByItem
                ItemLabel(
                    text = d.text,
                    icon = if (d.isSelected) ResourceIcon(R.drawable.feature_sort_active) else null,
                    action = { onSelect(d) }
                )
            })
        }
    }
}
