/*
 * Packs a parking-maneuver status plus body state (windows, covers, central locking, doors) into a
 * 9-byte buffer. Five enum fields go in as ordinals, six Payload fields as their payloadValue, two
 * Byte fields through writeByte and eight booleans as single bits. Each lands in a contiguous
 * companion slot, and together the slots cover bits 0 to 65. Two derived properties summarise door
 * and window state without affecting the encoding. A new field must be added to both constructors,
 * toBytes, a spec, equals, hashCode and toString, because the last three list every field by hand.
 */
package app.parking.message

import app.p2c.BitPacket
import app.p2c.ClosedPayload
import app.p2c.Metadata
import app.p2c.OpenPayload
import app.p2c.Payload
import app.p2c.StatusMessage
import app.phrase.PhraseHelper
import app.screens2.cloneBytes
import app.screens2.writeBool
import app.screens2.writeByte
import app.screens2.writeValue

/**
 * Although this is a data class, the explicit equals, hashCode and toString replace the generated
 * ones; copy and the componentN functions still come from the data class.
 */
data class NormalPrioManeuverInfoMessage(
    val parkingSideStatus: ParkingInfo,
    val parkingScenarioStatus: ParkingScenario,
    val parkingManeuverStatus: ManeuverState,
    val parkingDirectionStatus: ParkingDirection,
    val parkingReversibleStatus: ResumeMode,
    val windowStatusMultifunctionCover: Payload,
    val multifunctionCoverLocation: Byte,
    val slidePopTopLocation: Byte,
    val windowStatusSlidePopTop: Payload,
    val windowStatusPassengerSideFront: Payload,
    val windowStatusDriverSideFront: Payload,
    val windowStatusPassengerSideRear: Payload,
    val windowStatusDriverSideRear: Payload,
    val isCentralLockingInternalActive: Boolean,
    val isCentralLockingExternalActive: Boolean,
    val isDoorOpenDriverSideFront: Boolean,
    val isDoorOpenPassengerSideFront: Boolean,
    val isDoorOpenDriverSideRear: Boolean,
    val isDoorOpenPassengerSideRear: Boolean,
    val isDoorOpenTrunk: Boolean,
    val isDoorOpenHood: Boolean,
) : StatusMessage {
    /**
     * Idle default: enums sit at INIT or NOT_REVERSIBLE, every window Payload is a
     * ClosedPayload(0), both locations are 0 and all flags are false, so isAnyDoorOpen and
     * hasWindowFault are both false on it.
     */
    constructor() : this(
        parkingSideStatus = ParkingInfo.INIT,
        parkingScenarioStatus = ParkingScenario.INIT,
        parkingManeuverStatus = ManeuverState.INIT,
        parkingDirectionStatus = ParkingDirection.INIT,
        parkingReversibleStatus = ResumeMode.NOT_REVERSIBLE,
        windowStatusMultifunctionCover = ClosedPayload(0),
        multifunctionCoverLocation = 0,
        slidePopTopLocation = 0,
        windowStatusSlidePopTop = ClosedPayload(0),
        windowStatusPassengerSideFront = ClosedPayload(0),
        windowStatusDriverSideFront = ClosedPayload(0),
        windowStatusPassengerSideRear = ClosedPayload(0),
        windowStatusDriverSideRear = ClosedPayload(0),
        isCentralLockingInternalActive = false,
        isCentralLockingExternalActive = false,
        isDoorOpenDriverSideFront = false,
        isDoorOpenPassengerSideFront = false,
        isDoorOpenDriverSideRear = false,
        isDoorOpenPassengerSideRear = false,
        isDoorOpenTrunk = false,
        isDoorOpenHood = false,
    )

    /**
     * True if any of the six door flags is set, including trunk and hood; the two central-locking
     * flags play no part. Example: with only isDoorOpenHood true, the result is true.
     */
    val isAnyDoorOpen: Boolean
        get() =
            isDoorOpenDriverSideFront ||
                isDoorOpenPassengerSideFront ||
                isDoorOpenDriverSideRear ||
                isDoorOpenPassengerSideRear ||
                isDoorOpenTrunk ||
                isDoorOpenHood

    /**
     * The four side windows count only when their Payload is an OpenPayload, while the
     * multifunction cover and slide pop top count for any Payload that is not a ClosedPayload. So
     * a Payload of some third subtype raises the flag for the cover or pop top but not for a side
     * window. With every window a ClosedPayload, as in the default, the result is false.
     */
    val hasWindowFault: Boolean
        get() =
            windowStatusDriverSideFront is OpenPayload ||
                windowStatusDriverSideRear is OpenPayload ||
                windowStatusPassengerSideFront is OpenPayload ||
                windowStatusPassengerSideRear is OpenPayload ||
                windowStatusMultifunctionCover !is ClosedPayload ||
                windowStatusSlidePopTop !is ClosedPayload

    /**
     * The companion descriptor is built with the same argument as HighPrioMessage.descriptor but
     * is a separate object.
     */
    override fun getMetadata(): Metadata = descriptor

    /**
     * Writes every field into its slot in declaration order. Enums contribute ordinals, so
     * reordering enum constants changes the encoded bytes, and each value must fit its width; e.g.
     * ParkingScenario's 3-bit slot holds ordinals 0 to 7.
     */
    override fun toBytes(): ByteArray {
        val buf = ByteArray(size)
        buf.writeValue(parkingSideStatus.ordinal, parkingSideSpec)
        buf.writeValue(parkingScenarioStatus.ordinal, parkingScenarioSpec)
        buf.writeValue(parkingManeuverStatus.ordinal, parkingManeuverSpec)
        buf.writeValue(parkingDirectionStatus.ordinal, parkingDirectionSpec)
        buf.writeValue(parkingReversibleStatus.ordinal, parkingReversibleSpec)
        // Window statuses are encoded by payloadValue alone, so the Payload subtype itself is not
        // written. The cover's slot is 7 bits wide and holds values 0 to 127.
        buf.writeValue(windowStatusMultifunctionCover.payloadValue, windowStatusMultifunctionCoverSpec)
        // The signed Byte is reinterpreted as unsigned first, e.g. -1 becomes 255, and is then
        // written into a slot only 1 bit wide.
        buf.writeByte(multifunctionCoverLocation.toUByte(), multifunctionCoverLocationSpec)
        buf.writeByte(slidePopTopLocation.toUByte(), slidePopTopLocationSpec)
        buf.writeValue(windowStatusSlidePopTop.payloadValue, windowStatusSlidePopTopSpec)
        // Each of the four side-window slots is 8 bits wide, holding payloadValue 0 to 255, one
        // bit wider than the cover and pop-top slots.
        buf.writeValue(windowStatusPassengerSideFront.payloadValue, windowStatusPassengerSideFrontSpec)
        buf.writeValue(windowStatusDriverSideFront.payloadValue, windowStatusDriverSideFrontSpec)
        buf.writeValue(windowStatusPassengerSideRear.payloadValue, windowStatusPassengerSideRearSpec)
        buf.writeValue(windowStatusDriverSideRear.payloadValue, windowStatusDriverSideRearSpec)
        // Eight single-bit flags fill bits 58 to 65, the last bits the message uses. Bits 66 to 71
        // of the 9 bytes are not targeted by any write here.
        buf.writeBool(isCentralLockingInternalActive, centralLockingInternalSpec)
        buf.writeBool(isCentralLockingExternalActive, centralLockingExternalSpec)
        buf.writeBool(isDoorOpenDriverSideFront, doorOpenDriverSideFrontSpec)
        buf.writeBool(isDoorOpenPassengerSideFront, doorOpenPassengerSideFrontSpec)
        buf.writeBool(isDoorOpenDriverSideRear, doorOpenDriverSideRearSpec)
        buf.writeBool(isDoorOpenPassengerSideRear, doorOpenPassengerSideRearSpec)
        buf.writeBool(isDoorOpenTrunk, doorOpenTrunkSpec)
        buf.writeBool(isDoorOpenHood, doorOpenHoodSpec)
        return buf.cloneBytes()
    }

    /**
     * Compares all 21 constructor fields and nothing derived; the two computed properties follow
     * from those fields, so they need no separate check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NormalPrioManeuverInfoMessage) return false
        if (parkingSideStatus != other.parkingSideStatus) return false
        if (parkingScenarioStatus != other.parkingScenarioStatus) return false
        if (parkingManeuverStatus != other.parkingManeuverStatus) return false
        if (parkingDirectionStatus != other.parkingDirectionStatus) return false
        if (parkingReversibleStatus != other.parkingReversibleStatus) return false
        if (windowStatusMultifunctionCover != other.windowStatusMultifunctionCover) return false
        if (multifunctionCoverLocation != other.multifunctionCoverLocation) return false
        if (slidePopTopLocation != other.slidePopTopLocation) return false
        if (windowStatusSlidePopTop != other.windowStatusSlidePopTop) return false
        if (windowStatusPassengerSideFront != other.windowStatusPassengerSideFront) return false
        if (windowStatusDriverSideFront != other.windowStatusDriverSideFront) return false
        if (windowStatusPassengerSideRear != other.windowStatusPassengerSideRear) return false
        if (windowStatusDriverSideRear != other.windowStatusDriverSideRear) return false
        if (isCentralLockingInternalActive != other.isCentralLockingInternalActive) return false
        if (isCentralLockingExternalActive != other.isCentralLockingExternalActive) return false
        if (isDoorOpenDriverSideFront != other.isDoorOpenDriverSideFront) return false
        if (isDoorOpenPassengerSideFront != other.isDoorOpenPassengerSideFront) return false
        if (isDoorOpenDriverSideRear != other.isDoorOpenDriverSideRear) return false
        if (isDoorOpenPassengerSideRear != other.isDoorOpenPassengerSideRear) return false
        if (isDoorOpenTrunk != other.isDoorOpenTrunk) return false
        if (isDoorOpenHood != other.isDoorOpenHood) return false
        return true
    }

    /**
     * A 31-multiplier fold over the same 21 fields, in the same order as equals, so equal messages
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = parkingSideStatus.hashCode()
        result = 31 * result + parkingScenarioStatus.hashCode()
        result = 31 * result + parkingManeuverStatus.hashCode()
        result = 31 * result + parkingDirectionStatus.hashCode()
        result = 31 * result + parkingReversibleStatus.hashCode()
        result = 31 * result + windowStatusMultifunctionCover.hashCode()
        // The Byte is added as its signed value, which equals its hashCode; e.g. a location of -1
        // subtracts 1 from the running sum.
        result = 31 * result + multifunctionCoverLocation
        result = 31 * result + slidePopTopLocation
        result = 31 * result + windowStatusSlidePopTop.hashCode()
        result = 31 * result + windowStatusPassengerSideFront.hashCode()
        result = 31 * result + windowStatusDriverSideFront.hashCode()
        result = 31 * result + windowStatusPassengerSideRear.hashCode()
        result = 31 * result + windowStatusDriverSideRear.hashCode()
        result = 31 * result + isCentralLockingInternalActive.hashCode()
        result = 31 * result + isCentralLockingExternalActive.hashCode()
        result = 31 * result + isDoorOpenDriverSideFront.hashCode()
        result = 31 * result + isDoorOpenPassengerSideFront.hashCode()
        result = 31 * result + isDoorOpenDriverSideRear.hashCode()
        result = 31 * result + isDoorOpenPassengerSideRear.hashCode()
        result = 31 * result + isDoorOpenTrunk.hashCode()
        result = 31 * result + isDoorOpenHood.hashCode()
        return result
    }

    /**
     * Log text uses the C2PNormalPrioManeuverInfoMessageMLB label rather than the class name. Both
     * location bytes are shown unsigned, e.g. -1 prints as 255, matching how toBytes converts
     * them.
     */
    override fun toString(): String =
        "C2PNormalPrioManeuverInfoMessageMLB(" +
            "parkingSideStatus=$parkingSideStatus, " +
            "parkingScenarioStatus=$parkingScenarioStatus, " +
            "parkingManeuverStatus=$parkingManeuverStatus, " +
            "parkingDirectionStatus=$parkingDirectionStatus, " +
            "parkingReversibleStatus=$parkingReversibleStatus, " +
            "windowStatusMultifunctionCover=$windowStatusMultifunctionCover, " +
            "multifunctionCoverLocation=${multifunctionCoverLocation.toUByte()}, " +
            "slidePopTopLocation=${slidePopTopLocation.toUByte()}, " +
            "windowStatusSlidePopTop=$windowStatusSlidePopTop, " +
            "windowStatusPassengerSideFront=$windowStatusPassengerSideFront, " +
            "windowStatusDriverSideFront=$windowStatusDriverSideFront, " +
            "windowStatusPassengerSideRear=$windowStatusPassengerSideRear, " +
            "windowStatusDriverSideRear=$windowStatusDriverSideRear, " +
            "isCentralLockingInternalActive=$isCentralLockingInternalActive, " +
            "isCentralLockingExternalActive=$isCentralLockingExternalActive, " +
            "isDoorOpenDriverSideFront=$isDoorOpenDriverSideFront, " +
            "isDoorOpenPassengerSideFront=$isDoorOpenPassengerSideFront, " +
            "isDoorOpenDriverSideRear=$isDoorOpenDriverSideRear, " +
            "isDoorOpenPassengerSideRear=$isDoorOpenPassengerSideRear, " +
            "isDoorOpenTrunk=$isDoorOpenTrunk, " +
            "isDoorOpenHood=$isDoorOpenHood" +
            ")"

    companion object {
        val descriptor = PhraseHelper(22)

        /**
         * Nine bytes give 72 bits; the specs end at bit 66 (doorOpenHood at 65, width 1), so six
         * bits are spare.
         */
        const val size = 9

        /**
         * Each offset is the previous offset plus its width; e.g. parkingScenario at 2 plus width
         * 3 puts parkingManeuver at 5. Widening one slot therefore means shifting every later
         * offset and, past 72 bits, growing size.
         */
        val parkingSideSpec = BitPacket(0, 2)
        val parkingScenarioSpec = BitPacket(2, 3)
        val parkingManeuverSpec = BitPacket(5, 2)
        val parkingDirectionSpec = BitPacket(7, 2)
        val parkingReversibleSpec = BitPacket(9, 1)
        /**
         * Seven bits for the cover status come first, then two 1-bit location slots at 17 and 18,
         * and the pop-top status resumes at 19.
         */
        val windowStatusMultifunctionCoverSpec = BitPacket(10, 7)
        val multifunctionCoverLocationSpec = BitPacket(17, 1)
        val slidePopTopLocationSpec = BitPacket(18, 1)
        val windowStatusSlidePopTopSpec = BitPacket(19, 7)
        val windowStatusPassengerSideFrontSpec = BitPacket(26, 8)
        val windowStatusDriverSideFrontSpec = BitPacket(34, 8)
        val windowStatusPassengerSideRearSpec = BitPacket(42, 8)
        val windowStatusDriverSideRearSpec = BitPacket(50, 8)
        val centralLockingInternalSpec = BitPacket(58, 1)
        val centralLockingExternalSpec = BitPacket(59, 1)
        val doorOpenDriverSideFrontSpec = BitPacket(60, 1)
        val doorOpenPassengerSideFrontSpec = BitPacket(61, 1)
        val doorOpenDriverSideRearSpec = BitPacket(62, 1)
        val doorOpenPassengerSideRearSpec = BitPacket(63, 1)
        val doorOpenTrunkSpec = BitPacket(64, 1)
        val doorOpenHoodSpec = BitPacket(65, 1)

        // The names the C2P connection reads the received fields by (C2PCommunicating.processPayload)
        val PARKING_SIDE: BitPacket = parkingSideSpec
        /**
         * Each alias is the same object as the spec on its right; e.g. NEXT_PARKING_MANEUVER_TIME
         * covers bits 10 to 16, the window-cover slot. Changing any spec above therefore also
         * changes the bits read under its alias.
         */
        val PARKING_SCENARIO: BitPacket = parkingScenarioSpec
        val MANEUVER_STATE: BitPacket = parkingManeuverSpec
        val PARKING_DIRECTION: BitPacket = parkingDirectionSpec
        val MANEUVER_PHASE: BitPacket = parkingReversibleSpec
        val NEXT_PARKING_MANEUVER_TIME: BitPacket = windowStatusMultifunctionCoverSpec
        val MINIMUM_SAFE_DISTANCE_FRONT: BitPacket = multifunctionCoverLocationSpec
        val MINIMUM_SAFE_DISTANCE_REAR: BitPacket = slidePopTopLocationSpec
        val PD_SHIFT_LEFT_FRONT: BitPacket = windowStatusSlidePopTopSpec
        val PD_SHIFT_LEFT_REAR: BitPacket = windowStatusPassengerSideFrontSpec
        val PD_SHIFT_RIGHT_FRONT: BitPacket = windowStatusDriverSideFrontSpec
        val PD_SHIFT_RIGHT_REAR: BitPacket = windowStatusPassengerSideRearSpec
        val PD_ALL_AROUND: BitPacket = windowStatusDriverSideRearSpec
        /**
         * FLAT_TIRE_WARNING through CONTROL_ELEMENT_CONDITION cover the eight flag bits 58 to 65,
         * one bit each, in the order toBytes writes the locking and door flags.
         */
        val FLAT_TIRE_WARNING: BitPacket = centralLockingInternalSpec
        val DISPLAYS_ON: BitPacket = centralLockingExternalSpec
        val USER_ACTION_TIME_OUT: BitPacket = doorOpenDriverSideFrontSpec
        val FLOW_ESSENTIAL_FUNCTION: BitPacket = doorOpenPassengerSideFrontSpec
        val MECHANICAL_ELECTRICAL_FUNCTION: BitPacket = doorOpenDriverSideRearSpec
        val DOMAIN_CRITICAL_FUNCTION: BitPacket = doorOpenPassengerSideRearSpec
        val SUPERDOMAIN_CRITICAL_FUNCTION: BitPacket = doorOpenTrunkSpec
        val CONTROL_ELEMENT_CONDITION: BitPacket = doorOpenHoodSpec
    }
}
