// The plugin's descriptor and exception types are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package firmware.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * There is one required element, decision, at index 0, and every method takes its serializer from
 * slot 0 of ChargingStationPostFirmwareRequest.serializers.
 */
@OptIn(InternalSerializationApi::class)
object ChargingStationPostFirmwareRequestSerializer : GeneratedSerializer<ChargingStationPostFirmwareRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.kitten.wallboxes.models.firmware.ChargingStationPostFirmwareRequest", this, 1).apply {
        addElement("decision", isOptional = false)
    }

    /**
     * The !! throws NullPointerException if slot 0 is empty; the descriptor takes the element
     * descriptor from this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ChargingStationPostFirmwareRequest.serializers
        val decisionSerializer = serializers[0]!!
        return arrayOf(decisionSerializer)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ChargingStationPostFirmwareRequest {
        val decoder = decoder.beginStructure(descriptor)
        val serializers = ChargingStationPostFirmwareRequest.serializers
        // This is 1 once decision has been read, otherwise 0.
        var bitMask = 0
        var decodeSequentially = true
        var decision: FirmwareDecision? = null
        while (decodeSequentially) {
            val index = decoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decodeSequentially = false
                0 -> {
                    // The unchecked cast relies on slot 0 holding the FirmwareDecision serializer;
                    // index is 0 in this branch.
                    decision = decoder.decodeSerializableElement(descriptor, index, serializers[index] as KSerializer<FirmwareDecision>, decision)
                    bitMask = bitMask or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)
        // bitMask goes to the constructor as its first argument; if no decision element was read,
        // decision is still null and the !! throws NullPointerException before construction.
        return ChargingStationPostFirmwareRequest(bitMask, decision!!)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ChargingStationPostFirmwareRequest) {
        val encoder = encoder.beginStructure(descriptor)
        // Uses the same companion slot as deserialize; decision has no default, so it is always
        // written.
        encoder.encodeSerializableElement(descriptor, 0, ChargingStationPostFirmwareRequest.serializers[0] as KSerializer<FirmwareDecision>, value.decision)
        encoder.endStructure(descriptor)
    }

    /**
     * ChargingStationPostFirmwareRequest has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
