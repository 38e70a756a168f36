/*
 * Converts ChargingPoint to and from a four-element structure in which every element is required.
 * The descriptor places evseId, availabilityStatus, availabilityInformation and
 * isAuthorizationEnabled at indices 0 to 3. Only availabilityStatus takes its serializer from
 * ChargingPoint's companion array, slot 1; the strings and the boolean use the built-in element
 * calls. Decoding fills locals in whatever order elements arrive and tracks them in a four-bit
 * mask, while encoding writes them in index order.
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
object ChargingPointSerializer : GeneratedSerializer<ChargingPoint> {
    override val descriptor: SerialDescriptor

    init {
        // The count 4 must equal the addElement calls that follow. None is optional, so any absent
        // element fails decoding.
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "veltenor.charging.multicharge.kitten.cpoi.models.ChargingPoint",
            this,
            4
        )
        serialDescriptor.addElement("evseId", false)
        serialDescriptor.addElement("availabilityStatus", false)
        serialDescriptor.addElement("availabilityInformation", false)
        serialDescriptor.addElement("isAuthorizationEnabled", false)
        descriptor = serialDescriptor
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot 1 supplies the QuabeNex serializer; the slots that are null there are filled
        // with built-ins here.
        val childSerializers = ChargingPoint.childSerializers
        return arrayOf(
            String.serializer(),
            childSerializers[1]!!,
            String.serializer(),
            Boolean.serializer()
        )
    }

    /**
     * i is the seen bitmask and z holds isAuthorizationEnabled, while str2 and str3 hold evseId
     * and availabilityInformation.
     */
    override fun deserialize(decoder: Decoder): ChargingPoint {
        var i = 0
        var z = false
        val descriptor = descriptor
        val beginStructure =
            decoder.beginStructure(descriptor)
        // The array's type is inferred from the QuabeNex entry, so slot 1 needs no cast.
        val childSerializers = ChargingPoint.childSerializers
        var str2: String? = null
        var str3: String? = null
        var quabeNex: QuabeNex? = null
        loop@ while (true) {
            val decodeElementIndex =
                beginStructure.decodeElementIndex(descriptor)
            // Indices other than DECODE_DONE and 0 to 3 throw UnknownFieldException.
            when (decodeElementIndex) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                0 -> {
                    str2 = beginStructure.decodeStringElement(
                        descriptor,
                        0
                    )
                    i = i or 1
                }
                1 -> {
                    // The previous quabeNex value is passed along, so a merging format can combine
                    // a repeated element with the earlier one.
                    quabeNex = beginStructure.decodeSerializableElement(
                        descriptor,
                        1,
                        childSerializers[1]!!,
                        quabeNex
                    )
                    i = i or 2
                }
                2 -> {
                    str3 = beginStructure.decodeStringElement(
                        descriptor,
                        2
                    )
                    i = i or 4
                }
                3 -> {
                    z = beginStructure.decodeBooleanElement(descriptor, 3)
                    i = i or 8
                }
                else -> throw UnknownFieldException(
                    decodeElementIndex
                )
            }
        }
        // Example: if isAuthorizationEnabled is absent, i is 7, and 7 and 0xf is 7, not 15, so
        // decoding throws instead of returning z's false placeholder.
        beginStructure.endStructure(descriptor)
        // All four elements are required
        if (15 != (i and 0xf)) {
            throwMissingFieldException(i, 15, descriptor)
        }
        return ChargingPoint(
            str2!!,
            quabeNex!!,
            str3!!,
            z
        )
    }

    /**
     * Writes all four elements every time, taking slot 1's serializer straight from the companion
     * array as deserialize does.
     */
    override fun serialize(encoder: Encoder, value: ChargingPoint) {
        val descriptor = descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeStringElement(
            descriptor,
            0,
            value.evseId
        )
        beginStructure.encodeSerializableElement(
            descriptor,
            1,
            ChargingPoint.childSerializers[1]!!,
            value.availabilityStatus
        )
        beginStructure.encodeStringElement(
            descriptor,
            2,
            value.availabilityInformation
        )
        beginStructure.encodeBooleanElement(
            descriptor,
            3,
            value.isAuthorizationEnabled
        )
        beginStructure.endStructure(descriptor)
    }
    
}
