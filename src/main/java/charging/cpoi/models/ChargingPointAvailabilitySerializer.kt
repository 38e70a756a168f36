/*
 * Converts ChargingPointAvailability to and from a two-element structure in which both elements
 * are required. Element 0, availabilityStatus, uses the ObstacleArea serializer at index 0 of the
 * companion array, and element 1 is a plain string. Decoding accepts the two elements in either
 * order and tracks them in a two-bit mask before building the object. Encoding writes them in
 * index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package charging.cpoi.models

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

@OptIn(InternalSerializationApi::class)
object ChargingPointAvailabilitySerializer :
    GeneratedSerializer<ChargingPointAvailability> {
    override val descriptor: SerialDescriptor
    init {
        // The count 2 matches the two addElement calls. Their order makes availabilityStatus index
        // 0 and formattedAvailability index 1, and neither is optional.
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "veltenor.charging.multicharge.kitten.cpoi.models.ChargingPointAvailability",
            this,
            2
        )
        serialDescriptor.addElement("availabilityStatus", false)
        serialDescriptor.addElement("formattedAvailability", false)
        descriptor = serialDescriptor
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * Index 0 comes from the companion array and index 1 from the built-in String serializer,
     * because the companion leaves that slot null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = ChargingPointAvailability.childSerializers
        return arrayOf(childSerializers[0]!!, String.serializer())
    }

    override fun deserialize(decoder: Decoder): ChargingPointAvailability {
        val descriptor = descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        val childSerializers = ChargingPointAvailability.childSerializers
        var seen = 0
        var str: String? = null
        var availabilityStatus: ObstacleArea? = null
        // Any index besides DECODE_DONE, 0 and 1 throws UnknownFieldException.
        loop0@ while (true) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop0
                }
                0 -> {
                    availabilityStatus = beginStructure.decodeSerializableElement(
                        descriptor,
                        0,
                        childSerializers[0]!!,
                        availabilityStatus
                    )
                    seen = seen or 1
                }
                1 -> {
                    str = beginStructure.decodeStringElement(
                        descriptor,
                        1
                    )
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(
                    decodeElementIndex
                )
            }
        }
        // Example: input holding only formattedAvailability leaves seen at 2, and 2 and 3 is 2,
        // not 3, so the missing availabilityStatus is reported before any !! below runs.
        beginStructure.endStructure(descriptor)
        // Both elements are required
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        return ChargingPointAvailability(availabilityStatus!!, str!!)
    }

    /**
     * Both elements are written every time, availabilityStatus first, matching descriptor order.
     */
    override fun serialize(encoder: Encoder, value: ChargingPointAvailability) {
        val descriptor = descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        val childSerializers = ChargingPointAvailability.childSerializers
        beginStructure.encodeSerializableElement(
            descriptor,
            0,
            childSerializers[0]!!,
            value.availabilityStatus
        )
        beginStructure.encodeStringElement(
            descriptor,
            1,
            value.formattedAvailability
        )
        beginStructure.endStructure(descriptor)
    }

}
