/*
 * Replays stored offline events through openTelemetry and then deletes them from the Room table.
 * Every row is first decoded into a model class chosen by its event type, and only then is each
 * event dispatched and removed.
 */
package app.storedevents

import event.storage.StoredEventMapper
import kotlinx.serialization.decodeFromString
import technology.veltenor.cat.network.tracing.offline.SendingStoredEventsWorker

suspend fun SendingStoredEventsWorker.sendStoredEvents()  {
    val mapper = StoredEventMapper.json
    (offlineEventRepository as OfflineEventStore).database.eventDao().getStoredEvents().map {
        // The payload is the JSON kept by sendEventInBackground, and each of the four event types
        // picks the class to decode it into.
        when (it.eventType) {
            app.telemetry2.EventType.Log -> { mapper.decodeFromString<app.telemetry2.LogEvent>(it.payload) }
            app.telemetry2.EventType.TracingEndWithFailure -> { mapper.decodeFromString<app.telemetry2.ErrorSpanEvent>(it.payload) }
            app.telemetry2.EventType.TracingEndWithSuccess -> { mapper.decodeFromString<app.telemetry2.EndSpanEvent>(it.payload) }
            app.telemetry2.EventType.TracingStart -> { mapper.decodeFromString<app.telemetry2.StartSpanEvent>(it.payload) }
        }
    }.forEach {
        // Deletion follows the dispatch, so if a telemetry call throws, that event and the ones
        // after it stay stored.
        when (it) {
            is app.telemetry2.LogEvent -> { openTelemetry.logEvent(it.id, it.message) }
            is app.telemetry2.StartSpanEvent -> { openTelemetry.startSpan(it.id, it.name, it.parentSpanName, it.attributes) }
            is app.telemetry2.EndSpanEvent -> { openTelemetry.endSpan(it.id, it.name, it.attributes) }
            is app.telemetry2.ErrorSpanEvent -> { openTelemetry.endSpanWithError(it.id, it.errorMessage, it.attributes) }
        }
// Delete event in case we could send it successfully.
        (offlineEventRepository as OfflineEventStore).database.eventDao().deleteEventById(it.id)
    }
}
