package app.ui.effects

suspend fun OffsetDragController.dragGesture(
    gesture: CustomDriveAvailability,
    pos: L0.c_2
) {
    // The gesture is handled by dragController, which suspends until its animation finishes.
    dragController.runDrag(gesture, pos)
}
