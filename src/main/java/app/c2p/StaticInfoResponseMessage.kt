/*
 * Holds the static info response: three version bytes and two status enums, packed into five
 * bytes. Each value takes one byte-wide span at offsets 0, 8, 16, 24 and 32. The two enums are
 * written by their ordinals. The secondary constructor takes the Int fields and cuts them to
 * bytes. The companion also gives the same spans under protocol-style names for the receiving
 * side.
 */
package app.c2p

import app.format.ByteFormatter2
import app.p2c.BitPacket
import app.p2c.Metadata
import app.p2c.StatusMessage
import app.result.ResultMetadata
import app.screens2.cloneBytes
import app.screens2.writeByte
import app.screens2.writeValue

data class StaticInfoResponseMessage(
    val majorVersion: Byte,
    val minorVersion: Byte,
    val patchVersion: Byte,
    val functionResponseStatus: FunctionResponseStatus,
    val functionAvailabilityStatus: FunctionAvailabilityStatus
) : StatusMessage {
    /**
     * The answer as the simulated car (app.p2c2.P2CController) builds it, under its names for the
     * three version bytes: the module interface version (major), the mass unit coding of the
     * application (minor) and a reserved byte (patch); the function ready status is the response
     * status.
     */
    constructor(
        moduleInterfaceVersion: Int,
        massUnitCodingApplication: Int,
        reserved: Int,
        functionReadyStatus: FunctionResponseStatus,
        functionAvailabilityStatus: FunctionAvailabilityStatus,
    ) : this(
        moduleInterfaceVersion.toByte(),
        massUnitCodingApplication.toByte(),
        reserved.toByte(),
        functionReadyStatus,
        functionAvailabilityStatus,
    )

    override fun toBytes(): ByteArray {
        // Five eight-wide spans from offset 0 to 39 need exactly five bytes.
        var bytes = ByteArray(5)
        bytes.writeByte(majorVersion, majorVersionField)
        bytes.writeByte(minorVersion, minorVersionField)
        bytes.writeByte(patchVersion, patchVersionField)
        // Ordinals are written into full bytes, so these spans hold enum positions from 0 up to
        // 255.
        bytes.writeValue(functionResponseStatus.ordinal, functionResponseStatusField)
        bytes.writeValue(functionAvailabilityStatus.ordinal, functionAvailabilityStatusField)
        return bytes.cloneBytes()
    }

    override fun getMetadata(): Metadata {
        return Companion.metadata
    }

    override fun toString(): String {
        return "C2PStaticInfoResponseMessageMEB(" +
                "majorVersion=${ByteFormatter2.format(majorVersion)}, " +
                "minorVersion=${ByteFormatter2.format(minorVersion)}, " +
                "patchVersion=${ByteFormatter2.format(patchVersion)}, " +
                "functionResponseStatus=$functionResponseStatus, " +
                "functionAvailabilityStatus=$functionAvailabilityStatus" +
                ")"
    }

    companion object {
        /**
         * The companion spans are declared out of order. Each value in toBytes is paired with its
         * own span, so the layout is set by the offsets, not by the order of the declarations.
         */
        val metadata: ResultMetadata = ResultMetadata(21)

        val functionAvailabilityStatusField: BitPacket =
            BitPacket(32, 8)

        val functionResponseStatusField: BitPacket =
            BitPacket(24, 8)

        val patchVersionField: BitPacket =
            BitPacket(16, 8)

        val majorVersionField: BitPacket =
            BitPacket(0, 8)

        val minorVersionField: BitPacket =
            BitPacket(8, 8)

        // The names the C2P connection reads the received fields by (C2PCommunicating.processPayload)
        val PROTOCOL_VERSION_MAJOR: BitPacket = majorVersionField
        val PROTOCOL_VERSION_MINOR: BitPacket = minorVersionField
        /**
         * This name refers to the same span as patchVersionField, bits 16 to 23. A reader using it
         * gets the byte written from patchVersion.
         */
        val HIGH_PRIO_CYCLE_TIME: BitPacket = patchVersionField
        val FUNCTION_RESPONSE_STATUS: BitPacket = functionResponseStatusField
        val FUNCTION_AVAILABILITY_STATUS: BitPacket = functionAvailabilityStatusField
    }
}
