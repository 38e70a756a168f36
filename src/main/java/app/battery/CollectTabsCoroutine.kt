/*
 * Watches the pager's current page as a snapshot flow and reports each new index with that item's
 * key until cancelled.
 */
package app.battery

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow

suspend fun collectTabs(
    controller: PagerState, onTabChanged: (index: Int, key: Any?) -> Unit,
    items: Array<TabsWithPagerItem>
) {
    snapshotFlow { controller.currentPage }.collect { index ->
        onTabChanged(index, items[index].key)
    }
}
