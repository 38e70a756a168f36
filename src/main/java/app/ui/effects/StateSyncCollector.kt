package app.ui.effects

import app.input.PointerChange
import app.input.PointerEventReader
import app.input.PointerPass
import geometry.Offset
import gestures.DownEvents
import kotlin.jvm.internal.Ref

class StateSyncCollector(
    private val owner: ObstacleArea,
) : suspend (PointerEventReader) -> Unit {
    // Waits for a press, then for the touch slop, and reports the drag start with the offset past the slop.
    override suspend fun invoke(scope: PointerEventReader) {
        // Waits for the first press, passing false as the second argument, on the Main pass.
        val stateSync = DownEvents.awaitFirstDown(scope, false, PointerPass.Main)

        val velocity = Ref.LongRef()
        velocity.element = Offset.Zero

        var dragEvent: PointerChange?
        do {
            // Retries while the slop wait returns a change that is not consumed. It stops on a
            // consumed change or on null, where null means the gesture ended.
            dragEvent = TouchSlop.awaitTouchSlop(scope, stateSync.id, stateSync.type, MultiCaseLambda(velocity, 0))
        } while (dragEvent != null && !dragEvent.isConsumed())

        // No drag is reported when the pointer went up before passing the slop.
        if (dragEvent != null) {
            owner.dragEvents.trySend(
                StartDrag(
                    pointerId = stateSync.id,
                    position = Offset(velocity.element),
                )
            )
        }
    }
}
