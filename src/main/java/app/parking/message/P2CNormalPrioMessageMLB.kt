/*
 * Encodes the normal-priority reply as two bytes holding four enum ordinals and one flag in 10
 * bits. The bit order differs from the constructor order: the scenario comes first at bit 0,
 * followed by side, direction, maneuver state and the window flag.
 */
package app.parking.message

import app.p2c.BitPacket
import app.p2c.Metadata
import app.p2c.Reply
import app.screens2.cloneBytes
import app.screens2.writeBool
import app.screens2.writeValue
import app.phrase.PhraseHelper

data class P2CNormalPrioMessageMLB(

    val parkingSideStatus: ParkingInfo,

    val parkingScenarioStatus: ParkingScenario,

    val parkingDirectionStatus: ParkingDirection,

    val parkingManeuverStatus: ManeuverState,

    val isWindowCommandCloseActive: Boolean

) : Reply {

    override fun toBytes(): ByteArray {
        val byteArray: ByteArray = ByteArray(2) { 0 }
        byteArray.writeValue(this.parkingScenarioStatus.ordinal, scenarioStatusBits)
        byteArray.writeValue(this.parkingSideStatus.ordinal, sideStatusBits)
        byteArray.writeValue(this.parkingDirectionStatus.ordinal, directionStatusBits)
        // Bits 7-8 cross the boundary between the first and second byte.
        byteArray.writeValue(this.parkingManeuverStatus.ordinal, maneuverStatusBits)
        byteArray.writeBool(this.isWindowCommandCloseActive, windowCommandCloseBits)
        return byteArray.cloneBytes()
    }

    override fun getMetadata(): Metadata = typeDescriptor

    internal companion object {
        private val typeDescriptor = PhraseHelper(23)
        /**
         * The scenario gets three bits (ordinals 0 to 7), while side, direction and maneuver get
         * two bits each (ordinals 0 to 3).
         */
        private val scenarioStatusBits = BitPacket(0, 3)
        private val sideStatusBits = BitPacket(3, 2)
        private val directionStatusBits = BitPacket(5, 2)
        private val maneuverStatusBits = BitPacket(7, 2)
        private val windowCommandCloseBits = BitPacket(9, 1)
    }
}
