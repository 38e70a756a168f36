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
 * Converts KolaCurrency to and from a format as a structure of three required string elements,
 * isoCode, name and symbol, at indexes 0, 1 and 2.
 */
@OptIn(InternalSerializationApi::class)
public object KolaCurrencySerializer : GeneratedSerializer<KolaCurrency> {
    /**
     * The count 3 must match the addElement calls, and every flag is false, so a missing element
     * fails decoding rather than taking a default.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.kitten.kola.models.KolaCurrency", KolaCurrencySerializer, 3).apply {
        addElement("isoCode", false)
        addElement("name", false)
        addElement("symbol", false)
    }
    /**
     * One string serializer per element, in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = serializer<kotlin.String>()
        return arrayOf(stringSerializer, stringSerializer, stringSerializer)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Writes all three strings unconditionally, in index order.
     */
    override fun serialize(encoder: Encoder, value: KolaCurrency) {
        val output: CompositeEncoder = encoder.beginStructure(KolaCurrencySerializer.descriptor)
        output.encodeStringElement(KolaCurrencySerializer.descriptor, 0, value.isoCode)
        output.encodeStringElement(KolaCurrencySerializer.descriptor, 1, value.name)
        output.encodeStringElement(KolaCurrencySerializer.descriptor, 2, value.symbol)
        output.endStructure(KolaCurrencySerializer.descriptor)
    }

    /**
     * Loops until DECODE_DONE, setting bit 1, 2 or 4 in bitMap for each index read; a repeated key
     * overwrites the earlier string, and any index outside 0..2 throws.
     */
    override fun deserialize(decoder: Decoder): KolaCurrency {
        var bitMap: Int = 0
        val input: CompositeDecoder = decoder.beginStructure(KolaCurrencySerializer.descriptor)
        var value: String? = null
        var value2: String? = null
        var value3: String? = null
        var decodingValues: Boolean = true
        while (decodingValues) {
            val valueIndex: Int = input.decodeElementIndex(KolaCurrencySerializer.descriptor)
            when (valueIndex) {
                CompositeDecoder.DECODE_DONE -> {
                    decodingValues = false
                }
                0 -> {
                    bitMap = bitMap or 0x00000001
                    value = input.decodeStringElement(KolaCurrencySerializer.descriptor, 0)
                }
                1 -> {
                    bitMap = bitMap or 0x00000002
                    value2 = input.decodeStringElement(KolaCurrencySerializer.descriptor, 1)
                }
                2 -> {
                    bitMap = bitMap or 0x00000004
                    value3 = input.decodeStringElement(KolaCurrencySerializer.descriptor, 2)
                }
                else -> throw SerializationException("An unknown field for index $valueIndex")
            }
        }
        // The structure is closed before the required-field check, so the decoder finishes reading
        // this object first.
        input.endStructure(KolaCurrencySerializer.descriptor)
        // Mask 7 needs all three bits; for example, input with isoCode and symbol gives bitMap 5,
        // and 5 and 7 is 5, so name is reported missing.
        if ((bitMap and 0x00000007) != 0x00000007) {
            throwMissingFieldException(bitMap, 0x00000007, KolaCurrencySerializer.descriptor)
        }
        // Arguments follow element order, and the mask check ensures each was assigned before the
        // assertions.
        return KolaCurrency(value!!, value2!!, value3!!)
    }
}
