/*
 * Reads and writes EndSpanEvent as a three-element structure of name, timestamp and id at indices
 * 0 to 2. deserialize loops over element indices in whatever order the decoder returns them,
 * filling nullable locals and a bit mask. It passes both to EndSpanEvent's second constructor,
 * which rejects a missing name and defaults the rest. serialize always writes name, and writes
 * timestamp and id only under the conditions below.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package tracing.offline.model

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
internal object TracingEndWithSuccessSerializer : GeneratedSerializer<EndSpanEvent> {
    override val descriptor: SerialDescriptor

    /**
     * These three addElement calls define indices 0 to 2. Name is required, and timestamp and id
     * are optional, as bits 2 and 4 of EndSpanEvent's mask expect.
     */
    init {
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
            "technology.veltenor.cat.network.tracing.offline.model.Event.TracingEndWithSuccess", this, 3
        )
        pluginGeneratedSerialDescriptor.addElement("name", false)
        pluginGeneratedSerialDescriptor.addElement("timestamp", true)
        pluginGeneratedSerialDescriptor.addElement("id", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    /**
     * The index order is the same as the descriptor: a string, an ISO 8601 date-time, then a
     * string.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, LocalDateTimeIso8601Serializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): EndSpanEvent {
        val serialDescriptor = descriptor
        val composite = decoder.beginStructure(serialDescriptor)
        var name: String? = null
        var id: String? = null
        var localDateTime: LocalDateTime? = null
        // Bits 1, 2 and 4 mark name, timestamp and id; an input that holds only name yields 1 and
        // keeps the defaults for the other two fields.
        var seen = 0
        var decoding = true
        while (decoding) {
            // Any element order is accepted. An index outside 0 to 2 throws SerializationException.
            val index = composite.decodeElementIndex(serialDescriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    name = composite.decodeStringElement(serialDescriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    localDateTime = composite.decodeSerializableElement(
                        serialDescriptor, 1, LocalDateTimeIso8601Serializer, localDateTime
                    )
                    seen = seen or 2
                }
                2 -> {
                    id = composite.decodeStringElement(serialDescriptor, 2)
                    seen = seen or 4
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // The structure is closed before the mask check, so validation sees every element that was
        // present.
        composite.endStructure(serialDescriptor)
        return EndSpanEvent(seen, name, localDateTime, id)
    }

    override fun serialize(encoder: Encoder, value: EndSpanEvent) {
        val serialDescriptor = descriptor
        val composite = encoder.beginStructure(serialDescriptor)
        composite.encodeStringElement(serialDescriptor, 0, value.name)
        // The timestamp is skipped only when the format omits defaults and the timestamp equals
        // the current local time read at this point.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) ||
            value.timestamp != Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        ) {
            composite.encodeSerializableElement(serialDescriptor, 1, LocalDateTimeIso8601Serializer, value.timestamp)
        }
        // The id is skipped only when defaults are omitted and the id equals the random UUID
        // string generated here.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) ||
            value.id != UUID.randomUUID().toString()
        ) {
            composite.encodeStringElement(serialDescriptor, 2, value.id)
        }
        composite.endStructure(serialDescriptor)
    }

    /**
     * EndSpanEvent has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
