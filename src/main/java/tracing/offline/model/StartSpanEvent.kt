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
 * Marks the start of a traced operation, kept while it cannot be sent; [vin] is the vehicle the span is about, if any.
 */
@Serializable(with = StartSpanSerializer::class)
internal data class StartSpanEvent constructor(
    val name: String,
    val vin: String? = null,
    val timestamp: LocalDateTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
    override val id: String = UUID.randomUUID().toString()
) : TelemetryEvent {

    /**
     * Used by [StartSpanSerializer]: each bit of [seen] marks a decoded field; missing optional fields get their
     * defaults.
     */
    @OptIn(InternalSerializationApi::class)
    internal constructor(
        seen: Int,
        name: String?,
        vin: String?,
        timestamp: LocalDateTime?,
        id: String?
    ) : this(
        kotlin.run {
            // Only bit 1 (name) is required.
            if ((seen and 1) != 1) {
                throwMissingFieldException(seen, 1, StartSpanSerializer.descriptor)
            }
            name!!
        },
        if ((seen and 2) == 0) null else vin,
        if ((seen and 4) == 0) Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) else timestamp!!,
        if ((seen and 8) == 0) UUID.randomUUID().toString() else id!!
    )

    override fun toString(): String =
        "TracingStart(name=$name, vin=$vin, timestamp=$timestamp, id=$id)"
}
