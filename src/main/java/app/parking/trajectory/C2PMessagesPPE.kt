package app.parking.trajectory

import app.p2c.BitPacket
import app.p2c.FunctionRequestStatus
import app.p2c.StaticInfoRequestMessage
import app.c2p.FunctionResponseStatus
import app.parking.message.AnchorType
import app.parking.message.ResumeMode
import app.screens2.cloneByteArray
import app.screens2.readBool
import app.screens2.readInt

/*
 * The car-to-phone (C2P) messages of the PPE park-assist protocol under the names ManeuverController
 * gives them, and their parsers. The messages are the classes that already serialise them (their
 * toString prints these names); each parser reads a received payload back field by field with the
 * same bit fields (BitPacket) that the message's toBytes writes, least significant bit first.
 * A payload of another size than the one toBytes writes, or a field whose value names no constant of
 * its enum, yields null: the connection logs that the message could not be created.
 */

/** The car's high-priority message (alive counters, function status, obstacles, stopping reason). */
typealias C2PHighPrioMessagePPE = HighPrioMessage

/** The car's normal-priority manoeuvre information. */
typealias C2PNormalPrioManeuverInfoMessage = NormalPrioManeuverInfoMessage

/** The car's normal-priority trajectory (a header and 20 points). */
typealias C2PNormalPrioTrajectoryInfoPPE = NormalPrioTrajectoryInfo

/**
 * The phone's answer to each static info response of the car (P2C static info request, key
 * 5931312177502748672): the info has arrived, so no further info is requested, and the park-assist
 * function stays started (the connection asked for START when it connected).
 */
fun C2PStaticInfoRequest(): StaticInfoRequestMessage =
    StaticInfoRequestMessage(isStaticInfoRequested = false, functionRequestStatus = FunctionRequestStatus.START)

/** The constant whose ordinal the field [bits] holds, null when the enum has no such constant. */
private inline fun <reified T : Enum<T>> ByteArray.readEnum(bits: BitPacket): T? =
    enumValues<T>().getOrNull(readInt(bits))

/** The version reply (4 bytes: major, minor, patch, function response status). */
fun C2PStaticInfoResponseMessagePPE.Companion.fromBytes(payload: ByteArray): C2PStaticInfoResponseMessagePPE? {
    if (payload.size != 4) return null
    val bytes = payload.cloneByteArray()
    return C2PStaticInfoResponseMessagePPE(
        majorVersion = bytes.readInt(majorVersionBits).toUByte(),
        minorVersion = bytes.readInt(minorVersionBits).toUByte(),
        patchVersion = bytes.readInt(patchVersionBits).toUByte(),
        functionResponseStatus = bytes.readEnum<FunctionResponseStatus>(functionResponseStatusBits) ?: return null,
    )
}

/**
 * The high-priority message (6 bytes, 42 bits). [piloPaVersion] is the car's protocol version
 * (major * 10 + minor) that decoding waits for; every version with a layout (1.0, 1.1, 2.2, 3.0)
 * sends this one layout, the one toBytes writes.
 */
@Suppress("UNUSED_PARAMETER")
fun HighPrioMessage.Companion.from(payload: ByteArray, piloPaVersion: Int): HighPrioMessage? {
    if (payload.size != 6) return null
    val bytes = payload.cloneByteArray()
    return HighPrioMessage(
        aliveCounter = bytes.readInt(aliveCounterField),
        aliveAcknowledge = bytes.readInt(aliveAcknowledgeField),
        functionStatus = bytes.readEnum<FunctionStatus>(functionStatusField) ?: return null,
        obstacleArea = ObstacleArea(
            bytes.readBool(obstacleAreaBit1), bytes.readBool(obstacleAreaBit2), bytes.readBool(obstacleAreaBit3), bytes.readBool(obstacleAreaBit4),
            bytes.readBool(obstacleAreaBit5), bytes.readBool(obstacleAreaBit6), bytes.readBool(obstacleAreaBit7), bytes.readBool(obstacleAreaBit8),
            bytes.readBool(obstacleAreaBit9), bytes.readBool(obstacleAreaBit10), bytes.readBool(obstacleAreaBit11), bytes.readBool(obstacleAreaBit12),
            bytes.readBool(obstacleAreaBit13), bytes.readBool(obstacleAreaBit14), bytes.readBool(obstacleAreaBit15), bytes.readBool(obstacleAreaBit16),
        ),
        isTouchDiagnosisRequest = bytes.readBool(touchDiagnosisRequestField),
        stoppingReasonStatus = bytes.readEnum<StoppingReasonStatus>(stoppingReasonStatusField) ?: return null,
    )
}

/** The manoeuvre information (7 bytes, 55 bits). */
fun NormalPrioManeuverInfoMessage.Companion.fromBytes(payload: ByteArray): NormalPrioManeuverInfoMessage? {
    if (payload.size != 7) return null
    val bytes = payload.cloneByteArray()
    return NormalPrioManeuverInfoMessage(
        parkingManeuverDirectionSideStatus =
            bytes.readEnum<ParkingManeuverDirectionSideStatus>(parkingManeuverDirectionSideStatusField) ?: return null,
        parkingManeuverType = bytes.readEnum<ParkingManeuverType>(parkingManeuverTypeField) ?: return null,
        customDriveAvailability = bytes.readEnum<CustomDriveAvailability>(customDriveAvailabilityField) ?: return null,
        parkingManeuverDirectionSideAvailability = ParkingManeuverDirectionSideAvailability(
            bytes.readBool(parkingManeuverDirectionSideAvailabilityBit1),
            bytes.readBool(parkingManeuverDirectionSideAvailabilityBit2),
            bytes.readBool(parkingManeuverDirectionSideAvailabilityBit3),
            bytes.readBool(parkingManeuverDirectionSideAvailabilityBit4),
            bytes.readBool(parkingManeuverDirectionSideAvailabilityBit5),
            bytes.readBool(parkingManeuverDirectionSideAvailabilityBit6),
            bytes.readBool(parkingManeuverDirectionSideAvailabilityBit7),
            bytes.readBool(parkingManeuverDirectionSideAvailabilityBit8),
            bytes.readBool(parkingManeuverDirectionSideAvailabilityBit9),
            bytes.readBool(parkingManeuverDirectionSideAvailabilityBit10),
            bytes.readBool(parkingManeuverDirectionSideAvailabilityBit11),
            bytes.readBool(parkingManeuverDirectionSideAvailabilityBit12),
            bytes.readBool(parkingManeuverDirectionSideAvailabilityBit13),
            bytes.readBool(parkingManeuverDirectionSideAvailabilityBit14),
            bytes.readBool(parkingManeuverDirectionSideAvailabilityBit15),
            bytes.readBool(parkingManeuverDirectionSideAvailabilityBit16),
            // trained parking-in is the field toBytes writes at Bit18, trained parking-out at Bit17
            bytes.readBool(parkingManeuverDirectionSideAvailabilityBit18),
            bytes.readBool(parkingManeuverDirectionSideAvailabilityBit17),
        ),
        parkingManeuverTypeAvailability = ParkingManeuverTypeAvailability(
            bytes.readBool(parkingManeuverTypeAvailabilityBit1),
            bytes.readBool(parkingManeuverTypeAvailabilityBit2),
            bytes.readBool(parkingManeuverTypeAvailabilityBit3),
            bytes.readBool(parkingManeuverTypeAvailabilityBit4),
            bytes.readBool(parkingManeuverTypeAvailabilityBit5),
        ),
        parkingReversibleAvailability = bytes.readEnum<ResumeMode>(parkingReversibleAvailabilityField) ?: return null,
        standStillStatus = StandStillStatus(
            bytes.readBool(standStillStatusBit1),
            bytes.readBool(standStillStatusBit2),
            bytes.readBool(standStillStatusBit3),
            bytes.readBool(standStillStatusBit4),
        ),
        driveReadinessRequestMode = bytes.readEnum<DriveReadinessRequestMode>(driveReadinessRequestModeField) ?: return null,
        keyStatus = bytes.readEnum<KeyStatus>(keyStatusField) ?: return null,
        obstacleDetectedStatus = bytes.readEnum<ObstacleDetectedStatus>(obstacleDetectedStatusField) ?: return null,
        remoteFunctionStatus = bytes.readEnum<RemoteFunctionStatus>(remoteFunctionStatusField) ?: return null,
        progressBar = bytes.readInt(progressBarField),
        degradationStatus = bytes.readEnum<DegradationStatus>(degradationStatusField) ?: return null,
    )
}

/** The trajectory (122 bytes, 970 bits): the header, then X, Y and tangent of all 20 points. */
fun NormalPrioTrajectoryInfo.Companion.fromBytes(payload: ByteArray): NormalPrioTrajectoryInfo? {
    if (payload.size != 122) return null
    val bytes = payload.cloneByteArray()
    return NormalPrioTrajectoryInfo(
        bytes.readInt(NormalPrioTrajectoryInfo.transIdSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.numberPointsSpec),
        bytes.readEnum<AnchorType>(NormalPrioTrajectoryInfo.latestMoveSpec) ?: return null,
        bytes.readInt(NormalPrioTrajectoryInfo.p0PosXSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p0PosYSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p0TanSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p1PosXSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p1PosYSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p1TanSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p2PosXSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p2PosYSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p2TanSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p3PosXSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p3PosYSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p3TanSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p4PosXSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p4PosYSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p4TanSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p5PosXSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p5PosYSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p5TanSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p6PosXSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p6PosYSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p6TanSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p7PosXSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p7PosYSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p7TanSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p8PosXSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p8PosYSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p8TanSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p9PosXSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p9PosYSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p9TanSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p10PosXSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p10PosYSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p10TanSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p11PosXSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p11PosYSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p11TanSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p12PosXSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p12PosYSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p12TanSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p13PosXSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p13PosYSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p13TanSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p14PosXSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p14PosYSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p14TanSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p15PosXSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p15PosYSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p15TanSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p16PosXSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p16PosYSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p16TanSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p17PosXSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p17PosYSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p17TanSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p18PosXSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p18PosYSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p18TanSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p19PosXSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p19PosYSpec),
        bytes.readInt(NormalPrioTrajectoryInfo.p19TanSpec)
    )
}

/**
 * The parser of the car's vehicle data response (141 bytes), a [C2PVehicleDataResponseMessage]:
 * its version bytes and its equipment flags.
 */
object C2PVehicleDataResponseMessagePPE {
    fun fromBytes(payload: ByteArray): C2PVehicleDataResponseMessage? {
        if (payload.size != 141) return null
        val bytes = payload.cloneByteArray()
        return C2PVehicleDataResponseMessage(
            bytes.readInt(C2PVehicleDataResponseMessage.MAJOR_VERSION).toByte(),
            bytes.readInt(C2PVehicleDataResponseMessage.MINOR_VERSION).toByte(),
            bytes.readInt(C2PVehicleDataResponseMessage.PATCH_VERSION).toByte(),
            bytes.readBool(C2PVehicleDataResponseMessage.SUNROOF_EQUIPPED),
            bytes.readBool(C2PVehicleDataResponseMessage.ELECTRICAL_VEHICLE),
            bytes.readBool(C2PVehicleDataResponseMessage.HAL_EQUIPPED),
            bytes.readBool(C2PVehicleDataResponseMessage.LWB_EQUIPPED),
        )
    }
}
