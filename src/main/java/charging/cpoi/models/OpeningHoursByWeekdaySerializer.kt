/*
 * Custom kotlinx serializer that maps OpeningHoursByWeekday to a two-element structure: a boolean
 * isOpen and a list of OpeningWeekdayItem. The list serializer comes from index 1 of the class
 * companion's childSerializers. childSerializers(), deserialize and serialize all share it, so
 * that list must keep the same indices as the descriptor. Decoding marks each field in a bitmask
 * and will not build the object unless both are present.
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
object OpeningHoursByWeekdaySerializer : GeneratedSerializer<OpeningHoursByWeekday> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("veltenor.charging.multicharge.kitten.cpoi.models.OpeningHoursByWeekday") {
            element<Boolean>("isOpen")
            element<List<OpeningWeekdayItem>>("items")
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            Boolean.serializer(),
            OpeningHoursByWeekday.childSerializers[1]!!
        )

    override fun deserialize(decoder: Decoder): OpeningHoursByWeekday {
        val dec = decoder.beginStructure(descriptor)
        val childSerializers = OpeningHoursByWeekday.childSerializers
        // false is only a placeholder. If isOpen never arrives, the bitmask check throws before
        // this value is used.
        var isOpen = false
        var items: List<OpeningWeekdayItem>? = null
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
                    isOpen = dec.decodeBooleanElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The list decoded so far is passed in as the previous value. The unchecked
                    // cast relies on index 1 of the companion list being a list-of-item
                    // serializer.
                    items = dec.decodeSerializableElement(descriptor, 1, childSerializers[1]!!, items) as List<OpeningWeekdayItem>
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // every field is required
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        // For example, input with only items gives seen = 2, and 2 and 3 is 2, so the check above
        // throws instead of reaching these assertions.
        return OpeningHoursByWeekday(isOpen, items!!)
    }

    override fun serialize(encoder: Encoder, value: OpeningHoursByWeekday) {
        val cE = encoder.beginStructure(descriptor)
        cE.encodeBooleanElement(descriptor, 0, value.isOpen)
        cE.encodeSerializableElement(descriptor, 1, OpeningHoursByWeekday.childSerializers[1] as KSerializer<List<OpeningWeekdayItem>>, value.items)
        cE.endStructure(descriptor)
    }

    /**
     * Empty because OpeningHoursByWeekday has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
