package app.ui.effects

/**
 * Both items are reported to onDrag before the list scrolls, so listeners see the move first.
 */
suspend fun OffsetDragController.dragStart(
    draggedItem: Any?,
    targetItem: b0.s_2
) {
    onDrag(
        CustomDriveAvailability(keyOf(draggedItem), sizeOf(draggedItem)),
        CustomDriveAvailability(keyOf(targetItem), sizeOf(targetItem))
    )
    // Scroll back to the current first visible item so the list keeps its position after the move
    val listState = animationState
    listState.b(W.n0.Default, b0.w_2(listState, listState.h(), listState.i(), null))
}
