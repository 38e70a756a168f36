/*
 * Packs a maneuver-information snapshot into a fixed 7-byte payload. The snapshot holds enum
 * statuses, three groups of boolean availability and standstill flags, a 7-bit progress value and
 * a degradation status. toBytes allocates a new buffer on each call and places every enum ordinal,
 * flag and integer at the bit range defined by a companion BitPacket constant, so that table is
 * the wire layout. getMetadata returns one shared descriptor. equals, hashCode and toString are
 * written out by hand over all thirteen properties, in declaration order.
 */
package app.parking.trajectory

import app.p2c.BitPacket
import app.p2c.Metadata
import app.metadata.IdMetadata
import app.p2c.StatusMessage
import app.parking.message.ResumeMode
import app.screens2.cloneBytes
import app.screens2.writeBool
import app.screens2.writeValue

/**
 * C2PNormalPrioManeuverInfoMessagePPE.
 */
data class NormalPrioManeuverInfoMessage(
    val parkingManeuverDirectionSideStatus: ParkingManeuverDirectionSideStatus = ParkingManeuverDirectionSideStatus.INIT,
    val parkingManeuverType: ParkingManeuverType = ParkingManeuverType.INIT,
    val customDriveAvailability: CustomDriveAvailability = CustomDriveAvailability.NOT_POSSIBLE,
    val parkingManeuverDirectionSideAvailability: ParkingManeuverDirectionSideAvailability = ParkingManeuverDirectionSideAvailability(false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false),
    val parkingManeuverTypeAvailability: ParkingManeuverTypeAvailability = ParkingManeuverTypeAvailability(false, false, false, false, false),
    val parkingReversibleAvailability: ResumeMode = ResumeMode.NOT_REVERSIBLE,
    val standStillStatus: StandStillStatus = StandStillStatus(false, false, false, false),
    val driveReadinessRequestMode: DriveReadinessRequestMode = DriveReadinessRequestMode.INIT,
    val keyStatus: KeyStatus = KeyStatus.INIT,
    val obstacleDetectedStatus: ObstacleDetectedStatus = ObstacleDetectedStatus.NOT_DETECTED,
    val remoteFunctionStatus: RemoteFunctionStatus = RemoteFunctionStatus.NO_SYSTEM,
    val progressBar: Int = 127,
    val degradationStatus: DegradationStatus = DegradationStatus.NONE
) : StatusMessage {
    /**
     * The payload is rebuilt on every call and nothing is cached. The written ranges are
     * contiguous and non-overlapping, covering positions 0 through 54.
     */
    override fun toBytes(): ByteArray {
        // Seven bytes give 56 positions, and the layout ends at 52 + 3 = 55. The single position
        // 55 is never written, so it stays at the zero that a new ByteArray starts with.
        val buf = ByteArray(7)
        // All enums are encoded by ordinal, so the order of their constants is part of the wire
        // format. This 5-bit field fits ordinals 0 to 31.
        writeValue(buf, parkingManeuverDirectionSideStatus.ordinal, parkingManeuverDirectionSideStatusField)
        // parkingManeuverType has 3 bits, positions 5 to 7, so only ordinals 0 to 7 fit.
        writeValue(buf, parkingManeuverType.ordinal, parkingManeuverTypeField)
        // This single-bit field fits only ordinals 0 and 1.
        writeValue(buf, customDriveAvailability.ordinal, customDriveAvailabilityField)
        // The direction/side flags take one bit each, in consecutive positions starting at 9.
        // Which position a flag lands on is decided by the BitPacket it is paired with here.
        writeBool(buf, parkingManeuverDirectionSideAvailability.isLeftForwardParkingOutAvailable, parkingManeuverDirectionSideAvailabilityBit1)
        writeBool(buf, parkingManeuverDirectionSideAvailability.isStraightForwardParkingOutAvailable, parkingManeuverDirectionSideAvailabilityBit2)
        writeBool(buf, parkingManeuverDirectionSideAvailability.isRightForwardParkingOutAvailable, parkingManeuverDirectionSideAvailabilityBit3)
        writeBool(buf, parkingManeuverDirectionSideAvailability.isLeftBackwardParkingOutAvailable, parkingManeuverDirectionSideAvailabilityBit4)
        writeBool(buf, parkingManeuverDirectionSideAvailability.isStraightBackwardParkingOutAvailable, parkingManeuverDirectionSideAvailabilityBit5)
        writeBool(buf, parkingManeuverDirectionSideAvailability.isRightBackwardParkingOutAvailable, parkingManeuverDirectionSideAvailabilityBit6)
        writeBool(buf, parkingManeuverDirectionSideAvailability.isLeftParallelParkingOutAvailable, parkingManeuverDirectionSideAvailabilityBit7)
        writeBool(buf, parkingManeuverDirectionSideAvailability.isRightParallelParkingOutAvailable, parkingManeuverDirectionSideAvailabilityBit8)
        writeBool(buf, parkingManeuverDirectionSideAvailability.isLeftForwardParkingInAvailable, parkingManeuverDirectionSideAvailabilityBit9)
        writeBool(buf, parkingManeuverDirectionSideAvailability.isStraightForwardParkingInAvailable, parkingManeuverDirectionSideAvailabilityBit10)
        writeBool(buf, parkingManeuverDirectionSideAvailability.isRightForwardParkingInAvailable, parkingManeuverDirectionSideAvailabilityBit11)
        writeBool(buf, parkingManeuverDirectionSideAvailability.isLeftBackwardParkingInAvailable, parkingManeuverDirectionSideAvailabilityBit12)
        writeBool(buf, parkingManeuverDirectionSideAvailability.isStraightBackwardParkingInAvailable, parkingManeuverDirectionSideAvailabilityBit13)
        writeBool(buf, parkingManeuverDirectionSideAvailability.isRightBackwardParkingInAvailable, parkingManeuverDirectionSideAvailabilityBit14)
        writeBool(buf, parkingManeuverDirectionSideAvailability.isLeftParallelParkingInAvailable, parkingManeuverDirectionSideAvailabilityBit15)
        writeBool(buf, parkingManeuverDirectionSideAvailability.isRightParallelParkingInAvailable, parkingManeuverDirectionSideAvailabilityBit16)
        // isTrainedParkingInAvailable is paired with the constant named Bit18, which sits at
        // position 25. The next line pairs isTrainedParkingOutAvailable with Bit17 at position 26.
        // The position stored in each BitPacket decides where a flag goes; the number in the
        // constant's name does not.
        writeBool(buf, parkingManeuverDirectionSideAvailability.isTrainedParkingInAvailable, parkingManeuverDirectionSideAvailabilityBit18)
        writeBool(buf, parkingManeuverDirectionSideAvailability.isTrainedParkingOutAvailable, parkingManeuverDirectionSideAvailabilityBit17)
        // The five maneuver-type flags fill positions 27 to 31, so this group ends exactly at the
        // 32-bit mark.
        writeBool(buf, parkingManeuverTypeAvailability.isParallel, parkingManeuverTypeAvailabilityBit1)
        writeBool(buf, parkingManeuverTypeAvailability.isPerpendicular, parkingManeuverTypeAvailabilityBit2)
        writeBool(buf, parkingManeuverTypeAvailability.isGarage, parkingManeuverTypeAvailabilityBit3)
        writeBool(buf, parkingManeuverTypeAvailability.isBasic, parkingManeuverTypeAvailabilityBit4)
        writeBool(buf, parkingManeuverTypeAvailability.isTPA, parkingManeuverTypeAvailabilityBit5)
        // ResumeMode gets one bit at position 32, so only its first two ordinals can be encoded.
        writeValue(buf, parkingReversibleAvailability.ordinal, parkingReversibleAvailabilityField)
        // The four standstill flags occupy positions 33 to 36, in the order standStill,
        // requestPEPB, vmmP, vmmEBP.
        writeBool(buf, standStillStatus.standStill, standStillStatusBit1)
        writeBool(buf, standStillStatus.requestPEPB, standStillStatusBit2)
        writeBool(buf, standStillStatus.vmmP, standStillStatusBit3)
        writeBool(buf, standStillStatus.vmmEBP, standStillStatusBit4)
        // The 2-bit field at positions 37 to 38 fits ordinals 0 to 3. keyStatus follows with 3
        // bits, fitting 0 to 7.
        writeValue(buf, driveReadinessRequestMode.ordinal, driveReadinessRequestModeField)
        writeValue(buf, keyStatus.ordinal, keyStatusField)
        writeValue(buf, obstacleDetectedStatus.ordinal, obstacleDetectedStatusField)
        // remoteFunctionStatus has 2 bits, so only ordinals 0 to 3 fit.
        writeValue(buf, remoteFunctionStatus.ordinal, remoteFunctionStatusField)
        // progressBar is the only plain Int in this message. Its 7-bit field holds 0 to 127, which
        // is why the default of 127 is the largest value that fits.
        writeValue(buf, progressBar, progressBarField)
        // The last field covers positions 52 to 54 and fits degradation ordinals 0 to 7.
        writeValue(buf, degradationStatus.ordinal, degradationStatusField)
        return cloneBytes(buf)
    }

    /**
     * Every instance returns the same companion descriptor.
     */
    override fun getMetadata(): Metadata {
        return descriptor
    }

    /**
     * Compares all thirteen properties in declaration order and returns false at the first
     * mismatch. The nested availability and standstill objects are compared with their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NormalPrioManeuverInfoMessage) return false
        if (parkingManeuverDirectionSideStatus != other.parkingManeuverDirectionSideStatus) return false
        if (parkingManeuverType != other.parkingManeuverType) return false
        if (customDriveAvailability != other.customDriveAvailability) return false
        if (parkingManeuverDirectionSideAvailability != other.parkingManeuverDirectionSideAvailability) return false
        if (parkingManeuverTypeAvailability != other.parkingManeuverTypeAvailability) return false
        if (parkingReversibleAvailability != other.parkingReversibleAvailability) return false
        if (standStillStatus != other.standStillStatus) return false
        if (driveReadinessRequestMode != other.driveReadinessRequestMode) return false
        if (keyStatus != other.keyStatus) return false
        if (obstacleDetectedStatus != other.obstacleDetectedStatus) return false
        if (remoteFunctionStatus != other.remoteFunctionStatus) return false
        if (progressBar != other.progressBar) return false
        if (degradationStatus != other.degradationStatus) return false
        return true
    }

    /**
     * Folds the thirteen properties with multiplier 31 in declaration order. progressBar is added
     * as the raw Int, which equals its own hash code.
     */
    override fun hashCode(): Int {
        return ((((((((((((parkingManeuverDirectionSideStatus.hashCode() * 31 + parkingManeuverType.hashCode()) * 31 + customDriveAvailability.hashCode()) * 31 + parkingManeuverDirectionSideAvailability.hashCode()) * 31 + parkingManeuverTypeAvailability.hashCode()) * 31 + parkingReversibleAvailability.hashCode()) * 31 + standStillStatus.hashCode()) * 31 + driveReadinessRequestMode.hashCode()) * 31 + keyStatus.hashCode()) * 31 + obstacleDetectedStatus.hashCode()) * 31 + remoteFunctionStatus.hashCode()) * 31 + progressBar) * 31 + degradationStatus.hashCode())
    }

    /**
     * The text uses the C2P message name rather than the Kotlin class name.
     */
    override fun toString(): String {
        return "C2PNormalPrioManeuverInfoMessagePPE(parkingManeuverDirectionSideStatus=${parkingManeuverDirectionSideStatus}, parkingManeuverType=${parkingManeuverType}, customDriveAvailability=${customDriveAvailability}, parkingManeuverDirectionSideAvailability=${parkingManeuverDirectionSideAvailability}, parkingManeuverTypeAvailability=${parkingManeuverTypeAvailability}, parkingReversibleAvailability=${parkingReversibleAvailability}, standStillStatus=${standStillStatus}, driveReadinessRequestMode=${driveReadinessRequestMode}, keyStatus=${keyStatus}, obstacleDetectedStatus=${obstacleDetectedStatus}, remoteFunctionStatus=${remoteFunctionStatus}, progressBar=${progressBar}, degradationStatus=${degradationStatus})"
    }

    /**
     * Each BitPacket takes a start position and a width. Every field starts where the previous one
     * ends, for example 0 + 5 = 5 and 5 + 3 = 8, so widening any field shifts every field after
     * it.
     */
    companion object {
        val parkingManeuverDirectionSideStatusField = BitPacket(0, 5)
        val parkingManeuverTypeField = BitPacket(5, 3)
        val customDriveAvailabilityField = BitPacket(8, 1)
        val parkingManeuverDirectionSideAvailabilityBit1 = BitPacket(9, 1)
        val parkingManeuverDirectionSideAvailabilityBit2 = BitPacket(10, 1)
        val parkingManeuverDirectionSideAvailabilityBit3 = BitPacket(11, 1)
        val parkingManeuverDirectionSideAvailabilityBit4 = BitPacket(12, 1)
        val parkingManeuverDirectionSideAvailabilityBit5 = BitPacket(13, 1)
        val parkingManeuverDirectionSideAvailabilityBit6 = BitPacket(14, 1)
        val parkingManeuverDirectionSideAvailabilityBit7 = BitPacket(15, 1)
        val parkingManeuverDirectionSideAvailabilityBit8 = BitPacket(16, 1)
        val parkingManeuverDirectionSideAvailabilityBit9 = BitPacket(17, 1)
        val parkingManeuverDirectionSideAvailabilityBit10 = BitPacket(18, 1)
        val parkingManeuverDirectionSideAvailabilityBit11 = BitPacket(19, 1)
        val parkingManeuverDirectionSideAvailabilityBit12 = BitPacket(20, 1)
        val parkingManeuverDirectionSideAvailabilityBit13 = BitPacket(21, 1)
        val parkingManeuverDirectionSideAvailabilityBit14 = BitPacket(22, 1)
        val parkingManeuverDirectionSideAvailabilityBit15 = BitPacket(23, 1)
        val parkingManeuverDirectionSideAvailabilityBit16 = BitPacket(24, 1)
        /**
         * These two constants are declared out of numeric order. Their positions, 25 then 26,
         * still follow on from Bit16 at 24.
         */
        val parkingManeuverDirectionSideAvailabilityBit18 = BitPacket(25, 1)
        val parkingManeuverDirectionSideAvailabilityBit17 = BitPacket(26, 1)
        val parkingManeuverTypeAvailabilityBit1 = BitPacket(27, 1)
        val parkingManeuverTypeAvailabilityBit2 = BitPacket(28, 1)
        val parkingManeuverTypeAvailabilityBit3 = BitPacket(29, 1)
        val parkingManeuverTypeAvailabilityBit4 = BitPacket(30, 1)
        val parkingManeuverTypeAvailabilityBit5 = BitPacket(31, 1)
        /**
         * This one-bit field at position 32 carries the ResumeMode ordinal.
         */
        val parkingReversibleAvailabilityField = BitPacket(32, 1)
        val standStillStatusBit1 = BitPacket(33, 1)
        val standStillStatusBit2 = BitPacket(34, 1)
        val standStillStatusBit3 = BitPacket(35, 1)
        val standStillStatusBit4 = BitPacket(36, 1)
        /**
         * At 37 + 2 = 39, this field ends exactly where keyStatus begins.
         */
        val driveReadinessRequestModeField = BitPacket(37, 2)
        val keyStatusField = BitPacket(39, 3)
        val obstacleDetectedStatusField = BitPacket(42, 1)
        val remoteFunctionStatusField = BitPacket(43, 2)
        /**
         * Positions 45 through 51 hold 7 bits, so 127 is the largest value that fits.
         */
        val progressBarField = BitPacket(45, 7)
        val degradationStatusField = BitPacket(52, 3)

        /**
         * Shared by all instances through getMetadata.
         */
        val descriptor: Metadata = IdMetadata(24)
    }
}
