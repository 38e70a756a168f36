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

/**
 * Converts KolaTariffsResponse to and from a format as one required element, tariffs, whose
 * entries are handled by the list serializer from KolaTariffsResponse.serializers.
 */
@OptIn(InternalSerializationApi::class)
public object KolaTariffsResponseSerializer : GeneratedSerializer<KolaTariffsResponse> {
    /**
     * The count 1 must match the single addElement call; the false flag makes tariffs required,
     * though an empty list is still accepted.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.kitten.kola.models.KolaTariffsResponse", KolaTariffsResponseSerializer, 1).apply {
        addElement("tariffs", false)
    }
    /**
     * Index 0 of KolaTariffsResponse.serializers must be non-null or this assertion throws.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(KolaTariffsResponse.serializers[0]!!)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Writes the whole list as element 0; the cast is unchecked, so that serializers entry must
     * stay a List<KolaTariff> serializer.
     */
    override fun serialize(encoder: Encoder, value: KolaTariffsResponse) {
        val output: CompositeEncoder = encoder.beginStructure(KolaTariffsResponseSerializer.descriptor)
        output.encodeSerializableElement(KolaTariffsResponseSerializer.descriptor, 0, KolaTariffsResponse.serializers[0] as KSerializer<List<KolaTariff>>, value.tariffs)
        output.endStructure(KolaTariffsResponseSerializer.descriptor)
    }

    /**
     * Reads until DECODE_DONE, setting bit 1 when tariffs arrives; any other index throws a
     * SerializationException.
     */
    override fun deserialize(decoder: Decoder): KolaTariffsResponse {
        val serializers = KolaTariffsResponse.serializers
        var bitMap: Int = 0
        val input: CompositeDecoder = decoder.beginStructure(KolaTariffsResponseSerializer.descriptor)
        var value: List<KolaTariff>? = null
        var decodingValues: Boolean = true
        while (decodingValues) {
            val valueIndex: Int = input.decodeElementIndex(KolaTariffsResponseSerializer.descriptor)
            when (valueIndex) {
                CompositeDecoder.DECODE_DONE -> {
                    decodingValues = false
                }
                0 -> {
                    bitMap = bitMap or 0x00000001
                    value = input.decodeSerializableElement(KolaTariffsResponseSerializer.descriptor, 0, serializers[0] as KSerializer<List<KolaTariff>>, value)
                }
                else -> throw SerializationException("An unknown field for index $valueIndex")
            }
        }
        input.endStructure(KolaTariffsResponseSerializer.descriptor)
        // An object without tariffs leaves bitMap at 0, and 0 and 1 is 0, so the exception names
        // tariffs; an empty array still sets the bit.
        if ((bitMap and 0x00000001) != 0x00000001) {
            throwMissingFieldException(bitMap, 0x00000001, KolaTariffsResponseSerializer.descriptor)
        }
        // Reached only with bit 1 set, so value holds the decoded list.
        return KolaTariffsResponse(value!!)
    }
}
