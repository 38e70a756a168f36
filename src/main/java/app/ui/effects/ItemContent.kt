package app.ui.effects

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlin.math.absoluteValue
import kotlin.math.min
import kotlin.math.sign

/**
 * State of a reorderable lazy list: the list's scroll state, the drag starts that the items'
 * pointer input reports, the auto-scroll that runs while the dragged item is past an edge of the
 * viewport, and the spring that brings a cancelled drag back.
 */
class ItemContent(
    val animationState: LazyListState,
    // The most the auto-scroll moves the list in one frame, in pixels.
    val initialVelocity: Float,
    private val onMove: (CustomDriveAvailability, CustomDriveAvailability) -> Unit,
    val dragController: DragController = DragController(),
) {
    // Drag starts reported by the items' pointer input.
    val dragEvents = Channel<StartDrag>()

    // Scroll amounts of the running auto-scroll, one a frame.
    val updates = Channel<Float>()

    // The running auto-scroll, if any.
    var job: Job? = null

    // The dragged item as laid out when the drag started, and how far it has been dragged since.
    var draggingItem: LazyListItemInfo? = null
    var draggingDelta: Float = 0f

    fun keyOf(item: Any?): Int = (item as LazyListItemInfo).index

    fun sizeOf(item: Any?): Any = (item as LazyListItemInfo).key

    suspend fun onDrag(from: CustomDriveAvailability, to: CustomDriveAvailability) {
        onMove(from, to)
    }

    /**
     * Auto-scroll amount for a frame [time] ms after the scroll started: grows with how far the
     * dragged item stands out of the viewport and eases in over the first 1.5 s.
     */
    fun valueAt(time: Long, maxScroll: Float): Float {
        val item = draggingItem ?: return 0f
        val start = item.offset + draggingDelta
        val end = start + item.size
        val layout = animationState.layoutInfo
        val outOfBounds = when {
            draggingDelta > 0 -> (end - layout.viewportEndOffset).coerceAtLeast(0f)
            draggingDelta < 0 -> (start - layout.viewportStartOffset).coerceAtMost(0f)
            else -> 0f
        }
        if (outOfBounds == 0f) return 0f
        val outRatio = min(1f, outOfBounds.absoluteValue / (end - start))
        val outEased = 1 - (1 - outRatio) * (1 - outRatio) * (1 - outRatio) * (1 - outRatio)
        val timeRatio = if (time > 1500) 1f else time.toFloat() / 1500
        val scroll = sign(outOfBounds) * maxScroll * outEased * timeRatio * timeRatio * timeRatio * timeRatio * timeRatio
        return if (scroll == 0f) sign(outOfBounds) else scroll
    }
}
