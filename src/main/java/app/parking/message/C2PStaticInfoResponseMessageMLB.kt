/*
 * Encodes a four-byte static info response: three version bytes and a function response status,
 * one byte each. toBytes writes the unsigned version values and the status ordinal into
 * consecutive byte-aligned BitPackets. The companion re-exports those packets under the names used
 * when a received payload is read back.
 */
package app.parking.message

import app.p2c.BitPacket
import app.p2c.Metadata
import app.p2c.StatusMessage
import app.phrase.PhraseHelper
import app.screens2.cloneBytes
import app.screens2.writeByte
import app.screens2.writeValue
import app.c2p.FunctionResponseStatus

data class C2PStaticInfoResponseMessageMLB(

    val majorVersion: UByte,

    val minorVersion: UByte,

    val patchVersion: UByte,

    val functionResponseStatus: FunctionResponseStatus

) : StatusMessage {

    /**
     * Byte 0 holds major, byte 1 minor, byte 2 patch and byte 3 the status ordinal, so all 32 bits
     * are used.
     */
    override fun toBytes(): ByteArray {
        val byteArray: ByteArray = ByteArray(4) { 0 }
        byteArray.writeByte(this.majorVersion, majorVersionBits)
        byteArray.writeByte(this.minorVersion, minorVersionBits)
        byteArray.writeByte(this.patchVersion, patchVersionBits)
        // The status ordinal gets a full byte, so up to 256 constants fit.
        byteArray.writeValue(this.functionResponseStatus.ordinal, functionResponseStatusBits)
        return byteArray.cloneBytes()
    }

    override fun getMetadata(): Metadata = typeDescriptor

    // Version bytes are rendered through the shared byte formatter
    override fun toString(): String =
        "C2PStaticInfoResponseMessageMLB(majorVersion=" + majorVersion +
            ", minorVersion=" + minorVersion +
            ", patchVersion=" + patchVersion +
            ", functionResponseStatus=" + functionResponseStatus + ")"

    /**
     * This companion is public, unlike the trajectory message's companion. Its invoke lets callers
     * pass signed Bytes; toUByte keeps the bit pattern, so a payload byte read as -1 becomes 255.
     */
    companion object {
        private val typeDescriptor = PhraseHelper(22)
        private val majorVersionBits = BitPacket(0, 8)
        private val minorVersionBits = BitPacket(8, 8)
        private val patchVersionBits = BitPacket(16, 8)
        private val functionResponseStatusBits = BitPacket(24, 8)

        // The names the C2P connection reads the received fields by (C2PCommunicating.processPayload)
        val PROTOCOL_VERSION_MAJOR: BitPacket = majorVersionBits
        val PROTOCOL_VERSION_MINOR: BitPacket = minorVersionBits
        /**
         * The third byte, written from patchVersion, is read back under this name.
         */
        val HIGH_PRIO_CYCLE_TIME: BitPacket = patchVersionBits
        val FUNCTION_RESPONSE_STATUS: BitPacket = functionResponseStatusBits

        /** From the signed bytes a received payload is read into (C2PCommunicating.processPayload); a secondary
         *  constructor would clash on the JVM with the unsigned primary one. */
        operator fun invoke(majorVersion: Byte, minorVersion: Byte, patchVersion: Byte, functionResponseStatus: FunctionResponseStatus) =
            C2PStaticInfoResponseMessageMLB(majorVersion.toUByte(), minorVersion.toUByte(), patchVersion.toUByte(), functionResponseStatus)
    }
}
