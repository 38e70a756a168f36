/*
 * Packs vehicle body and control state into an 8-byte array: locking, door, trunk and other flags,
 * two small enums, four window values, a sunroof percentage and a sunroof mode. Booleans go into
 * single bits, enums go in as ordinals, and the window and sunroof values go in as the
 * payloadValue of a Payload, each at the BitPacket given in the companion. Two helpers derive
 * facts from the fields: isAnyOpen covers doors and trunk, and hasInvalidWindowStatus checks for
 * OpenPayload values. The upper-case aliases share the same BitPacket objects under the names the
 * receiver reads.
 */
package app.c2p

import app.metadata.IdMetadata
import app.p2c.BitPacket
import app.p2c.ClosedPayload
import app.p2c.Metadata
import app.p2c.OpenPayload
import app.p2c.Payload
import app.p2c.StatusMessage
import app.screens2.cloneBytes
import app.screens2.writeBool
import app.screens2.writeValue

/**
 * The defaults are all flags false, INIT enums, ClosedPayload(0) for every window and the sunroof,
 * and Sliding mode. So the default instance gives false for both hasInvalidWindowStatus() and
 * isAnyOpen.
 */
data class NormalPrioVehicleInfoMessage(
    val isCentralLockingInternalActive: Boolean = false,
    val isCentralLockingExternalActive: Boolean = false,
    val isDoorOpenDriverSideFront: Boolean = false,
    val isDoorOpenPassengerSideFront: Boolean = false,
    val isDoorOpenDriverSideRear: Boolean = false,
    val isDoorOpenPassengerSideRear: Boolean = false,
    val isTrunkOpen: Boolean = false,
    val isBluetoothRequired: Boolean = false,
    val isKeyAvailable: Boolean = false,
    val isDoorOpen: Boolean = false,
    val isTrailerDetected: Boolean = false,
    val isSensorDirty: Boolean = false,
    val isGearLevelCorrect: Boolean = false,
    val activeRemoteSystem: ActiveRemoteSystem = ActiveRemoteSystem.INIT,
    val activeControlElement: ActiveControlElement = ActiveControlElement.INIT,
    val windowStatusDriverSideFront: Payload = ClosedPayload(0),
    val windowStatusPassengerSideFront: Payload = ClosedPayload(0),
    val windowStatusDriverSideRear: Payload = ClosedPayload(0),
    val windowStatusPassengerSideRear: Payload = ClosedPayload(0),
    val sunroofOpeningPercentage: Payload = ClosedPayload(0),
    val sunroofMode: SunroofMode = SunroofMode.Sliding
) : StatusMessage {

    /**
     * The ranges cover bits 0 to 56 in sequence, each start being the previous start plus its
     * width. So 57 of the 64 bits are assigned, and bits 57–63 are not written by this method.
     */
    override fun toBytes(): ByteArray = ByteArray(8).apply {
        writeBool(isCentralLockingInternalActive, centralLockingInternalBit)
        writeBool(isCentralLockingExternalActive, centralLockingExternalBit)
        writeBool(isDoorOpenDriverSideFront, doorOpenDriverSideFrontBit)
        writeBool(isDoorOpenPassengerSideFront, doorOpenPassengerSideFrontBit)
        writeBool(isDoorOpenDriverSideRear, doorOpenDriverSideRearBit)
        writeBool(isDoorOpenPassengerSideRear, doorOpenPassengerSideRearBit)
        writeBool(isTrunkOpen, trunkOpenBit)
        writeBool(isBluetoothRequired, bluetoothRequiredBit)
        writeBool(isKeyAvailable, keyAvailableBit)
        writeBool(isDoorOpen, doorOpenBit)
        writeBool(isTrailerDetected, trailerDetectedBit)
        writeBool(isSensorDirty, sensorDirtyBit)
        writeBool(isGearLevelCorrect, gearLevelCorrectBit)
        // Both enums get 2 bits (13–14 and 15–16), so their ordinals must stay within 0..3.
        writeValue(activeRemoteSystem.ordinal, activeRemoteSystemBits)
        writeValue(activeControlElement.ordinal, activeControlElementBits)
        // Declaration order is not bit order. Driver-side front goes to bits 25–32 while
        // passenger-side front takes bits 17–24, and the rear pair is swapped the same way
        // (passenger rear at 33–40, driver rear at 41–48).
        writeValue(windowStatusDriverSideFront.payloadValue, windowStatusDriverSideFrontBits)
        writeValue(windowStatusPassengerSideFront.payloadValue, windowStatusPassengerSideFrontBits)
        writeValue(windowStatusDriverSideRear.payloadValue, windowStatusDriverSideRearBits)
        writeValue(windowStatusPassengerSideRear.payloadValue, windowStatusPassengerSideRearBits)
        // The sunroof range is 7 bits (49–55), so its payloadValue must be in 0..127. Each window
        // range is 8 bits, so 0..255.
        writeValue(sunroofOpeningPercentage.payloadValue, sunroofOpeningPercentageBits)
        // sunroofModeBit is a single bit, so only the first two SunroofMode constants can be
        // represented. The ordinal is sent, not the name.
        writeValue(sunroofMode.ordinal, sunroofModeBit)
    }.cloneBytes()

    override fun getMetadata(): Metadata = DESCRIPTOR

    /**
     * Covers the four individual doors, the trunk and the aggregate isDoorOpen flag, but not the
     * windows or sunroof. For example, isTrunkOpen = true on its own gives true, while an
     * OpenPayload window alone gives false.
     */
    val isAnyOpen: Boolean
        get() = isDoorOpenDriverSideFront
                || isDoorOpenPassengerSideFront
                || isDoorOpenDriverSideRear
                || isDoorOpenPassengerSideRear
                || isTrunkOpen || isDoorOpen

    /**
     * @return true if any window or sunroof status is an [OpenPayload]
     */
    fun hasInvalidWindowStatus(): Boolean =
        this.windowStatusDriverSideFront is OpenPayload ||
                this.windowStatusDriverSideRear is OpenPayload ||
                this.windowStatusPassengerSideFront is OpenPayload ||
                this.windowStatusPassengerSideRear is OpenPayload ||
                this.sunroofOpeningPercentage is OpenPayload

    /**
     * The label prefix C2PNormalPrioVehicleInfoMessageMEB differs from the class name. isAnyOpen
     * is not printed, because only constructor fields are listed.
     */
    override fun toString(): String = "C2PNormalPrioVehicleInfoMessageMEB(" +
            "isCentralLockingInternalActive=$isCentralLockingInternalActive, " +
            "isCentralLockingExternalActive=$isCentralLockingExternalActive, " +
            "isDoorOpenDriverSideFront=$isDoorOpenDriverSideFront, " +
            "isDoorOpenPassengerSideFront=$isDoorOpenPassengerSideFront, " +
            "isDoorOpenDriverSideRear=$isDoorOpenDriverSideRear, " +
            "isDoorOpenPassengerSideRear=$isDoorOpenPassengerSideRear, " +
            "isTrunkOpen=$isTrunkOpen, " +
            "isBluetoothRequired=$isBluetoothRequired, " +
            "isKeyAvailable=$isKeyAvailable, " +
            "isDoorOpen=$isDoorOpen, " +
            "isTrailerDetected=$isTrailerDetected, " +
            "isSensorDirty=$isSensorDirty, " +
            "isGearLevelCorrect=$isGearLevelCorrect, " +
            "activeRemoteSystem=$activeRemoteSystem, " +
            "activeControlElement=$activeControlElement, " +
            "windowStatusDriverSideFront=$windowStatusDriverSideFront, " +
            "windowStatusPassengerSideFront=$windowStatusPassengerSideFront, " +
            "windowStatusDriverSideRear=$windowStatusDriverSideRear, " +
            "windowStatusPassengerSideRear=$windowStatusPassengerSideRear, " +
            "sunroofOpeningPercentage=$sunroofOpeningPercentage, " +
            "sunroofMode=$sunroofMode" +
            ")"

    companion object {
        /**
         * Created once and returned by every getMetadata call.
         */
        val DESCRIPTOR = IdMetadata(21)

        // Byte 0
        val centralLockingInternalBit: BitPacket = BitPacket(0, 1)
        val centralLockingExternalBit: BitPacket = BitPacket(1, 1)
        val doorOpenDriverSideFrontBit: BitPacket = BitPacket(2, 1)
        val doorOpenPassengerSideFrontBit: BitPacket = BitPacket(3, 1)
        val doorOpenDriverSideRearBit: BitPacket = BitPacket(4, 1)
        val doorOpenPassengerSideRearBit: BitPacket = BitPacket(5, 1)
        val trunkOpenBit: BitPacket = BitPacket(6, 1)
        val bluetoothRequiredBit: BitPacket = BitPacket(7, 1)

        // Byte 1
        val keyAvailableBit: BitPacket = BitPacket(8, 1)
        val doorOpenBit: BitPacket = BitPacket(9, 1)
        val trailerDetectedBit: BitPacket = BitPacket(10, 1)
        val sensorDirtyBit: BitPacket = BitPacket(11, 1)
        val gearLevelCorrectBit: BitPacket = BitPacket(12, 1)
        val activeRemoteSystemBits: BitPacket = BitPacket(13, 2)
        /**
         * This range ends at bit 16, and the four window ranges follow back to back from bit 17.
         */
        val activeControlElementBits: BitPacket = BitPacket(15, 2)
        // Byte 2
        val windowStatusPassengerSideFrontBits: BitPacket = BitPacket(17, 8)
        // Byte 3
        val windowStatusDriverSideFrontBits: BitPacket = BitPacket(25, 8)
        // Byte 4
        val windowStatusPassengerSideRearBits: BitPacket = BitPacket(33, 8)
        // Byte 5
        val windowStatusDriverSideRearBits: BitPacket = BitPacket(41, 8)
        // Byte 6
        val sunroofOpeningPercentageBits: BitPacket = BitPacket(49, 7)
        // Byte 7
        val sunroofModeBit: BitPacket = BitPacket(56, 1)

        // The names the C2P connection reads the received fields by (C2PCommunicating.processPayload)
        val BRAKE_ACTIVE: BitPacket = centralLockingInternalBit
        /**
         * Each alias is the same instance as the field on its right, so editing a range above
         * changes the alias too. Pair them by the right-hand side, since the names differ.
         */
        val FL_HARD_ACCELERATION: BitPacket = centralLockingExternalBit
        val FL_HARD_DECELERATION: BitPacket = doorOpenDriverSideFrontBit
        val FR_HARD_ACCELERATION: BitPacket = doorOpenPassengerSideFrontBit
        val FR_HARD_DECELERATION: BitPacket = doorOpenDriverSideRearBit
        val RL_HARD_ACCELERATION: BitPacket = doorOpenPassengerSideRearBit
        val RL_HARD_DECELERATION: BitPacket = trunkOpenBit
        val RR_HARD_ACCELERATION: BitPacket = bluetoothRequiredBit
        val RR_HARD_DECELERATION: BitPacket = keyAvailableBit
        val FLOW_ESSENTIAL_FUNCTION: BitPacket = doorOpenBit
        val FLIGHT_MODE: BitPacket = trailerDetectedBit
        val HV_ESSENTIAL_FUNCTION: BitPacket = sensorDirtyBit
        val MECHANIC_ELECTRICAL_FUNCTION: BitPacket = gearLevelCorrectBit
        val ACTIVE_REMOTE_SYSTEM: BitPacket = activeRemoteSystemBits
        val ACTIVE_CONTROL_ELEMENT: BitPacket = activeControlElementBits
        /**
         * In this mapping, PD_SHIFT_LEFT_REAR is passenger-side front (bits 17–24) and
         * PD_SHIFT_RIGHT_FRONT is driver-side rear (bits 41–48).
         */
        val PD_SHIFT_LEFT_FRONT: BitPacket = windowStatusDriverSideFrontBits
        val PD_SHIFT_LEFT_REAR: BitPacket = windowStatusPassengerSideFrontBits
        val PD_SHIFT_RIGHT_FRONT: BitPacket = windowStatusDriverSideRearBits
        val PD_SHIFT_RIGHT_REAR: BitPacket = windowStatusPassengerSideRearBits
        val PD_ALL_AROUND: BitPacket = sunroofOpeningPercentageBits
        val SUNROOF_HMI: BitPacket = sunroofModeBit
    }
}
