package app.flow18

import app.battery.MessageSupplier
import app.collect.FlowUtils
import app.overlay.error.OverlayErrorDataWithCallback
import app.overlay.error.OverlayErrorState
import app.poi.SwitchedFlow

/**
 * Render event bus that forwards overlay error states to collectors
 * via the OverlayErrorDataWithCallback mechanism.
 */
class RenderEventSource {

    // Shared flow for all events
    val events = FlowUtils.mutableSharedFlow<Any>(replay = 0)

    // Public flow exposed to collectors
    val eventFlow = SwitchedFlow(events, 13)

    /**
     * Forward an OverlayErrorState to the active flow.
     * This is a suspendable function and must be called from a coroutine.
     */
    suspend fun forwardEvents(value: app.overlay.error.OverlayErrorState) {
        // Signal emitted when the event has been consumed
        val consent = FlowUtils.mutableSharedFlow<String>(replay = 1)

        // The replay of 1 on consent keeps a signal sent before the wait below begins, so an early
        // consume cannot be lost.
        val x =
            app.overlay.error.OverlayErrorDataWithCallback(
                overlayErrorData = value,
                callback = { MessageSupplier(consent, 21)() }
            )

        // With replay 0 the event goes only to collectors active now; the call then waits until
        // one of them consumes it.
        events.emit(x)

        // Suspend until the consumer signals
        FlowUtils.first(consent)
    }
}
