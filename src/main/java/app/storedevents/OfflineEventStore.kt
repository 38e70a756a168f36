package app.storedevents

import android.content.Context
import androidx.room.Room
import event.storage.EventEntity
import eventtypes.EventType
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer
import technology.veltenor.cat.network.tracing.offline.database.EventDatabase
import tracing.offline.model.TelemetryEvent

internal class OfflineEventStore (
    context: Context,
) : OfflineEventRepository {

    /**
     * Destructive fallback means a schema change without a migration drops every stored event
     * instead of failing to open.
     */
    val database = Room.databaseBuilder(
        context = context,
        name = "event-database",
        klass = EventDatabase::class.java,
    ).fallbackToDestructiveMigration()
        .build()

    override val batchSize: Int = 500

    /**
     * Keeps the event as the JSON that its own serializer writes (the form the sender decodes), under the event type
     * that its serial name ends in, with the time it happened (its local date-time) and the time it was kept.
     */
    override suspend fun sendEventInBackground(event: TelemetryEvent) {
        val serializer = serializer(event.javaClass)
        val payload = Json.encodeToJsonElement(serializer, event).jsonObject
        val now = System.currentTimeMillis()
        val happened = payload["timestamp"]?.jsonPrimitive?.content?.let {
            LocalDateTime.parse(it).toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()
        }
        val type = EventType.valueOf(serializer.descriptor.serialName.substringAfterLast('.'))
        database.eventDao().insertEvent(EventEntity(event.id, type, payload.toString(), happened ?: now, now))
    }

    override suspend fun getOfflineEvents(): List<EventEntity> = database.eventDao().getStoredEvents().take(batchSize)

    override suspend fun removeOfflineEvent(id: String) = database.eventDao().deleteEventById(id)
}
