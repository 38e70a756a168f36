/*
 * Reads and writes MonthItem as a two-element structure named month, with title at index 0 and
 * formattedTotalEnergy at index 1. deserialize loops until the decoder signals the end, marks each
 * element read as a bit, then passes the mask to MonthItem's secondary constructor, which throws
 * if either bit is absent. Unlike ChargingRecordItem's constructor, that one takes the mask
 * second, after title.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package charging.history

import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.nullable

@OptIn(InternalSerializationApi::class)
object MonthItemSerializer : GeneratedSerializer<MonthItem> {

    /**
     * Both elements are non-optional, so a null formattedTotalEnergy must still appear explicitly
     * in the input.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        PluginGeneratedSerialDescriptor("month", this, 2).apply {
            addElement("title", false)
            addElement("formattedTotalEnergy", false)
        }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        // Index 1 is wrapped as nullable to match the String? property.
        return arrayOf(String.serializer(), String.serializer().nullable)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: MonthItem) {
        val output: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.title)
        output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.formattedTotalEnergy)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): MonthItem {
        val input = decoder.beginStructure(descriptor)
        // With both fields read, i is 1 or 2 = 3, the only value that passes the constructor's
        // check.
        var i = 0
        var cvt = true
        var title: String? = null
        var formattedTotalEnergy: String? = null
        while (cvt) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> cvt = false
                0 -> {
                    title = input.decodeStringElement(descriptor, 0)
                    i = i or 1
                }
                1 -> {
                    formattedTotalEnergy = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), formattedTotalEnergy) as String?
                    i = i or 2
                }
                else -> throw kotlinx.serialization.SerializationException("An unknown field for index $index")
            }
        }
        input.endStructure(descriptor)
        return MonthItem(title, i, formattedTotalEnergy)
    }

    override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return emptyArray()
    }
}
