/*
 * Custom kotlinx serializer that turns AuthenticationOption into a two-string structure and back.
 * The descriptor's element order ties index 0 to label and index 1 to type, and childSerializers,
 * deserialize and serialize all use those same indices. Decoding records each field as it arrives
 * in a bitmask and fails unless both came in. Encoding writes both fields in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package charging.cpoi.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object AuthenticationOptionSerializer : GeneratedSerializer<AuthenticationOption> {
    /**
     * Element order here defines the indices used by every other member, so reordering elements
     * means changing the index constants below too.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("veltenor.charging.multicharge.kitten.cpoi.models.AuthenticationOption") {
            element<String>("label")
            element<String>("type")
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): AuthenticationOption {
        val dec = decoder.beginStructure(descriptor)
        var label: String? = null
        var type: String? = null
        // Bit 1 marks label and bit 2 marks type. For example, input with only a label leaves seen
        // at 1, and 1 and 3 is 1, not 3, so the missing-field exception is thrown.
        var seen = 0
        var input = true
        while (input) {
            val index = dec.decodeElementIndex(descriptor)
            // -1 is the decoder's done marker, which ends the loop once no elements remain.
            if (index == -1) {
                input = false
                continue
            }
            when (index) {
                0 -> {
                    label = dec.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    type = dec.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // every field is required
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        // The bitmask check guarantees both fields were assigned, so these non-null assertions
        // cannot fail.
        return AuthenticationOption(label!!, type!!)
    }

    override fun serialize(encoder: Encoder, value: AuthenticationOption) {
        val cE = encoder.beginStructure(descriptor)
        cE.encodeStringElement(descriptor, 0, value.label)
        cE.encodeStringElement(descriptor, 1, value.type)
        cE.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
