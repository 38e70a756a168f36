/*
 * Reads and writes DisplayAddress as a structure of two optional, nullable strings, with line1 at
 * index 0 and line2 at index 1. Decoding loops over the indices the decoder reports and accepts an
 * explicit null for either line. It sets one bit per seen index and passes the values and bits to
 * the DisplayAddress constructor. Encoding skips a null line unless the encoder asks for default
 * values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package charging.cpoi.models

import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.serializer

import kotlinx.serialization.builtins.nullable

@OptIn(InternalSerializationApi::class)
internal object DisplayAddressSerializer : GeneratedSerializer<DisplayAddress> {

    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.kitten.cpoi.models.DisplayAddress", this, 2).apply {
        // Marking both elements optional lets input without them decode without error, and those
        // lines end up null.
        addElement("line1", true)
        addElement("line2", true)
    }

    override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): DisplayAddress = decoder.beginStructure(descriptor).run {
        var line1: String? = null
        var line2: String? = null
        var flags = 0
        var decoding = true
        while (decoding) {
            when (val i = decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    // The current value is passed as the previous one. An explicit null still sets
                    // bit 1 and ends in the same null as an absent field.
                    line1 = decodeNullableSerializableElement(descriptor, 0, String.serializer(), line1)
                    flags = flags or 1
                }
                1 -> {
                    line2 = decodeNullableSerializableElement(descriptor, 1, String.serializer(), line2)
                    flags = flags or 2
                }
                else -> throw kotlinx.serialization.SerializationException("An unknown field for index $i")
            }
        }
        endStructure(descriptor)
        // Arguments go as line1, flags, line2 to match the constructor's parameter order.
        DisplayAddress(line1, flags, line2)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: DisplayAddress) = encoder.beginStructure(descriptor).run {
        // A null line is written only when shouldEncodeElementDefault(descriptor, 0) is true. Otherwise it is left out of the
        // output.
        if (shouldEncodeElementDefault(descriptor, 0) || value.line1 != null) encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.line1)
        if (shouldEncodeElementDefault(descriptor, 1) || value.line2 != null) encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.line2)
        endStructure(descriptor)
    }
}
