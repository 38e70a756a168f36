// The plugin's descriptor and exception types are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.subscription

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializes Quantity as two required string elements, value at index 0 and unit at index 1.
 */
@OptIn(InternalSerializationApi::class)
object QuantitySerializer : GeneratedSerializer<Quantity> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "veltenor.charging.multicharge.kitten.subscription.models.Quantity", this, 2
    ).apply {
        addElement("value", isOptional = false)
        addElement("unit", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = listOf(
        String.serializer(),
        String.serializer(),
    ).toTypedArray()

    override fun deserialize(decoder: Decoder): Quantity {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var value: String? = null
        var unit: String? = null
        var flag = true
        // seen holds bit 0 for value and bit 1 for unit.
        var seen = 0

        while (flag) {
            // Elements are accepted in either order, and any other index throws
            // UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    seen = seen or (1 shl 0)
                    value = compositeDecoder.decodeStringElement(descriptor, 0)
                }
                1 -> {
                    seen = seen or (1 shl 1)
                    unit = compositeDecoder.decodeStringElement(descriptor, 1)
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Example: input with only value yields seen = 1; 1 and 3 = 1, so the check below throws
        // and lists unit as missing.
        compositeDecoder.endStructure(descriptor)

        // value and unit are required
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)

        // Neither !! can fail, since this line is reached only when both bits passed the mask
        // check.
        return Quantity(
            value = value!!,
            unit = unit!!
        )
    }

    /**
     * Both elements are always written, in descriptor order.
     */
    override fun serialize(encoder: Encoder, value: Quantity) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.value)
        compositeEncoder.encodeStringElement(descriptor, 1, value.unit)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Empty because Quantity has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
