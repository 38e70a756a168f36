/*
 * Converts StartSpanEvent to and from any kotlinx.serialization format, written by hand in the
 * shape the serialization plugin generates. The descriptor built in init fixes four elements by
 * index, and deserialize, serialize and childSerializers all use those same indices. deserialize
 * records each decoded element as a bit in a mask and passes the mask and raw values to
 * StartSpanEvent's internal constructor, which checks the required name and fills the defaults.
 * serialize always writes name and writes each optional element according to the encoder's default
 * policy or its value.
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
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import java.util.UUID

/**
 * Serializer for StartSpanEvent (the stored "TracingStart" events). Only name is required; a missing vin stays
 * null, a missing timestamp or id is newly made.
 */
@OptIn(InternalSerializationApi::class)
internal object StartSpanSerializer : GeneratedSerializer<StartSpanEvent> {
    /**
     * Assigned exactly once in init, before any method can read it.
     */
    override val descriptor: SerialDescriptor

    init {
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
            "technology.veltenor.cat.network.tracing.offline.model.Event.TracingStart", this, 4
        )
        // Indices are 0 name, 1 vin, 2 timestamp, 3 id; the seen bits in StartSpanEvent follow this order.
        pluginGeneratedSerialDescriptor.addElement("name", false)
        // The true flag marks vin, timestamp and id as optional, so a decoder accepts input
        // without them; name alone is required.
        pluginGeneratedSerialDescriptor.addElement("vin", true)
        pluginGeneratedSerialDescriptor.addElement("timestamp", true)
        pluginGeneratedSerialDescriptor.addElement("id", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One serializer per element index, in descriptor order; only vin's serializer is
        // nullable.
        return arrayOf(StringSerializer, StringSerializer.nullable, LocalDateTimeIso8601Serializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): StartSpanEvent {
        val serialDescriptor = descriptor
        val composite = decoder.beginStructure(serialDescriptor)
        var name: String? = null
        var vin: String? = null
        var localDateTime: LocalDateTime? = null
        var id: String? = null
        // Bits: 1 name, 2 vin, 4 timestamp, 8 id.
        var seen = 0
        // Loops until the decoder reports DECODE_DONE; elements may arrive in any order, and a
        // repeated index overwrites the earlier value.
        var decoding = true
        while (decoding) {
            val index = composite.decodeElementIndex(serialDescriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    name = composite.decodeStringElement(serialDescriptor, 0)
                    // Example: input holding only name and id gives seen = 1 or 8 = 9, so the
                    // constructor keeps name and id, sets vin to null and stamps the current local
                    // time.
                    seen = seen or 1
                }
                1 -> {
                    // The nullable serializer lets an explicit null vin be read while still
                    // setting bit 2.
                    vin = composite.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer, vin)
                    seen = seen or 2
                }
                2 -> {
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
        composite.endStructure(serialDescriptor)
        // If name was absent (bit 1 clear), the constructor throws MissingFieldException here,
        // after endStructure has run.
        return StartSpanEvent(seen, name, vin, localDateTime, id)
    }

    override fun serialize(encoder: Encoder, value: StartSpanEvent) {
        val serialDescriptor = descriptor
        val composite = encoder.beginStructure(serialDescriptor)
        composite.encodeStringElement(serialDescriptor, 0, value.name)
        // A null vin is skipped unless the encoder asks for defaults, so a null vin and an absent
        // one decode alike.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || value.vin != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer, value.vin)
        }
        // The timestamp and id checks compare against values made at this moment, using the same
        // expressions the constructor uses for its defaults.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) ||
            value.timestamp != Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        ) {
            composite.encodeSerializableElement(serialDescriptor, 2, LocalDateTimeIso8601Serializer, value.timestamp)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 3) ||
            value.id != UUID.randomUUID().toString()
        ) {
            composite.encodeStringElement(serialDescriptor, 3, value.id)
        }
        composite.endStructure(serialDescriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        // StartSpanEvent has no type parameters, so there are no type-argument serializers.
        return EMPTY_SERIALIZER_ARRAY
    }
}
