package app.storedevents

import event.storage.EventEntity
import tracing.offline.model.TelemetryEvent

/**
 * Keeps the telemetry events that could not be sent while offline, until a sending run takes them.
 */
internal interface OfflineEventRepository {
    /** How many kept events one sending run takes at most. */
    val batchSize: Int

    /** Keeps one event for a later sending run. */
    suspend fun sendEventInBackground(event: TelemetryEvent)

    /** The kept events, at most [batchSize] of them. */
    suspend fun getOfflineEvents(): List<EventEntity>

    /** Forgets a kept event once it has been sent. */
    suspend fun removeOfflineEvent(id: String)
}
