/*
 * Encodes a version triple and a function response status into a 4-byte status message, one whole
 * byte per field in the order major, minor, patch, status, as laid out by the companion
 * BitPackets.
 */
package app.parking.trajectory

import app.p2c.BitPacket
import app.p2c.Metadata
import app.p2c.StatusMessage
import app.c2p.FunctionResponseStatus
import app.phrase.PhraseHelper
import app.screens2.cloneBytes
import app.screens2.writeByte
import app.screens2.writeValue

data class C2PStaticInfoResponseMessagePPE(
    val majorVersion: UByte,
    val minorVersion: UByte,
    val patchVersion: UByte,
    val functionResponseStatus: FunctionResponseStatus,
) : StatusMessage {
    override fun getMetadata(): Metadata {
        return descriptor
    }

    override fun toBytes(): ByteArray {
        val messageBytes = ByteArray(4)
        messageBytes.writeByte(bits = majorVersionBits, value = majorVersion)
        messageBytes.writeByte(bits = minorVersionBits, value = minorVersion)
        messageBytes.writeByte(bits = patchVersionBits, value = patchVersion)
        // The status goes out as its ordinal in the last byte, so FunctionResponseStatus may have
        // at most 256 constants, and reordering them changes the encoding.
        messageBytes.writeValue(bits = functionResponseStatusBits, value = functionResponseStatus.ordinal)
        return messageBytes.cloneBytes()
    }

    companion object {
        val descriptor = PhraseHelper(24)
        val majorVersionBits = BitPacket(0, 8)
        val minorVersionBits = BitPacket(8, 8)
        val patchVersionBits = BitPacket(16, 8)
        val functionResponseStatusBits = BitPacket(24, 8)
    }
}
