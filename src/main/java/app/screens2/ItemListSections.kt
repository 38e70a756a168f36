package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.theme2.SurfaceStyle

/**
 * A section of list rows: the items (row data, headers, labels) drawn one under the other by
 * [ItemListSection.RowList]. The callers' `dimmed` is the flag that RowList takes third (whether
 * a divider is drawn between the rows) and `topPadding` the spacing it takes fourth (the rows'
 * slot spacing), as DelegatingContent hands them on in that order.
 */
@Composable
fun ItemListSection(
    items: List<*>,
    modifier: Modifier = Modifier,
    dimmed: Boolean = true,
    topPadding: Float = SurfaceStyle.style.current.margin.value,
) {
    ItemListSection.RowList(items.filterNotNull(), modifier, dimmed, topPadding)
}

/** The same with the spacing given as a Dp, as the screens read it from their dimensions. */
@Composable
fun ItemListSection(items: List<*>, modifier: Modifier = Modifier, dimmed: Boolean = true, topPadding: Dp) {
    ItemListSection(items, modifier, dimmed, topPadding.value)
}
