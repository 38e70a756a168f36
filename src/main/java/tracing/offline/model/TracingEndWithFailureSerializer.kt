/*
 * Reads and writes ErrorSpanEvent as a four-element structure of name, errorMessage, timestamp and
 * id at indices 0 to 3. deserialize gathers elements in any order into nullable locals plus a bit
 * mask, then leaves validation and defaults to ErrorSpanEvent's second constructor. serialize
 * writes both strings unconditionally. It writes timestamp and id when defaults are encoded or
 * when the values differ from ones computed during the call.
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
internal object TracingEndWithFailureSerializer : GeneratedSerializer<ErrorSpanEvent> {
    override val descriptor: SerialDescriptor

    /**
     * The element order here sets the indices that deserialize, serialize and childSerializers
     * rely on. Only timestamp and id are flagged optional, matching the defaulted bits 4 and 8.
     */
    init {
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
            "technology.veltenor.cat.network.tracing.offline.model.Event.TracingEndWithFailure", this, 4
        )
        pluginGeneratedSerialDescriptor.addElement("name", false)
        pluginGeneratedSerialDescriptor.addElement("errorMessage", false)
        pluginGeneratedSerialDescriptor.addElement("timestamp", true)
        pluginGeneratedSerialDescriptor.addElement("id", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    /**
     * The index order must match the descriptor: two strings, an ISO 8601 date-time, then a
     * string.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer, StringSerializer, LocalDateTimeIso8601Serializer, StringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): ErrorSpanEvent {
        val serialDescriptor = descriptor
        val composite = decoder.beginStructure(serialDescriptor)
        var name: String? = null
        var errorMessage: String? = null
        var id: String? = null
        // Each decoded element sets bit 1 shl its index: name and errorMessage alone give 3, and
        // all four elements give 15.
        var seen = 0
        var decoding = true
        var localDateTime: LocalDateTime? = null
        while (decoding) {
            // Elements may come in any order. An index outside 0 to 3 throws
            // SerializationException.
            val index = composite.decodeElementIndex(serialDescriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    name = composite.decodeStringElement(serialDescriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    errorMessage = composite.decodeStringElement(serialDescriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    // If the element appears twice, the earlier timestamp is passed in as the
                    // previous value.
                    localDateTime = composite.decodeSerializableElement(
                        serialDescriptor, 2, LocalDateTimeIso8601Serializer, localDateTime
                    )
                    seen = seen or 4
                }
                3 -> {
                    id = composite.decodeStringElement(serialDescriptor, 3)
                    seen = seen or 8
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // The structure is closed first, so the decoder finishes the input before the constructor
        // checks the mask and possibly throws for a missing name or errorMessage.
        composite.endStructure(serialDescriptor)
        return ErrorSpanEvent(seen, name, errorMessage, localDateTime, id)
    }

    override fun serialize(encoder: Encoder, value: ErrorSpanEvent) {
        val serialDescriptor = descriptor
        val composite = encoder.beginStructure(serialDescriptor)
        composite.encodeStringElement(serialDescriptor, 0, value.name)
        composite.encodeStringElement(serialDescriptor, 1, value.errorMessage)
        // The timestamp is written when the format encodes defaults, or when it differs from the
        // current local time read here. An event stamped a moment before encoding is one such
        // case.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) ||
            value.timestamp != Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        ) {
            composite.encodeSerializableElement(serialDescriptor, 2, LocalDateTimeIso8601Serializer, value.timestamp)
        }
        // The id is compared with a new random UUID string and is written when the two differ or
        // when defaults are encoded.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 3) ||
            value.id != UUID.randomUUID().toString()
        ) {
            composite.encodeStringElement(serialDescriptor, 3, value.id)
        }
        composite.endStructure(serialDescriptor)
    }

    /**
     * ErrorSpanEvent is not generic, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
