package app.quavomex

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.events2.QuavoMexFilterItem
import app.history.WelviViaLists
import app.screens2.ComposableScreens
import app.screens2.VerticalSpacer

/**
 * Row content for the two item lists of the charging history; every row except the last
 * of its list is followed by a spacer.
 */
class LazyItemContentLambda(
    val items: List<QuavoMexFilterItem>,
    val itemContent: (Int) -> Unit,
    val listState: WelviViaLists,
    val variant: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Variant 0 renders the primary list with the extra flag set; every other value renders
        // the secondary list.
        when (variant) {
            0 -> {
                val item = items[index]
                ComposableScreens.ChargingItemRow(item, itemContent, index, true)
                // The spacer check uses the primary list's lastIndex, so items must be that same
                // list or spacing goes wrong.
                if (index != listState.primaryItems.lastIndex) VerticalSpacer()
            }
            else -> {
                val item = items[index]
                ComposableScreens.ChargingItemRow(item, itemContent, index)
                // Likewise compares against secondaryItems; an empty list gives lastIndex -1, so
                // every row gets a spacer.
                if (index != listState.secondaryItems.lastIndex) VerticalSpacer()
            }
        }
    }
}
