/*
 * Identifies an event topic by user, vin, type, domain and optional group.
 */
package app.events8

data class AsyncEventTopic(
    val userId: String,
    val vin: String,
    val eventType: EventType,
    val domain: String,
    val group: String?
)
