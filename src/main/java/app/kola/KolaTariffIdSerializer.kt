// The plugin's descriptor and exception types are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.kola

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
 * Converts KolaTariffId to and from a format as a structure with one required string element, id,
 * at index 0.
 */
@OptIn(InternalSerializationApi::class)
public object KolaTariffIdSerializer : GeneratedSerializer<KolaTariffId> {
    /**
     * The count 1 must match the single addElement call; the false flag makes id required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.kitten.kola.models.KolaTariffId", KolaTariffIdSerializer, 1).apply {
        addElement("id", false)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(serializer<kotlin.String>())

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Writes the id as element 0 inside its own structure.
     */
    override fun serialize(encoder: Encoder, value: KolaTariffId) {
        val output: CompositeEncoder = encoder.beginStructure(KolaTariffIdSerializer.descriptor)
        output.encodeStringElement(KolaTariffIdSerializer.descriptor, 0, value.id)
        output.endStructure(KolaTariffIdSerializer.descriptor)
    }

    /**
     * Reads until DECODE_DONE, setting bit 1 when id arrives; a repeated id key keeps the last
     * value and any other index throws.
     */
    override fun deserialize(decoder: Decoder): KolaTariffId {
        var bitMap: Int = 0
        val input: CompositeDecoder = decoder.beginStructure(KolaTariffIdSerializer.descriptor)
        var value: String? = null
        var decodingValues: Boolean = true
        while (decodingValues) {
            val valueIndex: Int = input.decodeElementIndex(KolaTariffIdSerializer.descriptor)
            when (valueIndex) {
                CompositeDecoder.DECODE_DONE -> {
                    decodingValues = false
                }
                0 -> {
                    bitMap = bitMap or 0x00000001
                    value = input.decodeStringElement(KolaTariffIdSerializer.descriptor, 0)
                }
                else -> throw SerializationException("An unknown field for index $valueIndex")
            }
        }
        // Closing the structure before the check lets the decoder consume the rest of the object
        // first.
        input.endStructure(KolaTariffIdSerializer.descriptor)
        // Mask 1 is the id bit alone: an empty object leaves bitMap at 0, and 0 and 1 is 0, so the
        // exception names id as missing.
        if ((bitMap and 0x00000001) != 0x00000001) {
            throwMissingFieldException(bitMap, 0x00000001, KolaTariffIdSerializer.descriptor)
        }
        // Reached only when bit 1 is set, so value was assigned.
        return KolaTariffId(value!!)
    }
}
