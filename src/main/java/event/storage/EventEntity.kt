package event.storage

import eventtypes.EventType

/**
 * A stored event with its type, payload and timestamps.
 */
internal data class EventEntity(
    val id: String,
    val eventType: EventType,
    val payload: String,
    val timestamp: Long,
    val toadStamp: Long
)
