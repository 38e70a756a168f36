/*
 * Custom kotlinx serializer for OpeningWeekdayItem, with a string label at index 0 and a list of
 * strings at index 1. The list serializer is taken from the class companion's childSerializers.
 * childSerializers(), deserialize and serialize all share it, so its indices must stay aligned
 * with the descriptor. deserialize reads elements in the order the decoder returns them, marks
 * each in a bitmask and rejects input that lacks either field. serialize writes both fields in
 * index order.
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
object OpeningWeekdayItemSerializer : GeneratedSerializer<OpeningWeekdayItem> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("veltenor.charging.multicharge.kitten.cpoi.models.OpeningWeekdayItem") {
            element<String>("label")
            element<List<String>>("values")
        }

    /**
     * Returns a full array, filling index 0 with the String serializer that the companion list
     * leaves null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            String.serializer(),
            OpeningWeekdayItem.childSerializers[1]!!
        )

    override fun deserialize(decoder: Decoder): OpeningWeekdayItem {
        val dec = decoder.beginStructure(descriptor)
        val childSerializers = OpeningWeekdayItem.childSerializers
        var label: String? = null
        var values: List<String>? = null
        // Bit 1 is label and bit 2 is values. For example, input that has values but no label ends
        // with seen = 2, which fails the check after the loop.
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
                    label = dec.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // Any list already decoded for this field is passed in as the previous value.
                    // The cast holds only while companion index 1 is a list-of-string serializer.
                    values = dec.decodeSerializableElement(descriptor, 1, childSerializers[1]!!, values) as List<String>
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // every field is required
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        return OpeningWeekdayItem(label!!, values!!)
    }

    override fun serialize(encoder: Encoder, value: OpeningWeekdayItem) {
        val cE = encoder.beginStructure(descriptor)
        cE.encodeStringElement(descriptor, 0, value.label)
        cE.encodeSerializableElement(descriptor, 1, OpeningWeekdayItem.childSerializers[1] as KSerializer<List<String>>, value.values)
        cE.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
