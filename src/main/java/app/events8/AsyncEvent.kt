/*
 * Immutable envelope pairing covariant typed data with trace, timestamp, producer and name
 * metadata.
 */
package app.events8

import java.time.OffsetDateTime

data class AsyncEvent<out T>(
    val traceId: String,
    val timestamp: OffsetDateTime,
    val producer: String,
    val name: String,
    val data: T
)
