/*
 * Custom kotlinx serializer that treats Opening as a three-element structure: isOpen, label and
 * additionalText at indices 0, 1 and 2. deserialize loops over the element indices in whatever
 * order the decoder supplies them, stores each value and ORs its bit into a mask. serialize writes
 * all three fields in index order. The descriptor's element order is what ties these indices to
 * the field names, so both methods must change along with it.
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
object OpeningSerializer : GeneratedSerializer<Opening> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("veltenor.charging.multicharge.kitten.cpoi.models.Opening") {
            element<Boolean>("isOpen")
            element<String>("label")
            element<String>("additionalText")
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Boolean.serializer(), String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): Opening {
        val dec = decoder.beginStructure(descriptor)
        var isOpen = false
        var label: String? = null
        var additionalText: String? = null
        // Bits 1, 2 and 4 stand for the three fields, so 7 means all are present. For example,
        // input lacking additionalText leaves seen at 3, and 3 and 7 is 3, so decoding fails with
        // a missing-field exception.
        var seen = 0
        var input = true
        while (input) {
            val index = dec.decodeElementIndex(descriptor)
            if (index == -1) {
                input = false
                continue
            }
            // A repeated field simply overwrites the earlier value and sets the same bit again.
            when (index) {
                0 -> {
                    isOpen = dec.decodeBooleanElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    label = dec.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    additionalText = dec.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // every field is required
        if ((seen and 7) != 7) throwMissingFieldException(seen, 7, descriptor)
        return Opening(isOpen, label!!, additionalText!!)
    }

    override fun serialize(encoder: Encoder, value: Opening) {
        val cE = encoder.beginStructure(descriptor)
        cE.encodeBooleanElement(descriptor, 0, value.isOpen)
        cE.encodeStringElement(descriptor, 1, value.label)
        cE.encodeStringElement(descriptor, 2, value.additionalText)
        cE.endStructure(descriptor)
    }

    /**
     * Opening has no type parameters, so there are no parameter serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
