/*
 * Encodes the high-priority reply as three bytes of bit fields, 19 bits of which are used. Enums
 * are written by ordinal, and the user command status is stored twice, once plain and once
 * inverted. Every property has a default, so P2CHighPrioMessageMLB() with no arguments yields a
 * message built entirely from those defaults.
 */
package app.parking.message

import app.p2c.BitPacket
import app.p2c.Metadata
import app.p2c.Reply
import app.phrase.PhraseHelper
import app.screens2.writeByte
import app.screens2.writeValue

data class P2CHighPrioMessageMLB(

    val aliveCounter: Int = 0,

    val touchPositionX: Int = 0,

    val isEngineStartRequested: Boolean = false,

    val touchPositionY: Int = 31,

    val userCommandStatus: StandStillStatus = StandStillStatus.STOP,

    val touchDiagnosisResponseStatus: TouchDiagnosisStatus = TouchDiagnosisStatus.INIT

) : Reply {

    override fun toBytes(): ByteArray {
        val byteArray = ByteArray(3) { 0 }
        byteArray.writeValue(this.aliveCounter, aliveCounterBits)
        byteArray.writeValue(this.touchPositionX, touchPositionXBits)
        byteArray.writeByte(if (this.isEngineStartRequested) 1u else 0u, engineStartRequestedBits)
        // Inverted 2-bit copy of the user command status; the plain value is written further below
        byteArray.writeValue(3 xor this.userCommandStatus.ordinal, userCommandStatusXorBits)
        byteArray.writeValue(this.touchPositionY, touchPositionYBits)
        // Bits 15-16 hold the ordinal and bits 8-9 its complement; ordinal 1 is 01 here and 10
        // there, and for any ordinal from 0 to 3 the two fields XOR to 3.
        byteArray.writeValue(this.userCommandStatus.ordinal, userCommandStatusBits)
        byteArray.writeValue(this.touchDiagnosisResponseStatus.ordinal, touchDiagnosisStatusBits)
        return byteArray.copyOf(3)
    }

    override fun getMetadata(): Metadata = typeDescriptor

    internal companion object {
        private val typeDescriptor = PhraseHelper(23)
        private val aliveCounterBits = BitPacket(0, 4)
        private val touchPositionXBits = BitPacket(4, 3)
        private val engineStartRequestedBits = BitPacket(7, 1)
        private val userCommandStatusXorBits = BitPacket(8, 2)
        /**
         * Five bits cover 0 to 31, so the default touchPositionY of 31 is the largest value that
         * fits; touchPositionX has three bits and covers 0 to 7.
         */
        private val touchPositionYBits = BitPacket(10, 5)
        private val userCommandStatusBits = BitPacket(15, 2)
        private val touchDiagnosisStatusBits = BitPacket(17, 2)
    }
}
