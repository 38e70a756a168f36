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
    val b = payload.cloneByteArray()
    return C2PStaticInfoResponseMessagePPE(
        majorVersion = b.readInt(majorVersionBits).toUByte(),
        minorVersion = b.readInt(minorVersionBits).toUByte(),
        patchVersion = b.readInt(patchVersionBits).toUByte(),
        functionResponseStatus = b.readEnum<FunctionResponseStatus>(functionResponseStatusBits) ?: return null,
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
    val b = payload.cloneByteArray()
    return HighPrioMessage(
        aliveCounter = b.readInt(aliveCounterField),
        aliveAcknowledge = b.readInt(aliveAcknowledgeField),
        functionStatus = b.readEnum<FunctionStatus>(functionStatusField) ?: return null,
        obstacleArea = ObstacleArea(
            b.readBool(obstacleAreaBit1), b.readBool(obstacleAreaBit2), b.readBool(obstacleAreaBit3), b.readBool(obstacleAreaBit4),
            b.readBool(obstacleAreaBit5), b.readBool(obstacleAreaBit6), b.readBool(obstacleAreaBit7), b.readBool(obstacleAreaBit8),
            b.readBool(obstacleAreaBit9), b.readBool(obstacleAreaBit10), b.readBool(obstacleAreaBit11), b.readBool(obstacleAreaBit12),
            b.readBool(obstacleAreaBit13), b.readBool(obstacleAreaBit14), b.readBool(obstacleAreaBit15), b.readBool(obstacleAreaBit16),
        ),
        isTouchDiagnosisRequest = b.readBool(touchDiagnosisRequestField),
        stoppingReasonStatus = b.readEnum<StoppingReasonStatus>(stoppingReasonStatusField) ?: return null,
    )
}

/** The manoeuvre information (7 bytes, 55 bits). */
fun NormalPrioManeuverInfoMessage.Companion.fromBytes(payload: ByteArray): NormalPrioManeuverInfoMessage? {
    if (payload.size != 7) return null
    val b = payload.cloneByteArray()
    return NormalPrioManeuverInfoMessage(
        parkingManeuverDirectionSideStatus =
            b.readEnum<ParkingManeuverDirectionSideStatus>(parkingManeuverDirectionSideStatusField) ?: return null,
        parkingManeuverType = b.readEnum<ParkingManeuverType>(parkingManeuverTypeField) ?: return null,
        customDriveAvailability = b.readEnum<CustomDriveAvailability>(customDriveAvailabilityField) ?: return null,
        parkingManeuverDirectionSideAvailability = ParkingManeuverDirectionSideAvailability(
            b.readBool(parkingManeuverDirectionSideAvailabilityBit1),
            b.readBool(parkingManeuverDirectionSideAvailabilityBit2),
            b.readBool(parkingManeuverDirectionSideAvailabilityBit3),
            b.readBool(parkingManeuverDirectionSideAvailabilityBit4),
            b.readBool(parkingManeuverDirectionSideAvailabilityBit5),
            b.readBool(parkingManeuverDirectionSideAvailabilityBit6),
            b.readBool(parkingManeuverDirectionSideAvailabilityBit7),
            b.readBool(parkingManeuverDirectionSideAvailabilityBit8),
            b.readBool(parkingManeuverDirectionSideAvailabilityBit9),
            b.readBool(parkingManeuverDirectionSideAvailabilityBit10),
            b.readBool(parkingManeuverDirectionSideAvailabilityBit11),
            b.readBool(parkingManeuverDirectionSideAvailabilityBit12),
            b.readBool(parkingManeuverDirectionSideAvailabilityBit13),
            b.readBool(parkingManeuverDirectionSideAvailabilityBit14),
            b.readBool(parkingManeuverDirectionSideAvailabilityBit15),
            b.readBool(parkingManeuverDirectionSideAvailabilityBit16),
            // trained parking-in is the field toBytes writes at Bit18, trained parking-out at Bit17
            b.readBool(parkingManeuverDirectionSideAvailabilityBit18),
            b.readBool(parkingManeuverDirectionSideAvailabilityBit17),
        ),
        parkingManeuverTypeAvailability = ParkingManeuverTypeAvailability(
            b.readBool(parkingManeuverTypeAvailabilityBit1),
            b.readBool(parkingManeuverTypeAvailabilityBit2),
            b.readBool(parkingManeuverTypeAvailabilityBit3),
            b.readBool(parkingManeuverTypeAvailabilityBit4),
            b.readBool(parkingManeuverTypeAvailabilityBit5),
        ),
        parkingReversibleAvailability = b.readEnum<ResumeMode>(parkingReversibleAvailabilityField) ?: return null,
        standStillStatus = StandStillStatus(
            b.readBool(standStillStatusBit1),
            b.readBool(standStillStatusBit2),
            b.readBool(standStillStatusBit3),
            b.readBool(standStillStatusBit4),
        ),
        driveReadinessRequestMode = b.readEnum<DriveReadinessRequestMode>(driveReadinessRequestModeField) ?: return null,
        keyStatus = b.readEnum<KeyStatus>(keyStatusField) ?: return null,
        obstacleDetectedStatus = b.readEnum<ObstacleDetectedStatus>(obstacleDetectedStatusField) ?: return null,
        remoteFunctionStatus = b.readEnum<RemoteFunctionStatus>(remoteFunctionStatusField) ?: return null,
        progressBar = b.readInt(progressBarField),
        degradationStatus = b.readEnum<DegradationStatus>(degradationStatusField) ?: return null,
    )
}

/** The trajectory (122 bytes, 970 bits): the header, then X, Y and tangent of all 20 points. */
fun NormalPrioTrajectoryInfo.Companion.fromBytes(payload: ByteArray): NormalPrioTrajectoryInfo? {
    if (payload.size != 122) return null
    val b = payload.cloneByteArray()
    return NormalPrioTrajectoryInfo(
        b.readInt(NormalPrioTrajectoryInfo.transIdSpec),
        b.readInt(NormalPrioTrajectoryInfo.numberPointsSpec),
        b.readEnum<AnchorType>(NormalPrioTrajectoryInfo.latestMoveSpec) ?: return null,
        b.readInt(NormalPrioTrajectoryInfo.p0PosXSpec),
        b.readInt(NormalPrioTrajectoryInfo.p0PosYSpec),
        b.readInt(NormalPrioTrajectoryInfo.p0TanSpec),
        b.readInt(NormalPrioTrajectoryInfo.p1PosXSpec),
        b.readInt(NormalPrioTrajectoryInfo.p1PosYSpec),
        b.readInt(NormalPrioTrajectoryInfo.p1TanSpec),
        b.readInt(NormalPrioTrajectoryInfo.p2PosXSpec),
        b.readInt(NormalPrioTrajectoryInfo.p2PosYSpec),
        b.readInt(NormalPrioTrajectoryInfo.p2TanSpec),
        b.readInt(NormalPrioTrajectoryInfo.p3PosXSpec),
        b.readInt(NormalPrioTrajectoryInfo.p3PosYSpec),
        b.readInt(NormalPrioTrajectoryInfo.p3TanSpec),
        b.readInt(NormalPrioTrajectoryInfo.p4PosXSpec),
        b.readInt(NormalPrioTrajectoryInfo.p4PosYSpec),
        b.readInt(NormalPrioTrajectoryInfo.p4TanSpec),
        b.readInt(NormalPrioTrajectoryInfo.p5PosXSpec),
        b.readInt(NormalPrioTrajectoryInfo.p5PosYSpec),
        b.readInt(NormalPrioTrajectoryInfo.p5TanSpec),
        b.readInt(NormalPrioTrajectoryInfo.p6PosXSpec),
        b.readInt(NormalPrioTrajectoryInfo.p6PosYSpec),
        b.readInt(NormalPrioTrajectoryInfo.p6TanSpec),
        b.readInt(NormalPrioTrajectoryInfo.p7PosXSpec),
        b.readInt(NormalPrioTrajectoryInfo.p7PosYSpec),
        b.readInt(NormalPrioTrajectoryInfo.p7TanSpec),
        b.readInt(NormalPrioTrajectoryInfo.p8PosXSpec),
        b.readInt(NormalPrioTrajectoryInfo.p8PosYSpec),
        b.readInt(NormalPrioTrajectoryInfo.p8TanSpec),
        b.readInt(NormalPrioTrajectoryInfo.p9PosXSpec),
        b.readInt(NormalPrioTrajectoryInfo.p9PosYSpec),
        b.readInt(NormalPrioTrajectoryInfo.p9TanSpec),
        b.readInt(NormalPrioTrajectoryInfo.p10PosXSpec),
        b.readInt(NormalPrioTrajectoryInfo.p10PosYSpec),
        b.readInt(NormalPrioTrajectoryInfo.p10TanSpec),
        b.readInt(NormalPrioTrajectoryInfo.p11PosXSpec),
        b.readInt(NormalPrioTrajectoryInfo.p11PosYSpec),
        b.readInt(NormalPrioTrajectoryInfo.p11TanSpec),
        b.readInt(NormalPrioTrajectoryInfo.p12PosXSpec),
        b.readInt(NormalPrioTrajectoryInfo.p12PosYSpec),
        b.readInt(NormalPrioTrajectoryInfo.p12TanSpec),
        b.readInt(NormalPrioTrajectoryInfo.p13PosXSpec),
        b.readInt(NormalPrioTrajectoryInfo.p13PosYSpec),
        b.readInt(NormalPrioTrajectoryInfo.p13TanSpec),
        b.readInt(NormalPrioTrajectoryInfo.p14PosXSpec),
        b.readInt(NormalPrioTrajectoryInfo.p14PosYSpec),
        b.readInt(NormalPrioTrajectoryInfo.p14TanSpec),
        b.readInt(NormalPrioTrajectoryInfo.p15PosXSpec),
        b.readInt(NormalPrioTrajectoryInfo.p15PosYSpec),
        b.readInt(NormalPrioTrajectoryInfo.p15TanSpec),
        b.readInt(NormalPrioTrajectoryInfo.p16PosXSpec),
        b.readInt(NormalPrioTrajectoryInfo.p16PosYSpec),
        b.readInt(NormalPrioTrajectoryInfo.p16TanSpec),
        b.readInt(NormalPrioTrajectoryInfo.p17PosXSpec),
        b.readInt(NormalPrioTrajectoryInfo.p17PosYSpec),
        b.readInt(NormalPrioTrajectoryInfo.p17TanSpec),
        b.readInt(NormalPrioTrajectoryInfo.p18PosXSpec),
        b.readInt(NormalPrioTrajectoryInfo.p18PosYSpec),
        b.readInt(NormalPrioTrajectoryInfo.p18TanSpec),
        b.readInt(NormalPrioTrajectoryInfo.p19PosXSpec),
        b.readInt(NormalPrioTrajectoryInfo.p19PosYSpec),
        b.readInt(NormalPrioTrajectoryInfo.p19TanSpec)
    )
}

/**
 * The parser of the car's vehicle data response (141 bytes), a [C2PVehicleDataResponseMessage]:
 * its version bytes and its equipment flags.
 */
object C2PVehicleDataResponseMessagePPE {
    fun fromBytes(payload: ByteArray): C2PVehicleDataResponseMessage? {
        if (payload.size != 141) return null
        val b = payload.cloneByteArray()
        return C2PVehicleDataResponseMessage(
            b.readInt(C2PVehicleDataResponseMessage.MAJOR_VERSION).toByte(),
            b.readInt(C2PVehicleDataResponseMessage.MINOR_VERSION).toByte(),
            b.readInt(C2PVehicleDataResponseMessage.PATCH_VERSION).toByte(),
            b.readBool(C2PVehicleDataResponseMessage.SUNROOF_EQUIPPED),
            b.readBool(C2PVehicleDataResponseMessage.ELECTRICAL_VEHICLE),
            b.readBool(C2PVehicleDataResponseMessage.HAL_EQUIPPED),
            b.readBool(C2PVehicleDataResponseMessage.LWB_EQUIPPED),
        )
    }
}
