// The plugin's descriptor and exception types are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package firmware.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * All methods address six elements by index 0 to 5 in addElement order; status is the one element
 * whose serializer is looked up in the companion serializers array instead of being named
 * directly.
 */
@OptIn(InternalSerializationApi::class)
object ChargingStationFirmwareResponseSerializer : GeneratedSerializer<ChargingStationFirmwareResponse> {
    /**
     * The indices fixed here are also the slots read from
     * ChargingStationFirmwareResponse.serializers, so slot 1 must keep matching the status
     * element.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.kitten.wallboxes.models.firmware.ChargingStationFirmwareResponse", this, 6).apply {
        addElement("isUpdateAvailable", isOptional = false)
        addElement("status", isOptional = false)
        addElement("currentFirmware", isOptional = false)
        addElement("isAutoUpdateEnable", isOptional = false)
        addElement("availableFirmware", isOptional = true)
        addElement("latestUpdateProcess", isOptional = true)
    }

    /**
     * Order must follow the descriptor; the !! throws NullPointerException if slot 1 of the
     * companion array is ever left empty.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ChargingStationFirmwareResponse.serializers
        val statusSerializer = serializers[1]!!
        return arrayOf(Boolean.serializer(), statusSerializer, CurrentFirmwareSerializer, Boolean.serializer(), AvailableFirmwareSerializer.nullable, LatestUpdateProcessSerializer.nullable)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ChargingStationFirmwareResponse {
        val decoder = decoder.beginStructure(descriptor)
        val serializers = ChargingStationFirmwareResponse.serializers
        // Bits 1, 2, 4, 8, 16 and 32 mark elements 0 to 5 as read.
        var bitMask = 0
        var decodeSequentially = true
        // The booleans start as false, but a missing key still leaves bit 1 or 8 unset, so the
        // mask check rejects it instead of accepting false.
        var isUpdateAvailable = false
        var status: FirmwareStatus? = null
        var currentFirmware: CurrentFirmware? = null
        var isAutoUpdateEnable = false
        var availableFirmware: AvailableFirmware? = null
        var latestUpdateProcess: LatestUpdateProcess? = null
        while (decodeSequentially) {
            val index = decoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decodeSequentially = false
                0 -> {
                    isUpdateAvailable = decoder.decodeBooleanElement(descriptor, index)
                    bitMask = bitMask or 1
                }
                1 -> {
                    // The unchecked cast relies on slot 1 holding FirmwareStatus.serializer();
                    // index is 1 in this branch, so serializers[index] is that slot.
                    status = decoder.decodeSerializableElement(descriptor, index, serializers[index] as KSerializer<FirmwareStatus>, status)
                    bitMask = bitMask or 2
                }
                2 -> {
                    // CurrentFirmwareSerializer runs inside this call, so its own required-version
                    // check applies to the nested object.
                    currentFirmware = decoder.decodeSerializableElement(descriptor, index, CurrentFirmwareSerializer, currentFirmware)
                    bitMask = bitMask or 4
                }
                3 -> {
                    isAutoUpdateEnable = decoder.decodeBooleanElement(descriptor, index)
                    bitMask = bitMask or 8
                }
                4 -> {
                    // An explicit null decodes to null and still sets bit 16; bits 16 and 32 lie
                    // outside the required mask.
                    availableFirmware = decoder.decodeNullableSerializableElement(descriptor, index, AvailableFirmwareSerializer, availableFirmware)
                    bitMask = bitMask or 16
                }
                5 -> {
                    latestUpdateProcess = decoder.decodeNullableSerializableElement(descriptor, index, LatestUpdateProcessSerializer, latestUpdateProcess)
                    bitMask = bitMask or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)
        // The first four elements are required
        if ((bitMask and 15) != 15) {
            // Example: only isUpdateAvailable and status present gives bitMask 3, and 3 and 15 =
            // 3, so the missing currentFirmware and isAutoUpdateEnable bits are reported.
            throwMissingFieldException(bitMask, 15, descriptor)
        }
        // status and currentFirmware are non-null here because bits 2 and 4 are set only after
        // they are assigned.
        return ChargingStationFirmwareResponse(isUpdateAvailable, status!!, currentFirmware!!, isAutoUpdateEnable, availableFirmware, latestUpdateProcess)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ChargingStationFirmwareResponse) {
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeBooleanElement(descriptor, 0, value.isUpdateAvailable)
        // Uses the same companion slot as deserialize, so both directions share one status
        // serializer.
        encoder.encodeSerializableElement(descriptor, 1, ChargingStationFirmwareResponse.serializers[1] as KSerializer<FirmwareStatus>, value.status)
        encoder.encodeSerializableElement(descriptor, 2, CurrentFirmwareSerializer, value.currentFirmware)
        encoder.encodeBooleanElement(descriptor, 3, value.isAutoUpdateEnable)
        // Optional elements are written when non-null or when the format encodes defaults; null
        // with defaults off omits the key, and decoding restores the null default.
        if (encoder.shouldEncodeElementDefault(descriptor, 4) || value.availableFirmware != null) {
            encoder.encodeNullableSerializableElement(descriptor, 4, AvailableFirmwareSerializer, value.availableFirmware)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 5) || value.latestUpdateProcess != null) {
            encoder.encodeNullableSerializableElement(descriptor, 5, LatestUpdateProcessSerializer, value.latestUpdateProcess)
        }
        encoder.endStructure(descriptor)
    }

    /**
     * ChargingStationFirmwareResponse has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
