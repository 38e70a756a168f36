/*
 * Hands the item and its release position to the receiver's drag controller and suspends until the
 * spring-back ends.
 */
package app.ui.effects

import androidx.compose.ui.geometry.Offset

suspend fun ItemContent.dragGesture(
    gesture: CustomDriveAvailability,
    pos: Offset
) {
    dragController.runDrag(gesture, pos)
}
