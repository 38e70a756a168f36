/*
 * Holds a log record with a message, string attributes and a level. A second constructor, which
 * LogSerializer calls, rebuilds the record from decoded fields. Bits 1, 2 and 4 of the seen mask
 * are the required message, attributes and logLevel, and bits 8 and 16 are the optional timestamp
 * and id. The companion's childSerializers supplies the map and enum serializers that
 * LogSerializer uses for elements 1 and 2 in both directions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package tracing.offline.model

import app.telemetry2.OpenTelemetryLogLevel
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import java.util.UUID

/**
 * A log record kept for offline tracing.
 */
@Serializable(with = LogSerializer::class)
internal data class LogEvent constructor(
    val message: String,
    val attributes: Map<String, String>,
    val logLevel: OpenTelemetryLogLevel,
    val timestamp: LocalDateTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
    override val id: String = UUID.randomUUID().toString()
) : TelemetryEvent {

    /**
     * Used by [LogSerializer]: each bit of [seen] marks a decoded field; missing optional fields get their defaults.
     */
    @OptIn(InternalSerializationApi::class)
    internal constructor(
        seen: Int,
        message: String?,
        attributes: Map<String, String>?,
        logLevel: OpenTelemetryLogLevel?,
        timestamp: LocalDateTime?,
        id: String?
    ) : this(
        kotlin.run {
            // All three required bits must be set: seen = 13 (message, logLevel, timestamp) lacks
            // bit 2, so attributes is reported missing.
            if ((seen and 7) != 7) {
                throwMissingFieldException(seen, 7, LogSerializer.descriptor)
            }
            message!!
        },
        attributes!!,
        logLevel!!,
        if ((seen and 8) == 0) Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) else timestamp!!,
        if ((seen and 16) == 0) UUID.randomUUID().toString() else id!!
    )

    /**
     * The text begins with Log, the last part of the serial name in LogSerializer, rather than the
     * class name.
     */
    override fun toString(): String =
        "Log(message=$message, attributes=$attributes, logLevel=$logLevel, timestamp=$timestamp, id=$id)"

    /**
     * LogSerializer reads entries 1 and 2 with !! and unchecked casts, so those entries must stay
     * non-null and keep these types.
     */
    internal companion object {
        // Serializers of the elements that need one of their own, by element index
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            LinkedHashMapSerializer(StringSerializer, StringSerializer),
            EnumSerializer(
                "technology.veltenor.cat.network.tracing.OpenTelemetryLogLevel",
                OpenTelemetryLogLevel.values()
            ),
            null,
            null
        )
    }
}
