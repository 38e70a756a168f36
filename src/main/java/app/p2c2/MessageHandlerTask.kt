/*
 * Decodes one incoming payload, picked by kind, and reacts by sending updated controller state or
 * scheduling follow-up tasks. Kind 0 is a two-byte maneuver update, kind 1 a one-byte static-info
 * request, and any other kind a three-byte high-priority message; a payload of any other length is
 * ignored. Every decision reads controller.state, controller.touchState and the diagnosis and
 * parking-out flags. controller.send replaces those states before dispatching, so each later task
 * sees what the earlier one sent.
 */
package app.p2c2

import app.c2p.EngineState
import app.c2p.FunctionAvailabilityStatus
import app.c2p.FunctionResponseStatus
import app.c2p.HighPriorityMessage
import app.c2p.NormalPriorityMessage as NormalPrioManeuverInfoMessage
import app.c2p.ParkingDirectionActiveStatus
import app.c2p.ParkingManeuverActiveStatus
import app.c2p.ParkingScenarioActiveStatus
import app.c2p.ParkingSideActiveStatus
import app.c2p.StaticInfoResponseMessage
import app.c2p.TouchDiagnosisResponseStatus
import app.c2p.UserCommandStatus
import app.hex.HexUtils
import app.p2c.FunctionRequestStatus
import app.p2c.StaticInfoRequestMessage
import app.screens2.cloneByteArray
import app.screens2.readBool
import app.screens2.readShort
import app.ui9.TordeLinSupport
import kotlin.time.Duration.Companion.milliseconds
import tordelin.connection.ActionTask

/**
 * Each instance handles exactly one payload and keeps no state of its own, so everything that must
 * survive between messages lives on the controller.
 */
class MessageHandlerTask(private val payload: ByteArray, private val controller: P2CController, private val kind : Int) : () -> Unit {
    override fun invoke() {
        when (kind) {

            0 -> {
                // Any size other than 2 leaves res null, and the message is dropped without any
                // log.
                val res = if (payload.size == 2) payload.cloneByteArray().let {
                    NormalPrioManeuverInfoMessage(
                        parkingScenarioActiveStatus = ParkingScenarioActiveStatus.byCode[it.readShort(NormalPrioManeuverInfoMessage.parkingScenarioActiveStatusField)],
                        parkingSideActiveStatus = ParkingSideActiveStatus.byCode[it.readShort(NormalPrioManeuverInfoMessage.parkingSideActiveStatusField)],
                        parkingDirectionActiveStatus = ParkingDirectionActiveStatus.byCode[it.readShort(
                            NormalPrioManeuverInfoMessage.parkingDirectionActiveStatusField)],
                        parkingManeuverActiveStatus = ParkingManeuverActiveStatus.byCode[it.readShort(NormalPrioManeuverInfoMessage.parkingManeuverActiveStatusField)],
                        isWindowCommandCloseActive = it.readBool(NormalPrioManeuverInfoMessage.isWindowCommandCloseActiveField)
                    )
                } else null
                if (res != null) {
                    // Only scenario, side and direction are carried over; the parsed maneuver
                    // status and window command are not put into touchState.
                    val newTouchState = controller.touchState.copy(
                        parkingSideActiveStatus = res.parkingSideActiveStatus,
                        parkingScenarioActiveStatus = res.parkingScenarioActiveStatus,
                        parkingDirectionActiveStatus = res.parkingDirectionActiveStatus
                    )
                    // Sending only on a change keeps repeated identical messages from dispatching
                    // the same maneuver state again.
                    if(newTouchState != controller.touchState) {
                        controller.send(
                            newTouchState
                        )
                    }
                }

            }

            1 -> {
                val res = if (payload.size == 1) payload.cloneByteArray().let {
                    StaticInfoRequestMessage(
                        isStaticInfoRequested = it.readBool(StaticInfoRequestMessage.infoRequestedField),
                        functionRequestStatus = FunctionRequestStatus.byCode[it.readShort(StaticInfoRequestMessage.statusField)],
                    )
                } else null
                if (res != null) {
                    // The reply uses fixed version and coding values; only the availability comes
                    // from the debug config, through toParkingState.
                    controller.send(
                        StaticInfoResponseMessage(
                            moduleInterfaceVersion = 2,
                            massUnitCodingApplication = 2,
                            reserved = 0,
                            functionReadyStatus = FunctionResponseStatus.RUNNING,
                            functionAvailabilityStatus = P2CController.toParkingState(controller.debugConfig.demoModeWithoutCarCommunication),
                        )
                    )
                    // After controller.timeout, an ActionTask with code 15 runs, carrying the
                    // function status taken from the request.
                    controller.schedule(controller.timeout, ActionTask(15, controller, res.functionRequestStatus))
                }
            }

            else -> {
                val res = if (payload.size == 3) payload.cloneByteArray().let {
                    val userCommand = UserCommandStatus.byCode[it.readShort(HighPriorityMessage.userCommandStatusField)]
                    val userCommandInverted = UserCommandStatus.byCode[it.readShort(
                        HighPriorityMessage.userCommandStatusInverseField)]
                    // the inverted field carries the command with its two low bits flipped
                    if(userCommand.ordinal != (userCommandInverted.ordinal xor 3)) throw Exception("Could not create a P2CHighPrioMessageMEB with payload: ${HexUtils.toHexString(payload)}! Reason: userCommand: ${userCommand.name} do not match to userCommandInverted: ${userCommandInverted.name}.")
                    HighPriorityMessage(
                        aliveCounter = it.readShort(HighPriorityMessage.aliveCounterField),
                        userCommandStatus = UserCommandStatus.byCode[it.readShort(HighPriorityMessage.userCommandStatusField)],
                        isEngineStartRequested = it.readBool(HighPriorityMessage.engineStartRequestedField),
                        touchPositionX = it.readShort(HighPriorityMessage.touchPositionXField),
                        touchPositionY = it.readShort(HighPriorityMessage.touchPositionYField),
                        touchDiagnosisResponseStatus = TouchDiagnosisResponseStatus.byCode[it.readShort(HighPriorityMessage.touchDiagnosisResponseStatusField)])
                } else null
                if (res != null) {
                    // The branches are tried in order, so CUSTOM_FINISH schedules EventData code 1
                    // after one second whatever the engine state, and at most one branch below
                    // runs per message.
                    if(res.userCommandStatus == UserCommandStatus.CUSTOM_FINISH) controller.schedule(1000.milliseconds, EventData(controller, 1))
                    else if (controller.state.functionStatus == EngineState.STARTING_UP) {
                        when (res.touchDiagnosisResponseStatus) {
                            // Clears both flags, so a later CHECK_ALREADY_PASSED followed by
                            // CHECK_OK can start the diagnosis again.
                            TouchDiagnosisResponseStatus.CHECK_REQUIRED -> {
                                controller.diagnosisPending = false
                                controller.diagnosisRunning = false
                                controller.send(
                                    controller.state.copy(
                                        isTouchDiagnosisRequest = true,
                                    )
                                )
                            }

                            TouchDiagnosisResponseStatus.CHECK_OK -> {
                                // CHECK_OK only acts after CHECK_ALREADY_PASSED has set the
                                // pending flag and while nothing is running, so repeated CHECK_OK
                                // messages schedule the two events only once.
                                if (controller.diagnosisPending && !controller.diagnosisRunning) {
                                    controller.diagnosisPending = false
                                    controller.diagnosisRunning = true
                                    // Two events are scheduled: code 2 after twice the timeout and
                                    // code 3 after one second.
                                    controller.schedule(controller.timeout * 2, EventData(controller, 2))
                                    controller.schedule(1000.milliseconds, EventData(controller, 3))
                                }
                            }

                            TouchDiagnosisResponseStatus.CHECK_ALREADY_PASSED ->
                                controller.diagnosisPending = true

                            else -> TordeLinSupport.errorLog(controller.logger, "reactToTouchDiagnosis(${res.touchDiagnosisResponseStatus}) unexpected TouchDiagnosisResponse!")
                        }
                    }
                    else if (controller.state.functionStatus in listOf(
                            EngineState.ENGINE_READY_TO_START, EngineState.ENGINE_START_REQUESTED
                        )
                    ) {
                        // While a start is requested, every message sends the
                        // ENGINE_START_REQUESTED state again, since no change check is made here.
                        if(res.isEngineStartRequested)
                            controller.send(
                                controller.state.copy(
                                    functionStatus = EngineState.ENGINE_START_REQUESTED,
                                )
                            )
                        else if(controller.state.functionStatus == EngineState.ENGINE_START_REQUESTED)
                            // Once the request drops while in ENGINE_START_REQUESTED, event code 4
                            // is scheduled two seconds later; each such message schedules another
                            // one.
                            controller.schedule(2000.milliseconds, EventData(controller, 4))
                    }
                    else if (controller.state.functionStatus == EngineState.READY_TO_START
                        && P2CController.toParkingState(controller.debugConfig.demoModeWithoutCarCommunication) == FunctionAvailabilityStatus.PARKING_OUT
                        && !controller.parkingOutHandled){
                        // This runs at most once per controller, because the flag then blocks this
                        // branch. It also comes before the drive branch, so the user command in
                        // the message that triggers it is not acted on.
                        controller.send(
                            controller.touchState.copy(
                                parkingSideActiveStatus = ParkingSideActiveStatus.LEFT,
                                parkingScenarioActiveStatus = ParkingScenarioActiveStatus.PARALLEL,
                                parkingDirectionActiveStatus = ParkingDirectionActiveStatus.INIT,
                            )
                        )
                        controller.parkingOutHandled = true
                    }
                    else if(controller.state.functionStatus in listOf(EngineState.READY_TO_START, EngineState.IN_PROGRESS, EngineState.PAUSED)){
                        // Inside apply, functionStatus is that of the state read at entry. STOP
                        // pauses only IN_PROGRESS, DRIVE_1 or DRIVE_2 resumes from READY_TO_START
                        // or PAUSED, and every other pairing sends nothing.
                        controller.state.apply {
                            when{
                                functionStatus == EngineState.IN_PROGRESS && res.userCommandStatus == UserCommandStatus.STOP ->
                                    controller.send(controller.state.copy(functionStatus = EngineState.PAUSED))
                                functionStatus in listOf(EngineState.READY_TO_START, EngineState.PAUSED) && res.userCommandStatus in listOf(UserCommandStatus.DRIVE_1, UserCommandStatus.DRIVE_2) ->
                                    controller.send(controller.state.copy(functionStatus = EngineState.IN_PROGRESS))
                            }
                        }
                    }
                }
            }
        }
    }
}
