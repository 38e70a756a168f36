/*
 * Holds the record of a span that ended without error. A second constructor, which
 * TracingEndWithSuccessSerializer calls, rebuilds the record from decoded fields. In its seen
 * mask, bit 1 is name, bit 2 is timestamp and bit 4 is id, matching that serializer's element
 * indices 0 to 2. Optional fields that were not decoded get the same defaults as the primary
 * constructor.
 */
package tracing.offline.model

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import java.util.UUID

/**
 * Marks a traced operation that ended successfully.
 */
@Serializable(with = TracingEndWithSuccessSerializer::class)
internal data class EndSpanEvent constructor(
    val name: String,
    val timestamp: LocalDateTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
    override val id: String = UUID.randomUUID().toString()
) : TelemetryEvent {

    /**
     * Used by [TracingEndWithSuccessSerializer]: each bit of [seen] marks a decoded field; missing optional fields
     * get their defaults.
     */
    @OptIn(InternalSerializationApi::class)
    internal constructor(
        seen: Int,
        name: String?,
        timestamp: LocalDateTime?,
        id: String?
    ) : this(
        kotlin.run {
            // Name is required: seen = 6 fails this test and the exception reports name as
            // missing, while seen = 1 passes and timestamp and id get defaults.
            if ((seen and 1) != 1) {
                throwMissingFieldException(seen, 1, TracingEndWithSuccessSerializer.descriptor)
            }
            name!!
        },
        if ((seen and 2) == 0) Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) else timestamp!!,
        if ((seen and 4) == 0) UUID.randomUUID().toString() else id!!
    )

    override fun toString(): String =
        "TracingEndWithSuccess(name=$name, timestamp=$timestamp, id=$id)"
}
