/*
 * Reads and writes LogEvent as a five-element structure of message, attributes, logLevel,
 * timestamp and id at indices 0 to 4. deserialize collects elements in whatever order the decoder
 * yields them and records each one in a bit mask. It hands the mask to LogEvent's second
 * constructor, which enforces the required fields and fills defaults. serialize always writes the
 * first three elements, and writes timestamp and id when the format asks for defaults or their
 * values differ from freshly computed ones. Both directions take the map and enum serializers from
 * LogEvent.childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package tracing.offline.model

import app.telemetry2.OpenTelemetryLogLevel
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import java.util.UUID

@OptIn(InternalSerializationApi::class)
internal object LogSerializer : GeneratedSerializer<LogEvent> {
    override val descriptor: SerialDescriptor

    /**
     * The order of the addElement calls fixes the indices that deserialize, serialize and
     * childSerializers use. The true flag marks timestamp and id optional, matching the defaulted
     * constructor bits 8 and 16.
     */
    init {
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
            "technology.veltenor.cat.network.tracing.offline.model.Event.Log", this, 5
        )
        pluginGeneratedSerialDescriptor.addElement("message", false)
        pluginGeneratedSerialDescriptor.addElement("attributes", false)
        pluginGeneratedSerialDescriptor.addElement("logLevel", false)
        pluginGeneratedSerialDescriptor.addElement("timestamp", true)
        pluginGeneratedSerialDescriptor.addElement("id", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    /**
     * The serializers are returned in element-index order; the !! throws NullPointerException if
     * either shared entry is null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = LogEvent.childSerializers
        return arrayOf(
            StringSerializer, serializers[1]!!, serializers[2]!!, LocalDateTimeIso8601Serializer, StringSerializer
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): LogEvent {
        val serialDescriptor = descriptor
        val composite = decoder.beginStructure(serialDescriptor)
        val serializers = LogEvent.childSerializers
        var message: String? = null
        var map: Map<String, String>? = null
        var openTelemetryLogLevel: OpenTelemetryLogLevel? = null
        var id: String? = null
        // Each decoded element sets bit 1 shl its index, so decoding all five elements gives 31.
        var seen = 0
        var decoding = true
        var localDateTime: LocalDateTime? = null
        while (decoding) {
            // Elements may arrive in any order. An index outside 0 to 4 throws
            // SerializationException.
            val index = composite.decodeElementIndex(serialDescriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    message = composite.decodeStringElement(serialDescriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // If the element appears twice, it is decoded with the earlier value passed in
                    // as the previous value.
                    map = composite.decodeSerializableElement(
                        serialDescriptor,
                        1,
                        serializers[1]!!,
                        map
                    ) as Map<String, String>
                    seen = seen or 2
                }
                2 -> {
                    openTelemetryLogLevel = composite.decodeSerializableElement(
                        serialDescriptor,
                        2,
                        serializers[2]!!,
                        openTelemetryLogLevel
                    ) as OpenTelemetryLogLevel
                    seen = seen or 4
                }
                3 -> {
                    localDateTime = composite.decodeSerializableElement(
                        serialDescriptor,
                        3,
                        LocalDateTimeIso8601Serializer,
                        localDateTime
                    )
                    seen = seen or 8
                }
                4 -> {
                    id = composite.decodeStringElement(serialDescriptor, 4)
                    seen = seen or 16
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // The structure is closed before the constructor runs, so a missing required field
        // surfaces as MissingFieldException only after the decoder has consumed the whole
        // structure.
        composite.endStructure(serialDescriptor)
        return LogEvent(seen, message, map, openTelemetryLogLevel, localDateTime, id)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: LogEvent) {
        val serialDescriptor = descriptor
        val composite = encoder.beginStructure(serialDescriptor)
        composite.encodeStringElement(serialDescriptor, 0, value.message)
        val serializers = LogEvent.childSerializers
        composite.encodeSerializableElement(
            serialDescriptor, 1, serializers[1] as KSerializer<Map<String, String>>, value.attributes
        )
        composite.encodeSerializableElement(
            serialDescriptor, 2, serializers[2] as KSerializer<OpenTelemetryLogLevel>, value.logLevel
        )
        // The timestamp is written when the format encodes defaults, or when it differs from the
        // current local time read here. For example, an event created a second earlier differs, so
        // its timestamp is written.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 3) ||
            value.timestamp != Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        ) {
            composite.encodeSerializableElement(serialDescriptor, 3, LocalDateTimeIso8601Serializer, value.timestamp)
        }
        // The id is compared with a newly generated random UUID string and is written when the two
        // differ or when defaults are encoded.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 4) ||
            value.id != UUID.randomUUID().toString()
        ) {
            composite.encodeStringElement(serialDescriptor, 4, value.id)
        }
        composite.endStructure(serialDescriptor)
    }

    /**
     * LogEvent has no type parameters, so there are no serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
