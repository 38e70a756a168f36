/*
 * Fills a LazyListScope with one row per entry of items, and kind chooses both the content-type
 * lambda and the row renderer, either ListItemContent or ListLayoutBlock. Each renderer gets the
 * same list and onEvent, so row indices run from 0 to items.size - 1 over the list it reads.
 */
package app.ui.content

import androidx.compose.foundation.lazy.LazyListScope
import app.certstore.lambda.ContentTypeLambda
import app.events2.UiEvent
import app.batterycharging.ListLayoutBlock
import app.ui2.ItemLambda

class LazyListBuilder(
    private val kind: Int,
    private val items: List<Any?>,
    private val onEvent: (UiEvent) -> Unit,
) : LazyListScope.() -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                // Only kind 0 adds a header row ahead of the items, so 3 items give 4 rows with
                // the title first.
                scope.item { privorioAddTitleItem(this) }
                // The same list goes in as both items and allItems, so ListItemContent can check
                // the neighbours of the row it draws.
                scope.items(
                    count = items.size,
                    contentType = ContentTypeLambda(2, items),
                    itemContent = ListItemContent(items, onEvent, items, 0),
                )
            }
            1 -> {
                scope.items(
                    count = items.size,
                    contentType = ContentTypeLambda(4, items),
                    itemContent = ListItemContent(items, onEvent, items, 1),
                )
            }
            2 -> {
                scope.items(
                    count = items.size,
                    contentType = ContentTypeLambda(8, items),
                    itemContent = ListLayoutBlock(0, items, onEvent),
                )
            }
            3 -> {
                scope.items(
                    count = items.size,
                    contentType = ContentTypeLambda(14, items),
                    itemContent = ListLayoutBlock(4, items, onEvent),
                )
            }
            4 -> {
                scope.items(
                    count = items.size,
                    contentType = ItemLambda(8, items),
                    itemContent = ListItemContent(items, onEvent, items, 2),
                )
            }
            else -> {
                // Any kind above 4 or below 0 ends up here.
                scope.items(
                    count = items.size,
                    contentType = ItemLambda(13, items),
                    itemContent = ListLayoutBlock(9, items, onEvent),
                )
            }
        }
    }
}
