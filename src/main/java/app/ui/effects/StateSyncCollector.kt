package app.ui.effects

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

class StateSyncCollector(
    private val owner: ItemContent,
) {
    // Waits for a press, then for the touch slop, and reports the drag start with the offset past the slop.
    // Awaiting pointer events is restricted to code whose receiver is the event scope.
    suspend fun AwaitPointerEventScope.collect() {
        // Waits for the first press, passing false as the second argument, on the Main pass.
        val stateSync = awaitFirstDown(false, PointerEventPass.Main)

        val velocity = Ref.ObjectRef<Offset>()
        velocity.element = Offset.Zero

        var dragEvent: PointerInputChange?
        do {
            // Retries while the slop wait returns a change that is not consumed. It stops on a
            // consumed change or on null, where null means the gesture ended.
            dragEvent = awaitTouchSlopOrCancellation(stateSync.id, MultiCaseLambda(0, velocity) as (PointerInputChange, Offset) -> Unit)
        } while (dragEvent != null && !dragEvent.isConsumed)

        // No drag is reported when the pointer went up before passing the slop.
        if (dragEvent != null) {
            owner.dragEvents.trySend(
                StartDrag(
                    pointerId = stateSync.id,
                    position = velocity.element,
                )
            )
        }
    }
}
