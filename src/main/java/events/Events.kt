package events

import kotlinx.coroutines.flow.MutableSharedFlow

/** Sends a one-shot event (a navigation, a close) to the screen that collects [events]. */
fun sendEvent(events: MutableSharedFlow<Unit>) {
    events.tryEmit(Unit)
}

/** A flow for one-shot events: one buffered slot, so sending never suspends. */
fun eventFlow(): MutableSharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 1)
