/*
 * Packs one status snapshot into a fixed 6-byte payload. The snapshot holds an alive counter and
 * acknowledge, a function status, sixteen obstacle-area flags, a touch-diagnosis flag and a
 * stopping reason. toBytes allocates a new buffer on each call and writes every value into the bit
 * range given by a companion BitPacket constant, so the companion table alone defines the wire
 * layout. getMetadata returns one shared descriptor. equals, hashCode and toString are written out
 * by hand over the same six properties.
 */
package app.parking.trajectory

import app.p2c.BitPacket
import app.p2c.Metadata
import app.metadata.IdMetadata
import app.p2c.StatusMessage
import app.screens2.cloneBytes
import app.screens2.writeBool
import app.screens2.writeValue

/**
 * C2PHighPrioMessagePPE.
 */
data class HighPrioMessage(
    val aliveCounter: Int = 0,
    val aliveAcknowledge: Int = 0,
    val functionStatus: FunctionStatus = FunctionStatus.INIT,
    val obstacleArea: ObstacleArea = ObstacleArea(false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false),
    val isTouchDiagnosisRequest: Boolean = false,
    val stoppingReasonStatus: StoppingReasonStatus = StoppingReasonStatus.NO_REASON
) : StatusMessage {
    /**
     * Builds the payload from scratch on every call, so calls share no mutable state. The ranges
     * written here do not overlap and together cover positions 0 through 41.
     */
    override fun toBytes(): ByteArray {
        // Six bytes give 48 bit positions, and the layout ends at 37 + 5 = 42. Positions 42 to 47
        // are never written, so they keep the zero that a new Kotlin ByteArray starts with.
        val buf = ByteArray(6)
        writeValue(buf, aliveCounter, aliveCounterField)
        writeValue(buf, aliveAcknowledge, aliveAcknowledgeField)
        // Enums go on the wire by ordinal, so reordering or inserting constants in FunctionStatus
        // changes the encoded value. Only ordinals 0 to 15 fit the 4-bit field.
        writeValue(buf, functionStatus.ordinal, functionStatusField)
        // Each obstacle flag gets its own single-bit slot. The slots run consecutively from
        // position 20 for area 1 through position 35 for area 16.
        writeBool(buf, obstacleArea.objectInArea1, obstacleAreaBit1)
        writeBool(buf, obstacleArea.objectInArea2, obstacleAreaBit2)
        writeBool(buf, obstacleArea.objectInArea3, obstacleAreaBit3)
        writeBool(buf, obstacleArea.objectInArea4, obstacleAreaBit4)
        writeBool(buf, obstacleArea.objectInArea5, obstacleAreaBit5)
        writeBool(buf, obstacleArea.objectInArea6, obstacleAreaBit6)
        writeBool(buf, obstacleArea.objectInArea7, obstacleAreaBit7)
        writeBool(buf, obstacleArea.objectInArea8, obstacleAreaBit8)
        writeBool(buf, obstacleArea.objectInArea9, obstacleAreaBit9)
        writeBool(buf, obstacleArea.objectInArea10, obstacleAreaBit10)
        writeBool(buf, obstacleArea.objectInArea11, obstacleAreaBit11)
        writeBool(buf, obstacleArea.objectInArea12, obstacleAreaBit12)
        writeBool(buf, obstacleArea.objectInArea13, obstacleAreaBit13)
        writeBool(buf, obstacleArea.objectInArea14, obstacleAreaBit14)
        writeBool(buf, obstacleArea.objectInArea15, obstacleAreaBit15)
        writeBool(buf, obstacleArea.objectInArea16, obstacleAreaBit16)
        writeBool(buf, isTouchDiagnosisRequest, touchDiagnosisRequestField)
        // The 5-bit field holds only StoppingReasonStatus ordinals 0 to 31, and it occupies
        // positions 37 to 41.
        writeValue(buf, stoppingReasonStatus.ordinal, stoppingReasonStatusField)
        return cloneBytes(buf)
    }

    /**
     * Every instance returns the same companion descriptor object.
     */
    override fun getMetadata(): Metadata {
        return descriptor
    }

    /**
     * Compares the same six properties that the generated data-class equality would, in
     * declaration order, and stops at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HighPrioMessage) return false
        if (aliveCounter != other.aliveCounter) return false
        if (aliveAcknowledge != other.aliveAcknowledge) return false
        if (functionStatus != other.functionStatus) return false
        if (obstacleArea != other.obstacleArea) return false
        if (isTouchDiagnosisRequest != other.isTouchDiagnosisRequest) return false
        if (stoppingReasonStatus != other.stoppingReasonStatus) return false
        return true
    }

    /**
     * Folds the six properties with multiplier 31 in declaration order. aliveAcknowledge is added
     * as the raw Int, which equals its own hash code.
     */
    override fun hashCode(): Int {
        return (((((((aliveCounter.hashCode() * 31) + aliveAcknowledge) * 31 + functionStatus.hashCode()) * 31 + obstacleArea.hashCode()) * 31 + isTouchDiagnosisRequest.hashCode()) * 31) + stoppingReasonStatus.hashCode())
    }

    /**
     * The label printed here is the C2P name, not the Kotlin class name.
     */
    override fun toString(): String {
        return "C2PHighPrioMessagePPE(aliveCounter=${aliveCounter}, aliveAcknowledge=${aliveAcknowledge}, functionStatus=${functionStatus}, obstacleArea=${obstacleArea}, isTouchDiagnosisRequest=${isTouchDiagnosisRequest}, stoppingReasonStatus=${stoppingReasonStatus})"
    }

    companion object {
        /**
         * Each BitPacket takes a start position and a width. Every field starts where the previous
         * one ends, for example 0 + 8 = 8 and 16 + 4 = 20, so changing one width shifts every
         * later field.
         */
        val aliveCounterField = BitPacket(0, 8)
        val aliveAcknowledgeField = BitPacket(8, 8)
        val functionStatusField = BitPacket(16, 4)
        val obstacleAreaBit1 = BitPacket(20, 1)
        val obstacleAreaBit2 = BitPacket(21, 1)
        val obstacleAreaBit3 = BitPacket(22, 1)
        val obstacleAreaBit4 = BitPacket(23, 1)
        val obstacleAreaBit5 = BitPacket(24, 1)
        val obstacleAreaBit6 = BitPacket(25, 1)
        val obstacleAreaBit7 = BitPacket(26, 1)
        val obstacleAreaBit8 = BitPacket(27, 1)
        val obstacleAreaBit9 = BitPacket(28, 1)
        val obstacleAreaBit10 = BitPacket(29, 1)
        val obstacleAreaBit11 = BitPacket(30, 1)
        val obstacleAreaBit12 = BitPacket(31, 1)
        val obstacleAreaBit13 = BitPacket(32, 1)
        val obstacleAreaBit14 = BitPacket(33, 1)
        val obstacleAreaBit15 = BitPacket(34, 1)
        val obstacleAreaBit16 = BitPacket(35, 1)
        /**
         * The touch-diagnosis flag follows the last obstacle bit at position 35.
         */
        val touchDiagnosisRequestField = BitPacket(36, 1)
        val stoppingReasonStatusField = BitPacket(37, 5)

        /**
         * Shared by all instances through getMetadata.
         */
        val descriptor: Metadata = IdMetadata(25)
    }
}
