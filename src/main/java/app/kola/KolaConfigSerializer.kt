// The plugin's descriptor and exception types are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.kola

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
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
 * Converts KolaConfig to and from any kotlinx.serialization format by hand, using the library's
 * internal descriptor and missing-field helpers, hence the opt-in.
 */
@OptIn(InternalSerializationApi::class)
public object KolaConfigSerializer : GeneratedSerializer<KolaConfig> {
    /**
     * Element indexes follow the addElement order (currency 0, startsAt 1, endsAt 2, slots 3), and
     * the count 4 must match the calls; serialize, deserialize and childSerializers all address
     * fields by these indexes. The true flag marks startsAt and endsAt optional, so decoding
     * accepts input without them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.kitten.kola.models.KolaConfig", KolaConfigSerializer, 4).apply {
        addElement("currency", false)
        addElement("startsAt", true)
        addElement("endsAt", true)
        addElement("slots", false)
    }
    /**
     * Returns one serializer per element index in the same order; index 3 reuses the list
     * serializer from KolaConfig.serializers, which is the only non-null entry there.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = KolaConfig.serializers
        val stringSerializer = serializer<kotlin.String>()
        return arrayOf(stringSerializer, stringSerializer.nullable, stringSerializer.nullable, serializers[3]!!)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun serialize(encoder: Encoder, value: KolaConfig) {
        val output: CompositeEncoder = encoder.beginStructure(KolaConfigSerializer.descriptor)
        output.encodeStringElement(KolaConfigSerializer.descriptor, 0, value.currency)
        // Each nullable date is written only when the format asks for defaults or the value is
        // non-null; for example, with a Json instance that omits defaults, a null startsAt leaves
        // its key out entirely.
        val isStartsAtDef = output.shouldEncodeElementDefault(KolaConfigSerializer.descriptor, 1)
        val valueStartsAt = value.startsAt
        if (isStartsAtDef || valueStartsAt != null) {
            output.encodeNullableSerializableElement(KolaConfigSerializer.descriptor, 1, serializer<kotlin.String>(), valueStartsAt)
        }
        val isEndsAtDef = output.shouldEncodeElementDefault(KolaConfigSerializer.descriptor, 2)
        val valueEndsAt = value.endsAt
        if (isEndsAtDef || valueEndsAt != null) {
            output.encodeNullableSerializableElement(KolaConfigSerializer.descriptor, 2, serializer<kotlin.String>(), valueEndsAt)
        }
        // The slot list serializer comes from KolaConfig.serializers index 3; the cast is
        // unchecked, so that entry must stay a List<KolaSlot> serializer.
        output.encodeSerializableElement(KolaConfigSerializer.descriptor, 3, KolaConfig.serializers[3] as KSerializer<List<KolaSlot>>, value.slots)
        output.endStructure(KolaConfigSerializer.descriptor)
    }

    /**
     * Reads elements in whatever order the decoder yields their indexes, recording each seen index
     * as a bit in bitMap: currency 1, startsAt 2, endsAt 4, slots 8.
     */
    override fun deserialize(decoder: Decoder): KolaConfig {
        val serializers = KolaConfig.serializers
        var bitMap: Int = 0
        val input: CompositeDecoder = decoder.beginStructure(KolaConfigSerializer.descriptor)
        var value: String? = null
        var value2: String? = null
        var value3: String? = null
        var value4: List<KolaSlot>? = null
        var decodingValues: Boolean = true
        while (decodingValues) {
            val valueIndex: Int = input.decodeElementIndex(KolaConfigSerializer.descriptor)
            when (valueIndex) {
                CompositeDecoder.DECODE_DONE -> {
                    decodingValues = false
                }
                0 -> {
                    bitMap = bitMap or 0x00000001
                    value = input.decodeStringElement(KolaConfigSerializer.descriptor, 0)
                }
                1 -> {
                    bitMap = bitMap or 0x00000002
                    value2 = input.decodeNullableSerializableElement(KolaConfigSerializer.descriptor, 1, serializer<kotlin.String>(), value2)
                }
                2 -> {
                    bitMap = bitMap or 0x00000004
                    value3 = input.decodeNullableSerializableElement(KolaConfigSerializer.descriptor, 2, serializer<kotlin.String>(), value3)
                }
                3 -> {
                    bitMap = bitMap or 0x00000008
                    value4 = input.decodeSerializableElement(KolaConfigSerializer.descriptor, 3, serializers[3] as KSerializer<List<KolaSlot>>, value4)
                }
                else -> throw SerializationException("An unknown field for index $valueIndex")
            }
        }
        input.endStructure(KolaConfigSerializer.descriptor)
        // currency and slots are required; startsAt and endsAt stay null when absent
        if ((bitMap and 0x00000009) != 0x00000009) {
            // Mask 9 covers currency and slots only. Input with currency and startsAt gives bitMap
            // 3; 3 and 9 is 1, not 9, so the exception names slots as missing.
            throwMissingFieldException(bitMap, 0x00000009, KolaConfigSerializer.descriptor)
        }
        // The mask check ensures value and value4 were assigned, so these non-null assertions
        // hold; absent dates pass through as null.
        return KolaConfig(value!!, value2, value3, value4!!)
    }
}
