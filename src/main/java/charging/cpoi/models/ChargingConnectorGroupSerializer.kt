/*
 * Converts ChargingConnectorGroup to and from a four-element structure in which every element is
 * required. The descriptor in init sets names and indices. deserialize gathers elements into
 * locals in the order the decoder yields them and tracks them in a four-bit mask, while serialize
 * writes them back in index order. The chargingPoints list uses the serializer at index 3 of
 * ChargingConnectorGroup's companion array, and childSerializers, deserialize and serialize all
 * share it.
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
object ChargingConnectorGroupSerializer : GeneratedSerializer<ChargingConnectorGroup> {
    override val descriptor: SerialDescriptor
    init {
        // The count 4 must equal the addElement calls below. Their order makes maxPower index 0
        // through chargingPoints index 3, and none is optional.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
            "veltenor.charging.multicharge.kitten.cpoi.models.ChargingConnectorGroup",
            this,
            4
        )
        pluginGeneratedSerialDescriptor.addElement("maxPower", false)
        pluginGeneratedSerialDescriptor.addElement("connectorType", false)
        pluginGeneratedSerialDescriptor.addElement("availability", false)
        pluginGeneratedSerialDescriptor.addElement("chargingPoints", false)
        descriptor = pluginGeneratedSerialDescriptor
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * Only index 3 comes from the companion array, the one non-null slot there.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = ChargingConnectorGroup.childSerializers
        return arrayOf(
            PowerSerializer, //Power
            String.serializer(),  //String
            ChargingPointAvailabilitySerializer, // ChargingPointAvailability
            childSerializers[3]!!       //List<ChargingPoint>
        )
    }

    override fun deserialize(decoder: Decoder): ChargingConnectorGroup {
        val descriptor = descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        // The companion array's type is inferred from its list entry, so childSerializers[3]!! is
        // already typed for List<ChargingPoint> and needs no cast.
        val childSerializers = ChargingConnectorGroup.childSerializers
        var seen = 0
        // power and str hold maxPower and connectorType until the object is built.
        var power: Power? = null
        var str: String? = null
        var availability: ChargingPointAvailability? = null
        var chargingPoints: List<ChargingPoint>? = null
        loop0@ while (true) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            // Indices other than DECODE_DONE and 0 to 3 throw UnknownFieldException.
            when (decodeElementIndex) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop0
                }
                0 -> {
                    power = beginStructure.decodeSerializableElement(
                        descriptor,
                        0,
                        PowerSerializer,
                        power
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
                2 -> {
                    availability = beginStructure.decodeSerializableElement(
                        descriptor,
                        2,
                        ChargingPointAvailabilitySerializer,
                        availability
                    )
                    seen = seen or 4
                }
                3 -> {
                    chargingPoints = beginStructure.decodeSerializableElement(
                        descriptor,
                        3,
                        childSerializers[3]!!,
                        chargingPoints
                    )
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(
                    decodeElementIndex
                )
            }
        }
        // Example for the check below: if chargingPoints is absent, seen is 7, and 7 and 0xf is 7,
        // not 15, so throwMissingFieldException reports the missing element. A repeated element
        // only sets a bit that is already set, so it cannot hide another missing one.
        beginStructure.endStructure(descriptor)
        // All four elements are required
        if (15 != (seen and 0xf)) {
            throwMissingFieldException(seen, 15, descriptor)
        }
        // Each !! follows from the mask check, since all four bits set means all four locals were
        // assigned.
        return ChargingConnectorGroup(power!!, str!!, availability!!, chargingPoints!!)
    }

    /**
     * Writes all four elements unconditionally in index order, since none has a default.
     */
    override fun serialize(encoder: Encoder, value: ChargingConnectorGroup) {
        val descriptor = descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeSerializableElement(
            descriptor,
            0,
            PowerSerializer,
            value.maxPower
        )
        beginStructure.encodeStringElement(
            descriptor,
            1,
            value.connectorType
        )
        beginStructure.encodeSerializableElement(
            descriptor,
            2,
            ChargingPointAvailabilitySerializer,
            value.availability
        )
        beginStructure.encodeSerializableElement(
            descriptor,
            3,
            ChargingConnectorGroup.childSerializers[3]!!,
            value.chargingPoints
        )
        beginStructure.endStructure(descriptor)
    }

}
