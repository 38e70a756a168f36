/*
 * Converts CpoiRating to and from any kotlinx.serialization format as a structure of two strings,
 * with average at index 0 and count at index 1. Decoding accepts the elements in whatever order
 * the decoder reports them and sets one bit per index seen. It leaves the missing-field check to
 * the CpoiRating constructor. Encoding always writes both strings in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package charging.cpoi.models

import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.serializer

@OptIn(InternalSerializationApi::class)
internal object CpoiRatingSerializer : GeneratedSerializer<CpoiRating> {

    /**
     * Both elements are non-optional. Their indices must stay in step with the when branches, the
     * bits and the encode calls.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.kitten.cpoi.models.CpoiRating", this, 2).apply {
        addElement("average", false)
        addElement("count", false)
    }

    override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): CpoiRating = decoder.beginStructure(descriptor).run {
        var average: String? = null
        var count: String? = null
        var flags = 0
        var decoding = true
        while (decoding) {
            // A repeated key overwrites the earlier value and leaves its bit set, and -1 ends the
            // loop.
            when (val i = decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    average = decodeStringElement(descriptor, 0)
                    flags = flags or 1
                }
                1 -> {
                    count = decodeStringElement(descriptor, 1)
                    flags = flags or 2
                }
                else -> throw kotlinx.serialization.SerializationException("An unknown field for index $i")
            }
        }
        endStructure(descriptor)
        // Arguments go as average, flags, count, which matches the constructor's parameter order.
        CpoiRating(average, flags, count)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: CpoiRating) = encoder.beginStructure(descriptor).run {
        encodeStringElement(descriptor, 0, value.average)
        encodeStringElement(descriptor, 1, value.count)
        endStructure(descriptor)
    }
}
