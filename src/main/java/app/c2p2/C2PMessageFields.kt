/*
 * Maps the field names the car-to-phone connection uses onto the properties of the MEB and MLB
 * message classes, their holder classes and the base car connection. The getters only forward.
 * Each message copy rebuilds its message through the constructor, with every parameter defaulting
 * to the current field, so a caller changes only the fields it names. MEB and MLB each get their
 * own set, and MLB uses its own enums (StandStillStatus, TouchDiagnosisStatus, ParkingInfo and
 * others) where MEB uses the app.c2p ones.
 */
package app.c2p2

import app.c2p.FunctionAvailabilityStatus
import app.c2p.HighPriorityMessage
import app.c2p.NormalPrioManeuverInfoMessage
import app.c2p.NormalPriorityMessage
import app.c2p.ParkingDirectionActiveStatus
import app.c2p.ParkingManeuverActiveStatus
import app.c2p.ParkingScenarioActiveStatus
import app.c2p.ParkingSideActiveStatus
import app.c2p.StaticInfoResponseMessage
import app.c2p.TouchDiagnosisResponseStatus
import app.c2p.UserCommandStatus
import app.parking.message.C2PStaticInfoResponseMessageMLB
import app.parking.message.HighPrioMessageExtended
import app.parking.message.ManeuverState
import app.parking.message.ParkingDirection
import app.parking.message.ParkingInfo
import app.parking.message.ParkingScenario
import app.parking.message.P2CHighPrioMessageMLB
import app.parking.message.P2CNormalPrioMessageMLB
import app.parking.message.StandStillStatus
import app.parking.message.StopReason
import app.parking.message.TouchDiagnosisStatus
import app.p2c.Metadata
import app.p2c.P2CMessage
import car.connection.BaseCarConnection
import car.version.PiloPaVersion
import car.version.PiloPaVersionMessage
import meb.data.MEBCarData
import meb.data.MEBMessages
import vehicle.messages.MLBCarData
import vehicle.messages.MLBMessages
import app.parking.message.HighPrioMessage as MlbC2PHighPrio
import app.parking.message.NormalPrioManeuverInfoMessage as MlbManeuverInfo

/*
 * The names the C2P connection (C2PCommunicating) reads and copies the messages' fields by. The
 * copies are extensions, so a call naming only the messages' own fields still takes their own copy.
 */

// MEB, phone to car: the cyclic high-priority message (touchState = touch x, touchArea = touch y, 31 = no touch)
internal val HighPriorityMessage.userCommandState: UserCommandStatus get() = userCommandStatus
internal val HighPriorityMessage.touchArea: Int get() = touchPositionY
internal val HighPriorityMessage.touchState: Int get() = touchPositionX

/**
 * Arguments reach the constructor as counter, command, engine flag, touch x, touch y, diagnosis.
 * For example, copy(sequenceCounter = 5) keeps the command and touch position and changes only the
 * alive counter.
 */
internal fun HighPriorityMessage.copy(
    sequenceCounter: Int = aliveCounter,
    userCommandState: UserCommandStatus = userCommandStatus,
    isEngineStartRequested: Boolean = this.isEngineStartRequested,
    touchState: Int = touchPositionX,
    touchArea: Int = touchPositionY,
    touchDiagnosisResponse: TouchDiagnosisResponseStatus = touchDiagnosisResponseStatus,
): HighPriorityMessage = HighPriorityMessage(sequenceCounter, userCommandState, isEngineStartRequested, touchState, touchArea, touchDiagnosisResponse)

// MEB, phone to car: the normal-priority message (viewCommanded = the window close command)
internal val NormalPriorityMessage.viewCommanded: Boolean get() = isWindowCommandCloseActive

/**
 * Each parking parameter has its own enum type, so a swapped argument does not compile. Only the
 * Boolean window flag relies on its position.
 */
internal fun NormalPriorityMessage.copy(
    parkingScenario: ParkingScenarioActiveStatus = parkingScenarioActiveStatus,
    parkingSide: ParkingSideActiveStatus = parkingSideActiveStatus,
    parkingDirection: ParkingDirectionActiveStatus = parkingDirectionActiveStatus,
    parkingManeuver: ParkingManeuverActiveStatus = parkingManeuverActiveStatus,
    viewCommanded: Boolean = isWindowCommandCloseActive,
): NormalPriorityMessage = NormalPriorityMessage(parkingScenario, parkingSide, parkingDirection, parkingManeuver, viewCommanded)

// MEB, car to phone
internal val NormalPrioManeuverInfoMessage.activeScenario: ParkingScenarioActiveStatus get() = parkingScenarioActiveStatus
/**
 * activeStatus gives the parking side, not a general status.
 */
internal val NormalPrioManeuverInfoMessage.activeStatus: ParkingSideActiveStatus get() = parkingSideActiveStatus
internal val NormalPrioManeuverInfoMessage.activeDirection: ParkingDirectionActiveStatus get() = parkingDirectionActiveStatus
internal val NormalPrioManeuverInfoMessage.activeStatusManeuver: ParkingManeuverActiveStatus get() = parkingManeuverActiveStatus
/**
 * MEB versions are signed Byte while the MLB ones are UByte, so a value above 127 reads negative
 * here. Comparing the two kinds needs a conversion.
 */
internal val StaticInfoResponseMessage.protocolVersionMajor: Byte get() = majorVersion
internal val StaticInfoResponseMessage.protocolVersionMinor: Byte get() = minorVersion

// MEB holders: the normal-priority message last sent is the current one
internal val MEBMessages.currentP2CNormalPrio: NormalPriorityMessage get() = latestSentP2CNormalPrio
/**
 * The current normal-priority message is stored as the latest sent one. Every other field of the
 * holder is kept.
 */
internal fun MEBMessages.copy(currentP2CNormalPrio: NormalPriorityMessage): MEBMessages =
    copy(latestSentP2CNormalPrio = currentP2CNormalPrio)
/**
 * The availability status goes into the car data's parkingFunctionStatus.
 */
internal fun MEBCarData.copy(functionAvailabilityStatus: FunctionAvailabilityStatus): MEBCarData =
    copy(parkingFunctionStatus = functionAvailabilityStatus)

// MLB, phone to car
internal val P2CHighPrioMessageMLB.userCommandState: StandStillStatus get() = userCommandStatus
internal val P2CHighPrioMessageMLB.touchArea: Int get() = touchPositionY
internal val P2CHighPrioMessageMLB.touchState: Int get() = touchPositionX

/**
 * The MLB constructor takes counter, touch x, engine flag, touch y, command, diagnosis, which is
 * not the MEB order. touchState and touchArea are both Int, so swapping them here would still
 * compile and exchange the coordinates silently.
 */
internal fun P2CHighPrioMessageMLB.copy(
    sequenceCounter: Int = aliveCounter,
    userCommandState: StandStillStatus = userCommandStatus,
    isEngineStartRequested: Boolean = this.isEngineStartRequested,
    touchState: Int = touchPositionX,
    touchArea: Int = touchPositionY,
    touchDiagnosisResponse: TouchDiagnosisStatus = touchDiagnosisResponseStatus,
): P2CHighPrioMessageMLB = P2CHighPrioMessageMLB(sequenceCounter, touchState, isEngineStartRequested, touchArea, userCommandState, touchDiagnosisResponse)

/**
 * Same window close flag as the MEB form.
 */
internal val P2CNormalPrioMessageMLB.viewCommanded: Boolean get() = isWindowCommandCloseActive

/**
 * The MLB constructor takes the side first and the scenario second, the reverse of MEB. The
 * distinct types make a swap fail to compile.
 */
internal fun P2CNormalPrioMessageMLB.copy(
    parkingSide: ParkingInfo = parkingSideStatus,
    parkingScenario: ParkingScenario = parkingScenarioStatus,
    parkingDirection: ParkingDirection = parkingDirectionStatus,
    maneuverState: ManeuverState = parkingManeuverStatus,
    viewCommanded: Boolean = isWindowCommandCloseActive,
): P2CNormalPrioMessageMLB = P2CNormalPrioMessageMLB(parkingSide, parkingScenario, parkingDirection, maneuverState, viewCommanded)

// MLB, car to phone
internal val MlbC2PHighPrio.statusFlag: Boolean get() = isTouchDiagnosisRequest
/**
 * The plain and the extended MLB high-priority messages both expose stoppingReason, each read from
 * its own field.
 */
internal val MlbC2PHighPrio.stoppingReason: StopReason get() = stoppingReasonStatus
internal val HighPrioMessageExtended.stoppingReason: StopReason get() = stoppingReasonStatusExtended

/**
 * Only the stopping reason can be replaced. The other eight fields are passed back in constructor
 * order, so any new field in that message has to be added here too, or this call will not match
 * the constructor.
 */
internal fun HighPrioMessageExtended.copy(stoppingReason: StopReason = stoppingReasonStatusExtended): HighPrioMessageExtended =
    HighPrioMessageExtended(
        functionStatus, obstacleStatus, keyStatus, isTouchDiagnosisRequest, stoppingReason,
        handbrakeStatus, engineStatus, gearStatus, ddaStatus,
    )

internal val MlbManeuverInfo.parkingSide: ParkingInfo get() = parkingSideStatus
internal val MlbManeuverInfo.parkingScenario: ParkingScenario get() = parkingScenarioStatus
internal val MlbManeuverInfo.parkingDirection: ParkingDirection get() = parkingDirectionStatus
internal val MlbManeuverInfo.maneuverState: ManeuverState get() = parkingManeuverStatus
/**
 * Unsigned, unlike the MEB Byte versions at the lines above.
 */
internal val C2PStaticInfoResponseMessageMLB.protocolVersionMajor: UByte get() = majorVersion
internal val C2PStaticInfoResponseMessageMLB.protocolVersionMinor: UByte get() = minorVersion

// MLB holders
internal val MLBMessages.currentP2CNormalPrio: P2CNormalPrioMessageMLB get() = latestSentP2CNormalPrio
/**
 * Same rule as the MEB holder: the message passed in becomes latestSentP2CNormalPrio.
 */
internal fun MLBMessages.copy(currentP2CNormalPrio: P2CNormalPrioMessageMLB): MLBMessages =
    copy(latestSentP2CNormalPrio = currentP2CNormalPrio)
/**
 * The trajectory info message replaces the car data's trajectoryInfoMessage and nothing else.
 */
internal fun MLBCarData.copy(normalPrioTrajectoryInfoMessage: app.parking.message.C2PNormalPrioTrajectoryInfoMLB): MLBCarData =
    copy(trajectoryInfoMessage = normalPrioTrajectoryInfoMessage)

// The connection's own members under the names the C2P connection calls them
/** A sent message's descriptor; its id is the message key the link sends it under. */
internal fun P2CMessage.descriptor(): Metadata = metadata
/**
 * The message key is the metadata's typeCode.
 */
internal fun Metadata.id(): Long = typeCode
/**
 * Forwards to sendMessage unchanged.
 */
internal fun BaseCarConnection.send(message: P2CMessage) = sendMessage(message)
/**
 * The connection info is the PiloPa version message the connection holds. updateConnectionInfo
 * replaces it.
 */
internal val BaseCarConnection.connectionInfo: PiloPaVersionMessage get() = piloPaVersionInfo
internal fun BaseCarConnection.updateConnectionInfo(info: PiloPaVersionMessage) = updatePiloPaVersion(info)
/**
 * Takes Int parts, so the Byte or UByte protocol versions above must be converted first. For the
 * signed MEB Byte, toInt() keeps a negative value, so a raw 200 would arrive as -56.
 */
internal fun BaseCarConnection.piloPaVersionOf(major: Int, minor: Int): PiloPaVersion = createPiloPaVersion(major, minor)
