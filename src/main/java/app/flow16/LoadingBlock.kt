package app.flow16

import app.events6.EventEmitter
import app.flow3.Loading
import app.flow3.UiEvent
import app.dashboard2.LoadingState

/**
 * Emits a loading state for [key] on [Loading] events and lets [source] emit its event otherwise.
 */
class LoadingBlock(private val source: EventEmitter, private val key: String?) : suspend (UiEvent<*>) -> Unit {
    override suspend operator fun invoke(event: UiEvent<*>) {
        // Only Loading events produce a loading state here; every other event goes to the source's
        // own emitEvent.
        if (event is Loading) {
            this.source.eventFlow.emit(LoadingState(key, true))
        } else source.emitEvent()
    }
}
