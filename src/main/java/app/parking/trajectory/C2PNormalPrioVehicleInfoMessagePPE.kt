/*
 * Holds a snapshot of vehicle body state (sunroof, windows, locks, alarms, doors, trunk, hood and
 * a few capability flags) and packs it into a 21-byte status message. toBytes writes each field
 * into the bit range given by a matching BitPacket in the companion object. These ranges run back
 * to back from bit 0 to bit 81 without overlapping. Enum fields go on the wire as their ordinal,
 * payload fields as payloadValue and booleans as single bits. isAnyOpen and hasInvalidWindowStatus
 * read the same fields without touching the byte layout.
 */
package app.parking.trajectory

import app.c2p.SunroofMode
import app.p2c.BitPacket
import app.p2c.ClosedPayload
import app.p2c.Metadata
import app.p2c.OpenPayload
import app.p2c.Payload
import app.p2c.StatusMessage
import app.phrase.PhraseHelper
import app.screens2.cloneBytes
import app.screens2.writeBool
import app.screens2.writeValue

/**
 * Several defaults refer to an earlier parameter, so one argument can fill a whole group: passing
 * only doorOpenDriverSideFrontStatus = OPEN makes all four door statuses OPEN, because each later
 * door default copies the one before it. The same chaining gives sunroofCapMode from sunroofMode,
 * centralLockingExternalStatus from centralLockingInternalStatus and acPlugUnlocking from
 * hvlmAcceptItSystemPeRange, so pass the later value explicitly when it must differ.
 */
data class C2PNormalPrioVehicleInfoMessagePPE(
    val sunroofOpeningPercentage: Payload = ClosedPayload(0),
    val sunroofMode: SunroofMode = SunroofMode.Sliding,
    val sunroofCapMode: SunroofMode = sunroofMode,
    val sunroofCapOpeningPercentage: Payload = ClosedPayload(0),
    val sunroofAvailable: Boolean = false,
    val sunroofCapAvailable: Boolean = false,
    val windowStatusPassengerSideFront: Payload = ClosedPayload(0),
    val windowStatusDriverSideFront: Payload = ClosedPayload(0),
    val windowStatusPassengerSideRear: Payload = ClosedPayload(0),
    val windowStatusDriverSideRear: Payload = ClosedPayload(0),
    val centralLockingInternalStatus: CentralLockingStatus = CentralLockingStatus.INIT,
    val centralLockingExternalStatus: CentralLockingStatus = centralLockingInternalStatus,
    val isDoorLockedDriverSideFront: Boolean = false,
    val isDoorLockedPassengerSideFront: Boolean = false,
    val isDoorLockedDriverSideRear: Boolean = false,
    val isDoorLockedPassengerSideRear: Boolean = false,
    val isDoorAlarmActivatedDriverSideFront: Boolean = false,
    val isDoorAlarmActivatedPassengerSideFront: Boolean = false,
    val isDoorAlarmActivatedDriverSideRear: Boolean = false,
    val isDoorAlarmActivatedPassengerSideRear: Boolean = false,
    val doorOpenDriverSideFrontStatus: DoorOpenStatus = DoorOpenStatus.INIT,
    val doorOpenPassengerSideFrontStatus: DoorOpenStatus = doorOpenDriverSideFrontStatus,
    val doorOpenDriverSideRearStatus: DoorOpenStatus = doorOpenPassengerSideFrontStatus,
    val doorOpenPassengerSideRearStatus: DoorOpenStatus = doorOpenDriverSideRearStatus,
    val isTrunkOpen: Boolean = false,
    val isHoodOpen: Boolean = false,
    val hvlmAcceptItSystemPeRange: HvlmRange = HvlmRange.INVALID,
    val acPlugUnlocking: HvlmRange = hvlmAcceptItSystemPeRange,
    val engineType: EngineType = EngineType.COMBUSTION,
    val isBackAxleControlAvailable: Boolean = false,
    val wheelBase: WheelBase = WheelBase.NORMAL_WHEEL_BASE,
    val isGarageDoorOpenerAvailable: Boolean = false,
    val isComfortClosingPossible: Boolean = false,
    val vehicleLength: Int = 0,
    val vehicleWidth: Int = 0,
    val vehicleWheelbase: Int = 0,
    val vehicleFrontOverhang: Int = 0,
    val vehicleRearOverhang: Int = 0,
) : StatusMessage {
    // Per-instance reference to the shared companion descriptor, which getMetadata returns.
    val messageDescriptor = descriptor

    // True when any of the four doors reports OPEN or when the trunk or hood flag is set. Sunroof
    // and window state play no part, and a door in INIT or any other non-OPEN status counts as
    // closed.
    fun isAnyOpen(): Boolean {
        return (doorOpenDriverSideFrontStatus == DoorOpenStatus.OPEN || doorOpenPassengerSideFrontStatus == DoorOpenStatus.OPEN ||
                doorOpenDriverSideRearStatus == DoorOpenStatus.OPEN || doorOpenPassengerSideRearStatus == DoorOpenStatus.OPEN ||
                isTrunkOpen || isHoodOpen)
    }

    // True as soon as one of the four window payloads is an OpenPayload instance, whatever its
    // value; windows that are all ClosedPayload give false.
    fun hasInvalidWindowStatus(): Boolean {
        return windowStatusPassengerSideFront is OpenPayload || windowStatusDriverSideFront is OpenPayload ||
                windowStatusPassengerSideRear is OpenPayload || windowStatusDriverSideRear is OpenPayload
    }

    override fun getMetadata(): Metadata {
        return messageDescriptor
    }

    override fun toBytes(): ByteArray {
        // Every BitPacket used below ends at or before bit 81, so all fields land inside this
        // 168-bit buffer.
        val messageBytes = ByteArray(21)
        // The sunroof and cap openings use 7-bit fields, so payloadValue belongs in 0..127; the
        // window fields further down are 8 bits wide and take 0..255.
        messageBytes.writeValue(bits = sunroofOpeningPercentageBits, value = sunroofOpeningPercentage.payloadValue)
        // Mode fields are a single bit, so only SunroofMode ordinals 0 and 1 are representable,
        // and reordering the enum changes what is sent.
        messageBytes.writeValue(bits = sunroofModeBits, value = sunroofMode.ordinal)
        messageBytes.writeValue(bits = sunroofCapModeBits, value = sunroofCapMode.ordinal)
        messageBytes.writeValue(bits = sunroofCapOpeningPercentageBits, value = sunroofCapOpeningPercentage.payloadValue)
        messageBytes.writeBool(bit = sunroofAvailableBit, value = sunroofAvailable)
        messageBytes.writeBool(bit = sunroofCapAvailableBit, value = sunroofCapAvailable)
        messageBytes.writeValue(bits = windowStatusPassengerSideFrontBits, value = windowStatusPassengerSideFront.payloadValue)
        messageBytes.writeValue(bits = windowStatusDriverSideFrontBits, value = windowStatusDriverSideFront.payloadValue)
        messageBytes.writeValue(bits = windowStatusPassengerSideRearBits, value = windowStatusPassengerSideRear.payloadValue)
        messageBytes.writeValue(bits = windowStatusDriverSideRearBits, value = windowStatusDriverSideRear.payloadValue)
        // These are 2-bit fields, so CentralLockingStatus ordinals must stay in 0..3. The same
        // width limit applies to the door-open, HVLM, AC-plug and engine-type fields below.
        messageBytes.writeValue(bits = centralLockingInternalStatusBits, value = centralLockingInternalStatus.ordinal)
        messageBytes.writeValue(bits = centralLockingExternalStatusBits, value = centralLockingExternalStatus.ordinal)
        messageBytes.writeBool(bit = isDoorLockedDriverSideFrontBit, value = isDoorLockedDriverSideFront)
        messageBytes.writeBool(bit = isDoorLockedPassengerSideFrontBit, value = isDoorLockedPassengerSideFront)
        messageBytes.writeBool(bit = isDoorLockedDriverSideRearBit, value = isDoorLockedDriverSideRear)
        messageBytes.writeBool(bit = isDoorLockedPassengerSideRearBit, value = isDoorLockedPassengerSideRear)
        messageBytes.writeBool(bit = isDoorAlarmActivatedDriverSideFrontBit, value = isDoorAlarmActivatedDriverSideFront)
        messageBytes.writeBool(bit = isDoorAlarmActivatedPassengerSideFrontBit, value = isDoorAlarmActivatedPassengerSideFront)
        messageBytes.writeBool(bit = isDoorAlarmActivatedDriverSideRearBit, value = isDoorAlarmActivatedDriverSideRear)
        messageBytes.writeBool(bit = isDoorAlarmActivatedPassengerSideRearBit, value = isDoorAlarmActivatedPassengerSideRear)
        messageBytes.writeValue(bits = doorOpenDriverSideFrontStatusBits, value = doorOpenDriverSideFrontStatus.ordinal)
        messageBytes.writeValue(bits = doorOpenPassengerSideFrontStatusBits, value = doorOpenPassengerSideFrontStatus.ordinal)
        messageBytes.writeValue(bits = doorOpenDriverSideRearStatusBits, value = doorOpenDriverSideRearStatus.ordinal)
        messageBytes.writeValue(bits = doorOpenPassengerSideRearStatusBits, value = doorOpenPassengerSideRearStatus.ordinal)
        messageBytes.writeBool(bit = isTrunkOpenBit, value = isTrunkOpen)
        messageBytes.writeBool(bit = isHoodOpenBit, value = isHoodOpen)
        messageBytes.writeValue(bits = hvlmAcceptItSystemPeRangeBits, value = hvlmAcceptItSystemPeRange.ordinal)
        messageBytes.writeValue(bits = acPlugUnlockingBits, value = acPlugUnlocking.ordinal)
        messageBytes.writeValue(bits = engineTypeBits, value = engineType.ordinal)
        messageBytes.writeBool(bit = isBackAxleControlAvailableBit, value = isBackAxleControlAvailable)
        // WheelBase gets one bit, so only ordinals 0 and 1 fit.
        messageBytes.writeValue(bits = wheelBaseBits, value = wheelBase.ordinal)
        messageBytes.writeBool(bit = isGarageDoorOpenerAvailableBit, value = isGarageDoorOpenerAvailable)
        messageBytes.writeBool(bit = isComfortClosingPossibleBit, value = isComfortClosingPossible)
        return messageBytes.cloneBytes()
    }

    companion object {
        /**
         * Shared by every instance through messageDescriptor, and constructed the same way as the
         * descriptors of C2PStaticInfoResponseMessagePPE and P2CHighPrioMessagePPE.
         */
        val descriptor = PhraseHelper(24)
        /**
         * Layout table in which each BitPacket starts where the previous one ended:
         * sunroofOpeningPercentageBits (0, 7) covers bits 0..6 and sunroofModeBits starts at 7.
         * Moving or resizing one entry means shifting every later entry to keep the ranges
         * disjoint.
         */
        val sunroofOpeningPercentageBits = BitPacket(0, 7)
        val sunroofModeBits = BitPacket(7, 1)
        val sunroofCapModeBits = BitPacket(8, 1)
        val sunroofCapOpeningPercentageBits = BitPacket(9, 7)
        val sunroofAvailableBit = BitPacket(16, 1)
        val sunroofCapAvailableBit = BitPacket(17, 1)
        /**
         * The four window bytes occupy bits 18..25, 26..33, 34..41 and 42..49, so they do not sit
         * on byte boundaries.
         */
        val windowStatusPassengerSideFrontBits = BitPacket(18, 8)
        val windowStatusDriverSideFrontBits = BitPacket(26, 8)
        val windowStatusPassengerSideRearBits = BitPacket(34, 8)
        val windowStatusDriverSideRearBits = BitPacket(42, 8)
        val centralLockingInternalStatusBits = BitPacket(50, 2)
        val centralLockingExternalStatusBits = BitPacket(52, 2)
        val isDoorLockedDriverSideFrontBit = BitPacket(54, 1)
        val isDoorLockedPassengerSideFrontBit = BitPacket(55, 1)
        val isDoorLockedDriverSideRearBit = BitPacket(56, 1)
        val isDoorLockedPassengerSideRearBit = BitPacket(57, 1)
        val isDoorAlarmActivatedDriverSideFrontBit = BitPacket(58, 1)
        val isDoorAlarmActivatedPassengerSideFrontBit = BitPacket(59, 1)
        val isDoorAlarmActivatedDriverSideRearBit = BitPacket(60, 1)
        val isDoorAlarmActivatedPassengerSideRearBit = BitPacket(61, 1)
        val doorOpenDriverSideFrontStatusBits = BitPacket(62, 2)
        val doorOpenPassengerSideFrontStatusBits = BitPacket(64, 2)
        val doorOpenDriverSideRearStatusBits = BitPacket(66, 2)
        val doorOpenPassengerSideRearStatusBits = BitPacket(68, 2)
        val isTrunkOpenBit = BitPacket(70, 1)
        val isHoodOpenBit = BitPacket(71, 1)
        val hvlmAcceptItSystemPeRangeBits = BitPacket(72, 2)
        val acPlugUnlockingBits = BitPacket(74, 2)
        val engineTypeBits = BitPacket(76, 2)
        val isBackAxleControlAvailableBit = BitPacket(78, 1)
        val wheelBaseBits = BitPacket(79, 1)
        val isGarageDoorOpenerAvailableBit = BitPacket(80, 1)
        val isComfortClosingPossibleBit = BitPacket(81, 1)
    }
}
