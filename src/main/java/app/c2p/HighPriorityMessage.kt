/*
 * Holds one high-priority message and packs it into three bytes. toBytes writes each value, or the
 * ordinal of each enum, into its own bit span from the companion. It also writes a second copy of
 * the command status with its bits flipped. The companion spans are shared by all instances, and
 * so is the metadata that getMetadata hands out. The no-argument constructor builds a default
 * message, so callers can send one without choosing values.
 */
package app.c2p

import app.p2c.BitPacket
import app.p2c.Metadata
import app.p2c.Reply
import app.phrase.PhraseHelper
import app.screens2.writeByte
import app.screens2.writeValue

data class HighPriorityMessage(
    val aliveCounter: Int,
    val userCommandStatus: UserCommandStatus,
    val isEngineStartRequested: Boolean,
    val touchPositionX: Int,
    val touchPositionY: Int,
    val touchDiagnosisResponseStatus: TouchDiagnosisResponseStatus
) : Reply {

    /**
     * touchPositionY starts at 0b11111, which is 31. That sets every bit of the five-wide span
     * given by touchPositionYField.
     */
    constructor() : this(
        aliveCounter = 0,
        userCommandStatus = UserCommandStatus.STOP,
        isEngineStartRequested = false,
        touchPositionX = 0,
        touchPositionY = 0b11111,
        touchDiagnosisResponseStatus = TouchDiagnosisResponseStatus.INIT
    )

    override fun toBytes(): ByteArray {
        // Read as start and width, the companion spans fill bits 0 to 18 with no gaps or overlaps,
        // so three bytes hold them all.
        var bytes = ByteArray(3)
        bytes.writeValue(aliveCounter, aliveCounterField)
        bytes.writeValue(userCommandStatus.ordinal, userCommandStatusField)
        // Command status with its two low bits flipped
        val userCommandStatusInverse = userCommandStatus.ordinal xor 0b11
        // The inverse goes into its own two-wide span beside the plain status. For example,
        // ordinal 1 is written as 1 here and as 2 in the inverse, and ordinal 0 is written as 3.
        bytes.writeValue(userCommandStatusInverse, userCommandStatusInverseField)
        // The boolean is turned into 0 or 1 before it is written into the one-bit span.
        bytes.writeByte((if (isEngineStartRequested) 1 else 0).toUByte(), engineStartRequestedField)
        bytes.writeValue(touchPositionX, touchPositionXField)
        bytes.writeValue(touchPositionY, touchPositionYField)
        bytes.writeValue(touchDiagnosisResponseStatus.ordinal, touchDiagnosisResponseStatusField)
        // copyOf(3) returns a fresh three-byte array with the same contents.
        return bytes.copyOf(3)
    }

    override fun getMetadata(): Metadata {
        return Companion.metadata
    }

    override fun toString(): String {
        return "P2CHighPrioMessageMEB(" +
                "aliveCounter=$aliveCounter, " +
                "userCommandStatus=$userCommandStatus, " +
                "isEngineStartRequested=$isEngineStartRequested, " +
                "touchPositionX=$touchPositionX, " +
                "touchPositionY=$touchPositionY, " +
                "touchDiagnosisResponseStatus=$touchDiagnosisResponseStatus" +
                ")"
    }

    companion object {
        /**
         * One metadata object is created for the class and returned by getMetadata on every
         * instance.
         */
        val metadata: PhraseHelper = PhraseHelper(21)

        val aliveCounterField: BitPacket =
            BitPacket(0, 4)

        val touchPositionXField: BitPacket =
            BitPacket(4, 3)

        val engineStartRequestedField: BitPacket =
            BitPacket(7, 1)

        val userCommandStatusInverseField: BitPacket =
            BitPacket(8, 2)

        val touchPositionYField: BitPacket =
            BitPacket(10, 5)

        val userCommandStatusField: BitPacket =
            BitPacket(15, 2)

        val touchDiagnosisResponseStatusField: BitPacket =
            BitPacket(17, 2)
    }
}
