// The plugin's descriptor and exception types are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.consent3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object PhoneNumberSerializer : GeneratedSerializer<PhoneNumber> {
    /**
     * displayNumber is index 0 and uriNumber is index 1, both required; these indices tie the
     * descriptor to serialize, deserialize and childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.bff.api.models.PhoneNumber", this, 2).apply {
            addElement("displayNumber", false)
            addElement("uriNumber", false)
        }

    /**
     * Writes both strings unconditionally in index order, so every encoded PhoneNumber carries
     * both elements that deserialize demands.
     */
    override fun serialize(encoder: Encoder, value: PhoneNumber) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.displayNumber)
        composite.encodeStringElement(descriptor, 1, value.uriNumber)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PhoneNumber {
        val composite = decoder.beginStructure(descriptor)
        var displayNumber: String? = null
        var uriNumber: String? = null
        // Bit 0x1 marks displayNumber and 0x2 marks uriNumber; 0x3 means both were read.
        var seenMask = 0
        var keepLooping = true
        while (keepLooping) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> keepLooping = false
                0 -> {
                    displayNumber = composite.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    uriNumber = composite.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Both elements are required.
        if ((seenMask and 0x3) != 0x3) {
            // Example: only displayNumber present gives seenMask 0x1; 0x1 and 0x3 is 0x1, not 0x3,
            // so this throws naming uriNumber.
            throwMissingFieldException(seenMask, 0x3, descriptor)
        }
        // Both bits are set here and each decoded string is non-null, so neither !! throws.
        return PhoneNumber(displayNumber!!, uriNumber!!)
    }

    /**
     * One String serializer per index, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

    /**
     * No type parameters, hence an empty array.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
