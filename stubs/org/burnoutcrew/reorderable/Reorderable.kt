// Stand-in for the drag-to-reorder library for Compose lazy lists (org.burnoutcrew.reorderable), whose packages
// the registry serves only as metadata jars (no classes). It keeps the library's shape as the app's route editor
// calls it: a state over a LazyListState, a modifier on the list that follows the drag, a modifier on a row's handle
// that starts it, and the row that moves with the finger. While a row is dragged, onMove is called each time the
// dragged row's middle enters another row (if canDragOver allows it), and onDragEnd reports the start and end
// indices once the finger lifts. It does not scroll the list by itself when a row is dragged past its edge.
package org.burnoutcrew.reorderable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.zIndex

/** Where a row of the list is: its index and its key (null when the list gives its rows no keys). */
data class ItemPosition(val index: Int, val key: Any?)

/** Drag state of a reorderable lazy list: which row is dragged, how far it has moved from its slot. */
class ReorderableLazyListState(
    val listState: LazyListState,
    private val onMove: (ItemPosition, ItemPosition) -> Unit,
    private val canDragOver: ((ItemPosition, ItemPosition) -> Boolean)?,
    private val onDragEnd: ((Int, Int) -> Unit)?,
) {
    /** Index of the row being dragged, null when no drag is running. */
    var draggingItemIndex by mutableStateOf<Int?>(null)
        private set

    /** How far the dragged row is drawn from the slot it is laid out in, in pixels. */
    var draggingItemOffset by mutableFloatStateOf(0f)
        private set

    private var startIndex = -1
    private var pendingIndex: Int? = null
    private var pendingPointer: PointerId? = null

    /** A row's handle was pressed: the list's drag modifier takes this pointer over. */
    internal fun requestDrag(index: Int, pointer: PointerId) {
        pendingIndex = index
        pendingPointer = pointer
    }

    /** Starts the drag asked for by a handle, if it was asked for with this pointer. */
    internal fun claim(pointer: PointerId): Boolean {
        val index = pendingIndex
        pendingIndex = null
        if (index == null || pendingPointer != pointer) return false
        startIndex = index
        draggingItemIndex = index
        draggingItemOffset = 0f
        return true
    }

    private fun itemInfo(index: Int): LazyListItemInfo? =
        listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }

    /** Moves the dragged row by [delta] pixels and moves it past the row its middle now lies in. */
    internal fun dragBy(delta: Float) {
        val index = draggingItemIndex ?: return
        draggingItemOffset += delta
        val dragged = itemInfo(index) ?: return
        val top = dragged.offset + draggingItemOffset
        val middle = top + dragged.size / 2f
        val target = listState.layoutInfo.visibleItemsInfo.firstOrNull {
            it.index != index && middle >= it.offset && middle < it.offset + it.size
        } ?: return
        val from = ItemPosition(dragged.index, dragged.key)
        val to = ItemPosition(target.index, target.key)
        if (canDragOver?.invoke(to, from) == false) return
        onMove(from, to)
        // The dragged row now sits in the target's slot: keep it drawn where the finger holds it
        val newTop = if (target.index > index) target.offset + target.size - dragged.size else target.offset
        draggingItemOffset = top - newTop
        draggingItemIndex = target.index
    }

    /** Ends the running drag and reports where it started and where the row was left. */
    internal fun endDrag() {
        val end = draggingItemIndex ?: return
        draggingItemIndex = null
        draggingItemOffset = 0f
        onDragEnd?.invoke(startIndex, end)
    }
}

/** A reorderable list's state, remembered over [listState]. */
@Composable
fun rememberReorderableLazyListState(
    onMove: (ItemPosition, ItemPosition) -> Unit,
    listState: LazyListState = rememberLazyListState(),
    canDragOver: ((draggedOver: ItemPosition, dragging: ItemPosition) -> Boolean)? = null,
    onDragEnd: ((startIndex: Int, endIndex: Int) -> Unit)? = null,
): ReorderableLazyListState {
    val move by rememberUpdatedState(onMove)
    val over by rememberUpdatedState(canDragOver)
    val end by rememberUpdatedState(onDragEnd)
    return remember(listState) {
        ReorderableLazyListState(
            listState,
            onMove = { from, to -> move(from, to) },
            canDragOver = { a, b -> over?.invoke(a, b) ?: true },
            onDragEnd = { from, to -> end?.invoke(from, to) },
        )
    }
}

/**
 * The list's side of a drag: once a row's handle is pressed, follows that finger in the list's coordinates (which
 * do not move with the dragged row) and keeps its moves from scrolling the list, until it lifts.
 */
fun Modifier.reorderable(state: ReorderableLazyListState): Modifier = pointerInput(state) {
    awaitEachGesture {
        val down = awaitFirstDown(requireUnconsumed = false)
        if (!state.claim(down.id)) return@awaitEachGesture
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Initial)
            val change = event.changes.firstOrNull { it.id == down.id } ?: break
            if (!change.pressed) {
                change.consume()
                break
            }
            val delta = change.positionChange().y
            if (delta != 0f) state.dragBy(delta)
            change.consume()
        }
        state.endDrag()
    }
}

private val LocalReorderableIndex = compositionLocalOf<Int?> { null }

/** A row's drag handle: pressing it starts dragging the row it is in. */
fun Modifier.detectReorder(state: ReorderableLazyListState): Modifier = composed {
    val index by rememberUpdatedState(LocalReorderableIndex.current)
    pointerInput(state) {
        awaitEachGesture {
            val down = awaitFirstDown(requireUnconsumed = false)
            index?.let { state.requestDrag(it, down.id) }
        }
    }
}

/**
 * A row of a reorderable list: drawn above the others and moved with the finger while it is dragged; [content]
 * learns whether it is. The row is found by [index], else by its [key] among the laid-out rows.
 */
@Composable
fun ReorderableItem(
    reorderableState: ReorderableLazyListState,
    key: Any?,
    modifier: Modifier = Modifier,
    index: Int? = null,
    content: @Composable BoxScope.(isDragging: Boolean) -> Unit,
) {
    val rowIndex = index
        ?: reorderableState.listState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == key }?.index
    val isDragging = rowIndex != null && rowIndex == reorderableState.draggingItemIndex
    Box(
        modifier
            .zIndex(if (isDragging) 1f else 0f)
            .graphicsLayer { translationY = if (isDragging) reorderableState.draggingItemOffset else 0f }
    ) {
        CompositionLocalProvider(LocalReorderableIndex provides rowIndex) {
            content(isDragging)
        }
    }
}
