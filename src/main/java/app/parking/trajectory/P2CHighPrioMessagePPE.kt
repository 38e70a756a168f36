/*
 * Packs a high-priority reply into 4 bytes: an alive counter and acknowledge, a touch position, an
 * engine-start request, the user command status and a touch diagnosis status. toBytes writes each
 * value into its companion BitPacket range, 31 bits in all. It sends the user command status
 * twice, once bit-inverted.
 */
package app.parking.trajectory

import app.p2c.BitPacket
import app.p2c.Metadata
import app.p2c.Reply
import app.phrase.PhraseHelper
import app.screens2.cloneBytes
import app.screens2.writeBool
import app.screens2.writeValue

data class P2CHighPrioMessagePPE(
    val aliveCounter: Int,
    val aliveAcknowledge: Int,
    val touchPositionX: Int,
    val isEngineStartRequested: Boolean,
    val touchPositionY: Int,
    val userCommandStatus: UserCommandStatus,
    val touchDiagnosisResponseStatus: TouchDiagnosisResponseStatus,
) : Reply {
    /**
     * The no-argument form gives zeroed counters, STOP and INIT, and sets touchPositionY = 31, the
     * largest value the 5-bit Y field holds.
     */
    constructor() : this(
        aliveCounter = 0,
        aliveAcknowledge = 0,
        touchPositionX = 0,
        isEngineStartRequested = false,
        touchPositionY = 31,
        userCommandStatus = UserCommandStatus.STOP,
        touchDiagnosisResponseStatus = TouchDiagnosisResponseStatus.INIT
    )

    override fun getMetadata(): Metadata {
        return descriptor
    }

    override fun toBytes(): ByteArray {
        val messageBytes = ByteArray(4)
        messageBytes.writeValue(bits = aliveCounterBits, value = aliveCounter)
        messageBytes.writeValue(bits = aliveAcknowledgeBits, value = aliveAcknowledge)
        messageBytes.writeValue(bits = touchPositionXBits, value = touchPositionX)
        messageBytes.writeBool(bit = isEngineStartRequestedBit, value = isEngineStartRequested)
        // Inverted copy of the command status in bits 20..21. For example, ordinal 1 (0b01) xor
        // 0b11 gives 0b10, so for ordinals 0..3 this copy and the plain one at bits 27..28 differ
        // in both bits.
        messageBytes.writeValue(bits = userCommandStatusInvertedBits, value = (userCommandStatus.ordinal xor 0b11)) //invers
        messageBytes.writeValue(bits = touchPositionYBits, value = touchPositionY)
        messageBytes.writeValue(bits = userCommandStatusBits, value = userCommandStatus.ordinal)
        messageBytes.writeValue(bits = touchDiagnosisResponseStatusBits, value = touchDiagnosisResponseStatus.ordinal)
        return messageBytes.cloneBytes()
    }

    companion object {
        val descriptor = PhraseHelper(24)
        val aliveCounterBits = BitPacket(0, 8)
        val aliveAcknowledgeBits = BitPacket(8, 8)
        val touchPositionXBits = BitPacket(16, 3)
        val isEngineStartRequestedBit = BitPacket(19, 1)
        val userCommandStatusInvertedBits = BitPacket(20, 2)
        val touchPositionYBits = BitPacket(22, 5)
        val userCommandStatusBits = BitPacket(27, 2)
        val touchDiagnosisResponseStatusBits = BitPacket(29, 2)
    }
}
