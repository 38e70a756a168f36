/*
 * Fills a lazy list with one ListItemContent per row. Every row shares one SlotsUiModel built from
 * spacing, along with the divider flag and the full row list.
 */
package app.textfield

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.ui.screens2.ListItemContent

internal class LazyRowsContent(
    private val spacing: Float,
    private val rows: List<*>,
    private val showDivider: Boolean
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val slots = SlotsUiModel(spacing)
        lazyListScope.items(rows) { row ->
            ListItemContent(row, slots, showDivider, rows)
        }
    }
}
