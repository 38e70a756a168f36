package app.battery

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds
import app.pipeline.Config

/**
 * Shared Config built with 3 and null.
 */
val defaultConfig: Config = Config(3, null)

/**
 * Waits on the initial pass until every pointer is up and returns the first change.
 * Returns null when a pointer goes down, leaves the bounds, or the event gets consumed on the final pass.
 */
suspend fun awaitSettled(scope: AwaitPointerEventScope): PointerInputChange? {
    var event = scope.awaitPointerEvent(PointerEventPass.Initial)
    // Alternates an Initial-pass read with a Final-pass read until the gesture settles one way.
    while (true) {
        if (event.changes.all { it.changedToUp() }) {
            // Index 0 is safe only while an event always carries at least one change.
            return event.changes[0]
        }
        if (event.changes.any { it.changedToDown() || it.isOutOfBounds(scope.size, scope.extendedTouchPadding) }) {
            return null
        }
        // The Final pass shows whether a child consumed this same event; any consumption cancels.
        val consumeCheck = scope.awaitPointerEvent(PointerEventPass.Final)
        if (consumeCheck.changes.any { it.isConsumed }) {
            return null
        }
        event = scope.awaitPointerEvent(PointerEventPass.Initial)
    }
}
