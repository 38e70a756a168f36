/*
 * Holds the record of a span that ended with an error message. A second constructor, which
 * TracingEndWithFailureSerializer calls, rebuilds the record from decoded fields. In the seen
 * mask, bits 1 and 2 are the required name and errorMessage, and bits 4 and 8 are the optional
 * timestamp and id; each bit is 1 shl the element index.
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
 * Marks a traced operation that ended with a failure.
 */
@Serializable(with = TracingEndWithFailureSerializer::class)
internal data class ErrorSpanEvent constructor(
    val name: String,
    val errorMessage: String,
    val timestamp: LocalDateTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
    override val id: String = UUID.randomUUID().toString()
) : TelemetryEvent {

    /**
     * Used by [TracingEndWithFailureSerializer]: each bit of [seen] marks a decoded field; missing optional fields
     * get their defaults.
     */
    @OptIn(InternalSerializationApi::class)
    internal constructor(
        seen: Int,
        name: String?,
        errorMessage: String?,
        timestamp: LocalDateTime?,
        id: String?
    ) : this(
        kotlin.run {
            // Mask 3 checks both required bits at once: seen = 13 lacks bit 2, so errorMessage is
            // reported missing. The later !! on name and errorMessage are reached only when this
            // check passes.
            if ((seen and 3) != 3) {
                throwMissingFieldException(seen, 3, TracingEndWithFailureSerializer.descriptor)
            }
            name!!
        },
        errorMessage!!,
        if ((seen and 4) == 0) Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) else timestamp!!,
        if ((seen and 8) == 0) UUID.randomUUID().toString() else id!!
    )

    override fun toString(): String =
        "TracingEndWithFailure(name=$name, errorMessage=$errorMessage, timestamp=$timestamp, id=$id)"
}
