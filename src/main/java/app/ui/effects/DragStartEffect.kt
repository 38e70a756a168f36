package app.ui.effects

import androidx.compose.foundation.lazy.LazyListItemInfo

/**
 * Both items are reported to onDrag before the list scrolls, so listeners see the move first.
 */
suspend fun ItemContent.dragStart(
    draggedItem: Any?,
    targetItem: LazyListItemInfo
) {
    onDrag(
        CustomDriveAvailability(keyOf(draggedItem), sizeOf(draggedItem)),
        CustomDriveAvailability(keyOf(targetItem), sizeOf(targetItem))
    )
    // Scroll back to the current first visible item so the list keeps its position after the move
    val listState = animationState
    listState.scrollToItem(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset)
}
