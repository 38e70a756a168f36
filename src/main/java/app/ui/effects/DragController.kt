/*
 * Springs a dragged item's offset from where it was released back to zero and publishes which item
 * is moving through a Compose state. runDrag suspends until the animation ends or is cancelled.
 * That state is cleared afterwards so observers stop treating the item as dragged.
 */
package app.ui.effects

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.geometry.Offset

class DragController {
    /**
     * Passed to the spring as its stiffness, not used as a limit on the offset.
     */
    val maxOffset = 400f
    val animatable = Animatable(Offset.Zero, Offset.VectorConverter, null)
    val dragState: MutableState<CustomDriveAvailability?> = mutableStateOf(null, structuralEqualityPolicy())
    suspend fun runDrag(custom: CustomDriveAvailability, pos: Offset) {
        // Set before animating so observers see the item for the whole spring-back.
        dragState.value = custom
        try {
            animatable.snapTo(pos)
            animatable.animateTo(
                Offset.Zero,
                spring(stiffness = maxOffset, visibilityThreshold = Offset(0.5f, 0.5f))
            )
        } finally {
            // A newer drag that cancelled this one owns the state now and keeps it.
            if (dragState.value === custom) dragState.value = null
        }
    }
}
