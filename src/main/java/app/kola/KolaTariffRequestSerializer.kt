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
 * Converts KolaTariffRequest to and from a format as three required elements, nesting the config
 * through KolaConfigSerializer so its own optional and required field rules apply inside.
 */
@OptIn(InternalSerializationApi::class)
public object KolaTariffRequestSerializer : GeneratedSerializer<KolaTariffRequest> {
    /**
     * Indexes 0, 1 and 2 follow the addElement order; every flag is false, so tariffType must
     * appear in input even though the two-argument constructor supplies STATIC.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.kitten.kola.models.KolaTariffRequest", KolaTariffRequestSerializer, 3).apply {
        addElement("tariffType", false)
        addElement("profileUuid", false)
        addElement("config", false)
    }
    /**
     * The enum serializer comes from index 0 of KolaTariffRequest.serializers and must be non-null
     * there; the order matches element indexes.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(KolaTariffRequest.serializers[0]!!, serializer<kotlin.String>(), KolaConfigSerializer)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Always writes the tariff type, so a request built with the two-argument constructor still
     * serializes STATIC explicitly.
     */
    override fun serialize(encoder: Encoder, value: KolaTariffRequest) {
        val output: CompositeEncoder = encoder.beginStructure(KolaTariffRequestSerializer.descriptor)
        output.encodeSerializableElement(KolaTariffRequestSerializer.descriptor, 0, KolaTariffRequest.serializers[0] as KSerializer<TariffType>, value.tariffType)
        output.encodeStringElement(KolaTariffRequestSerializer.descriptor, 1, value.profileUuid)
        output.encodeSerializableElement(KolaTariffRequestSerializer.descriptor, 2, KolaConfigSerializer, value.config)
        output.endStructure(KolaTariffRequestSerializer.descriptor)
    }

    /**
     * Marks tariffType, profileUuid and config as bits 1, 2 and 4 as they arrive in any order; a
     * nested config that lacks currency or slots throws from KolaConfigSerializer before this
     * method returns.
     */
    override fun deserialize(decoder: Decoder): KolaTariffRequest {
        val serializers = KolaTariffRequest.serializers
        var bitMap: Int = 0
        val input: CompositeDecoder = decoder.beginStructure(KolaTariffRequestSerializer.descriptor)
        var value: TariffType? = null
        var value2: String? = null
        var value3: KolaConfig? = null
        var decodingValues: Boolean = true
        while (decodingValues) {
            val valueIndex: Int = input.decodeElementIndex(KolaTariffRequestSerializer.descriptor)
            when (valueIndex) {
                CompositeDecoder.DECODE_DONE -> {
                    decodingValues = false
                }
                0 -> {
                    bitMap = bitMap or 0x00000001
                    value = input.decodeSerializableElement(KolaTariffRequestSerializer.descriptor, 0, serializers[0] as KSerializer<TariffType>, value)
                }
                1 -> {
                    bitMap = bitMap or 0x00000002
                    value2 = input.decodeStringElement(KolaTariffRequestSerializer.descriptor, 1)
                }
                2 -> {
                    bitMap = bitMap or 0x00000004
                    value3 = input.decodeSerializableElement(KolaTariffRequestSerializer.descriptor, 2, KolaConfigSerializer, value3)
                }
                else -> throw SerializationException("An unknown field for index $valueIndex")
            }
        }
        input.endStructure(KolaTariffRequestSerializer.descriptor)
        // For example, input without profileUuid gives bitMap 5; 5 and 7 is 5, not 7, so the
        // exception names profileUuid.
        if ((bitMap and 0x00000007) != 0x00000007) {
            throwMissingFieldException(bitMap, 0x00000007, KolaTariffRequestSerializer.descriptor)
        }
        // The mask check ensures all three locals were assigned; the primary constructor is used,
        // so the decoded type is kept as read.
        return KolaTariffRequest(value!!, value2!!, value3!!)
    }
}
