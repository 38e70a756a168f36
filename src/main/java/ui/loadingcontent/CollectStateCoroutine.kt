package ui.loadingcontent

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope

// Consumes every pointer event in the initial pass, forever
suspend fun collectState(source: PointerInputScope) {
    source.awaitPointerEventScope {
        while (true) {
            // The Initial pass reaches this before children, so consuming here stops descendants
            // acting on events. The loop ends only on cancellation.
            val event = awaitPointerEvent(PointerEventPass.Initial)
            for (change in event.changes) {
                change.consume()
            }
        }
    }
}
