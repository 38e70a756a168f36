package app.actions

import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

/**
 * Content of the lazy row that shows one image per list entry.
 */
class LazyRowContent(
    val items: List<Uri>,
    val onItemClick: MutableState<Int>,
    val selectedIndex: Int,
) : (LazyListScope) -> Unit {

    /**
     * One item is created per uri, with indexes 0 to size - 1. An empty list adds no items.
     */
    override fun invoke(scope: LazyListScope) {
        // A single content object is shared by every item, and each call passes only the index.
        val itemContent = LazyItemContent(items, onItemClick, selectedIndex)
        scope.items(items.size) { index -> itemContent(this, index) }
    }
}
