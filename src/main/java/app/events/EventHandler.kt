package app.events

import app.action3.SuspendHandler
import app.flow3.ErrorResult
import app.overlay.error.OverlayCommonErrorData
import app.overlay.error.OverlayErrorState
import app.flow18.RenderEventSource

/**
 * Collector of overlay error states
 * Forwards each state to the render event source
 */
class EventHandler(
    private val source: RenderEventSource,
) : SuspendHandler<Any?, Unit> {
    /**
     * Handle incoming event from collector
     * Casts to overlay error state and processes
     */
    override suspend fun handle(event: Any?) {
        // The cast throws ClassCastException for any other event type or null, so only overlay
        // error states may reach this handler.
        val state = event as OverlayErrorState
        process(state)
    }

    /**
     * Forward state to source for distribution
     */
    suspend fun process(state: OverlayErrorState) {
        source.forwardEvents(state)
    }

    /** An error result goes to the render system as [submit] sends it. */
    suspend fun handle(error: ErrorResult) = submit(error)

    /** The climate screen reports its failed status loads the same way. */
    suspend fun report(error: ErrorResult) = submit(error)

    /** The climate card's state collector (app.climate4.StateEmitter) reports its failed loads the same way. */
    suspend fun handleError(error: ErrorResult) = submit(error)

    /** The ventilation screen's status collector reports its failed loads the same way. */
    suspend fun track(error: ErrorResult) = submit(error)

    /**
     * Submit an error to the render system
     * Wraps the error result in common error data
     */
    suspend fun submit(error: ErrorResult) {
        // Raw error results are wrapped so the source receives the same overlay error type as
        // forwarded states.
        source.forwardEvents(
            OverlayCommonErrorData(error),
        )
    }
}
