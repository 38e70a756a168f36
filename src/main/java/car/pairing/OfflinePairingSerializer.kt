// The plugin's descriptor and exception types are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package car.pairing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.UShortSerializer
import kotlinx.serialization.internal.throwMissingFieldException

import technology.veltenor.cat.genx.crypto.RemoteCredentials

/**
 * Element indices 0 to 4 must mean the same element in the descriptor, childSerializers,
 * deserialize and serialize, or fields end up in the wrong slots.
 */
internal object OfflinePairingSerializer : GeneratedSerializer<OfflinePairing> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("technology.veltenor.cat.car2phone.pairing.Pairing.Offline", this, 5).apply {
            // The false flag marks each element as required, which deserialize enforces through
            // the seenFields mask.
            addElement("vin", false)
            addElement("innerAntennaCredentials", false)
            addElement("outerAntennaCredentials", false)
            addElement("major", false)
            addElement("minor", false)
        }

    /**
     * The order matches the element indices: the two credential elements accept null, while major
     * and minor are unsigned shorts.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            RemoteCredentials.serializer().nullable,
            RemoteCredentials.serializer().nullable,
            UShortSerializer,
            UShortSerializer
        )

    /**
     * OfflinePairing has no type parameters, so there are no parameter serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): OfflinePairing {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Bit i is set once element i has been decoded, so 0x1f (bits 0 to 4) means all five were
        // seen.
        var seenFields = 0
        // localPairingIsDone stays true while elements remain and turns false only at DECODE_DONE,
        // which ends the loop.
        var localPairingIsDone = true
        var vin: String? = null
        var innerAntennaCredentials: RemoteCredentials? = null
        var outerAntennaCredentials: RemoteCredentials? = null
        var majorId: UShort? = null
        var minorId: UShort? = null

        while (localPairingIsDone) {
            // The format may supply elements in any order, so each branch handles one index on its
            // own.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> localPairingIsDone = false
                0 -> {
                    vin = composite.decodeStringElement(descriptor, 0)
                    seenFields = seenFields or 1
                }
                1 -> {
                    // The current value is passed as the previous value, and an explicit null
                    // still sets the bit, so a null credential counts as present.
                    innerAntennaCredentials = composite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        RemoteCredentials.serializer(),
                        innerAntennaCredentials
                    )
                    seenFields = seenFields or 2
                }
                2 -> {
                    outerAntennaCredentials = composite.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        RemoteCredentials.serializer(),
                        outerAntennaCredentials
                    )
                    seenFields = seenFields or 4
                }
                3 -> {
                    // Major and minor are not nullable, so a null here is not accepted as a value.
                    majorId = composite.decodeSerializableElement(
                        descriptor,
                        3,
                        UShortSerializer,
                        majorId
                    )
                    seenFields = seenFields or 8
                }
                4 -> {
                    minorId = composite.decodeSerializableElement(
                        descriptor,
                        4,
                        UShortSerializer,
                        minorId
                    )
                    seenFields = seenFields or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed before the mask check, so a missing field is reported only after
        // all input for this object has been read.
        composite.endStructure(descriptor)
        // All five elements are required.
        if (seenFields != 0x1f) {
            // For example, seenFields 0x0b (vin, inner credentials, major) lacks bits 0x04 and
            // 0x10, so outerAntennaCredentials and minor are reported as missing.
            throwMissingFieldException(seenFields, 0x1f, descriptor)
        }
        // The non-null assertions hold because the mask check guarantees that elements 0, 3 and 4
        // were assigned.
        return OfflinePairing(
            vin!!,
            innerAntennaCredentials,
            outerAntennaCredentials,
            majorId!!,
            minorId!!
        )
    }

    /**
     * All five elements are written in index order, matching the descriptor.
     */
    override fun serialize(encoder: Encoder, value: OfflinePairing) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)

        composite.encodeStringElement(descriptor, 0, value.vin)
        // Credentials go through the nullable path so that a null value decodes back to null.
        composite.encodeNullableSerializableElement(
            descriptor,
            1,
            RemoteCredentials.serializer(),
            value.innerAntennaCredentials
        )
        composite.encodeNullableSerializableElement(
            descriptor,
            2,
            RemoteCredentials.serializer(),
            value.outerAntennaCredentials
        )
        composite.encodeSerializableElement(descriptor, 3, UShortSerializer, value.major)
        composite.encodeSerializableElement(descriptor, 4, UShortSerializer, value.minor)

        composite.endStructure(descriptor)
    }
}
