/*
 * Converts LoyaltyProgram to and from a structure of five required strings: title, content,
 * logoURL, linkOutLabel and linkOutURL at indices 0 to 4. Decoding takes elements in the order the
 * decoder reports them, stores each string and ORs in one bit per index. It then passes the mask
 * and the five values to the LoyaltyProgram constructor. Encoding writes all five strings in index
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package charging.cpoi.models

import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.serializer

@OptIn(InternalSerializationApi::class)
internal object LoyaltyProgramSerializer : GeneratedSerializer<LoyaltyProgram> {

    /**
     * The position of each element here fixes its index, its decode bit and its encoding order.
     * Adding or reordering fields means changing childSerializers, deserialize and serialize
     * together.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.kitten.cpoi.models.LoyaltyProgram", this, 5).apply {
        addElement("title", false)
        addElement("content", false)
        addElement("logoURL", false)
        addElement("linkOutLabel", false)
        addElement("linkOutURL", false)
    }

    override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer()
    )

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): LoyaltyProgram = decoder.beginStructure(descriptor).run {
        var title: String? = null
        var content: String? = null
        var logoURL: String? = null
        var linkOutLabel: String? = null
        var linkOutURL: String? = null
        // Each bit is 1 shl index. With all five fields seen the mask is 1+2+4+8+16 = 31, and a
        // missing linkOutURL leaves 15.
        var flags = 0
        var decoding = true
        while (decoding) {
            // -1 ends the loop, and an index outside 0 to 4 fails with SerializationException.
            when (val i = decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    title = decodeStringElement(descriptor, 0)
                    flags = flags or 1
                }
                1 -> {
                    content = decodeStringElement(descriptor, 1)
                    flags = flags or 2
                }
                2 -> {
                    logoURL = decodeStringElement(descriptor, 2)
                    flags = flags or 4
                }
                3 -> {
                    linkOutLabel = decodeStringElement(descriptor, 3)
                    flags = flags or 8
                }
                4 -> {
                    linkOutURL = decodeStringElement(descriptor, 4)
                    flags = flags or 0x10
                }
                else -> throw kotlinx.serialization.SerializationException("An unknown field for index $i")
            }
        }
        endStructure(descriptor)
        // The mask goes first here, ahead of the five values in index order.
        LoyaltyProgram(flags, title, content, logoURL, linkOutLabel, linkOutURL)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: LoyaltyProgram) = encoder.beginStructure(descriptor).run {
        encodeStringElement(descriptor, 0, value.title)
        encodeStringElement(descriptor, 1, value.content)
        encodeStringElement(descriptor, 2, value.logoURL)
        encodeStringElement(descriptor, 3, value.linkOutLabel)
        encodeStringElement(descriptor, 4, value.linkOutURL)
        endStructure(descriptor)
    }
}
