/*
 * Custom kotlinx serializer that encodes Power's value and unit as a two-string structure. The
 * descriptor, childSerializers and the decode and encode calls all hold the fields in the same
 * order, value at 0 and unit at 1. Decoding accepts the elements in any order but needs both of
 * them. serialize always writes both.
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
object PowerSerializer : GeneratedSerializer<Power> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("veltenor.charging.multicharge.kitten.cpoi.models.Power") {
            element<String>("value")
            element<String>("unit")
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): Power {
        val dec = decoder.beginStructure(descriptor)
        var value: String? = null
        var unit: String? = null
        // Bit 1 is value and bit 2 is unit. With both present seen is 3 and passes the check after
        // the loop, while input with only unit gives 2 and throws.
        var seen = 0
        var input = true
        while (input) {
            val index = dec.decodeElementIndex(descriptor)
            if (index == -1) {
                input = false
                continue
            }
            when (index) {
                0 -> {
                    value = dec.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    unit = dec.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // every field is required
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        // These assertions are reached only after the bitmask shows both fields were decoded.
        return Power(value!!, unit!!)
    }

    override fun serialize(encoder: Encoder, value: Power) {
        val cE = encoder.beginStructure(descriptor)
        // Element indices must match the descriptor order, with value at 0 and unit at 1.
        cE.encodeStringElement(descriptor, 0, value.value)
        cE.encodeStringElement(descriptor, 1, value.unit)
        cE.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
