// The plugin's descriptor and exception types are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.kola

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.serializer

/**
 * Converts KolaTariffConfig to and from a format, writing the currency as a string and both
 * instants through InstantIso8601Serializer, so they appear as ISO-8601 text.
 */
@OptIn(InternalSerializationApi::class)
public object KolaTariffConfigSerializer : GeneratedSerializer<KolaTariffConfig> {
    /**
     * All three elements are required (flag false); indexes 0, 1 and 2 follow the addElement order
     * and are used by serialize and deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.kitten.kola.models.KolaTariffConfig", KolaTariffConfigSerializer, 3).apply {
        addElement("currency", false)
        addElement("startsAt", false)
        addElement("endsAt", false)
    }
    /**
     * Serializers in element index order; both instants share the ISO-8601 serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(serializer<kotlin.String>(), InstantIso8601Serializer, InstantIso8601Serializer)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Writes all three elements unconditionally, so output always carries startsAt and endsAt.
     */
    override fun serialize(encoder: Encoder, value: KolaTariffConfig) {
        val output: CompositeEncoder = encoder.beginStructure(KolaTariffConfigSerializer.descriptor)
        output.encodeStringElement(KolaTariffConfigSerializer.descriptor, 0, value.currency)
        output.encodeSerializableElement(KolaTariffConfigSerializer.descriptor, 1, InstantIso8601Serializer, value.startsAt)
        output.encodeSerializableElement(KolaTariffConfigSerializer.descriptor, 2, InstantIso8601Serializer, value.endsAt)
        output.endStructure(KolaTariffConfigSerializer.descriptor)
    }

    /**
     * Collects elements in decoder order, marking currency, startsAt and endsAt as bits 1, 2 and
     * 4; an instant string the ISO-8601 serializer cannot parse fails inside
     * decodeSerializableElement.
     */
    override fun deserialize(decoder: Decoder): KolaTariffConfig {
        var bitMap: Int = 0
        val input: CompositeDecoder = decoder.beginStructure(KolaTariffConfigSerializer.descriptor)
        var value: String? = null
        var value2: Instant? = null
        var value3: Instant? = null
        var decodingValues: Boolean = true
        while (decodingValues) {
            val valueIndex: Int = input.decodeElementIndex(KolaTariffConfigSerializer.descriptor)
            when (valueIndex) {
                CompositeDecoder.DECODE_DONE -> {
                    decodingValues = false
                }
                0 -> {
                    bitMap = bitMap or 0x00000001
                    value = input.decodeStringElement(KolaTariffConfigSerializer.descriptor, 0)
                }
                1 -> {
                    bitMap = bitMap or 0x00000002
                    value2 = input.decodeSerializableElement(KolaTariffConfigSerializer.descriptor, 1, InstantIso8601Serializer, value2)
                }
                2 -> {
                    bitMap = bitMap or 0x00000004
                    value3 = input.decodeSerializableElement(KolaTariffConfigSerializer.descriptor, 2, InstantIso8601Serializer, value3)
                }
                else -> throw SerializationException("An unknown field for index $valueIndex")
            }
        }
        // The structure is closed before validation, so a missing field is reported only after the
        // whole object has been read.
        input.endStructure(KolaTariffConfigSerializer.descriptor)
        // Every field is required: input lacking endsAt leaves bitMap at 3, and 3 and 7 is 3, not
        // 7, so the exception names endsAt.
        if ((bitMap and 0x00000007) != 0x00000007) {
            throwMissingFieldException(bitMap, 0x00000007, KolaTariffConfigSerializer.descriptor)
        }
        // The mask check ensures all three locals were assigned before these assertions.
        return KolaTariffConfig(value!!, value2!!, value3!!)
    }
}
