package app.telemetry2

import event.storage.EventEntity
import tracing.offline.model.TelemetryEvent

/**
 * Hands telemetry events on to the telemetry backend: one event as it happens, or the events kept while offline.
 */
internal interface EventSender {
    /** Hands one event on; one that can't be sent now is kept. */
    fun dispatch(event: TelemetryEvent)

    /** Sends events that were kept while offline. */
    suspend fun sendEvents(events: List<EventEntity>)
}
