package app.di.modules5

import app.theme.ResourceUtils.getCapabilityStatus
import app.ui10.getCapabilityStatus as capabilityViewMode
import technology.cariad.cat.utility.result.Result.Failure as ConnectionFailure
import technology.cariad.cat.utility.result.Result as ConnectionResult
import technology.cariad.cat.utility.result.Result.Success as ConnectionSuccess
import app.charging.ui.toRequirementsState
import app.vehicle.delivery.CapabilityId
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.VehicleFetchException as DeliveryError
import app.vehicle.delivery.InitialVehicleNotFoundException
import app.screens2.getAppConfig
import app.screens2.getPrimaryConfig
import app.screens2.getPrivacyConfig
import app.screens2.isIgnorableStoppingReason
import app.screens2.toParkingUiState
import app.rules.shouldStopDrive
import app.sensors.StateMachineListener
import app.ui9.TordeLinSupport
import app.ui9.logError
import app.ui9.mapDriveState
import common.ScenarioInputs
import statemachine2.DataEventThree
import statemachine2.DataEventTwo
import statemachine2.Event
import events.TimeoutEvent
import app.flow3.DataResult
import app.statemachine.StateMachineConfigBase as StateMachineConfig
import app.data.ApiException
import app.events.getSourceType
import parking.ParkingCommand
import parking.ProcessAction
import parkingstate.VehicleTimeouts
import app.flow3.ErrorResult
import resume.ResumableStateHolder
import states.VehicleState
import app.vehicle.events2.ValuesStatusState as ActivationState
import app.vehicle.events2.ParkingStatusState as EngineReadyState
import app.vehicle.events2.IdleStatusState as InterruptedState
import app.vehicle.events2.FunctionStatusState as KeyLostState
import app.vehicle.events2.ParkingManeuverState
import app.vehicle.events2.EventData as ParkingState
import app.vehicle.events2.ParkingCheckState as RunningState
import states.TouchDiagnosisIdleState
import states.TouchDiagnosisLockState
import states.TouchDiagnosisStartState
import states.TouchDiagnosisUnlockState
import states.TouchDiagnosisWaitingState
import app.vehicle.events2.ValuesFunctionStatusState as WaitingState
import technology.veltenor.cat.genx.ConnectionState
import technology.veltenor.cat.genx.Vehicle
import app.vehicle.events.VehicleConnection as VehicleConnectionHandler
import app.settings8.ViewMode
import app.parking.message.DriveState as KeyState
import app.parking.message.MlbState
import app.parking.message.StopReason

/**
 * Several one-argument callbacks in one class; [caseIndex] selects the callback and [captured] holds the object it
 * works on.
 *
 * The cases its callers build (the original, app/di/modules5/FlowTransform.kt, is left out of the build: R8 merged
 * some thirty lambdas into it, several over a JSON writer, marker lists and cluster renderers of libraries under
 * made-up names, and its cases 0 and 1 read a drive machine's states that its callers, the MEB scenario states, are
 * not): 0 and 1 (the MEB scenario machine's start state and its state-independent step, written from
 * ScenarioValuesState and ScenarioStateMachine after the MEB scenario steps of LambdaDispatcher 26 and the drive
 * states' stop check), 5 (VehicleConnection's connect result), 7 and 8 (the multi-touch holder), 10-16 (the MLB drive
 * states), 19 (the finished parking state), 22-26 (the MLB touch diagnosis), 27 (the setup repository's error
 * mapping) and 29 (a capability's view mode), copied; the R8 switch maps they index (declared nowhere) are the tables
 * at the end of this file. Any other case throws [IllegalStateException].
 */
class FlowTransform(
    val captured: Any?,
    val caseIndex: Int,
) : Function1<Any?, Any?>, app.functions.Function1 {

    /**
     * Each branch casts [value] and [captured] to the types its case expects; a caller pairing the
     * wrong caseIndex with the wrong captured object fails with ClassCastException here, not with
     * a null result.
     */
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // The MEB scenario machine's start (ScenarioValuesState, settled on INIT): the car reporting a
                // scenario settles on it; an accepted request for another scenario starts a change towards it.
                val event = value as Event
                val self = captured as ScenarioValuesState
                if (event is DataEventTwo) {
                    self.updateFromInput(event, self.converter)
                    val scenario = ScenarioInputs.reportedScenario(event)
                    if (scenario != self.currentScenario) {
                        return HistoryScenarioState(scenario, self.values)
                    }
                } else if (event is DataEventThree && InitialState.changeEvents.contains(getSourceType(event))) {
                    val scenario = ScenarioInputs.requestedScenario(event)
                    if (scenario != self.currentScenario) {
                        return ChangeScenarioState(scenario, self.currentScenario, self.values)
                    }
                }
                return null
            }
            1 -> {
                // The MEB scenario machine's state-independent step: a running drive stops when the car's values
                // require it (the key lost, an obstacle during a manoeuvre); it never changes the state.
                val event = value as Event
                val machine = captured as ScenarioStateMachine
                if (event is DataEventTwo) {
                    val values = toRequirementsState(event)
                    if (shouldStopDrive(values.keyStatus, values.parkingManeuverActiveStatus, values.obstacleStatus)) {
                        (machine.stateCallback as? StateMachineListener)?.proceed(ProcessAction.STOP_DRIVE_AND_DRIVE_ACTIVATION)
                    }
                }
                return null
            }
            5 -> {
                val result = value as ConnectionResult<*, *>
                val self = captured as VehicleConnectionHandler
                if (result is ConnectionSuccess) {
                    self.connection = result.value as Vehicle.Connection
                    self.onConnectionStateChanged(ConnectionState.CONNECTED)
                    // A disconnect requested while connecting is honoured only now, once the
                    // connection exists.
                    if (self.userDisconnected) {
                        self.disconnect()
                    }
                } else {
                    // ConnectionResult is expected to have exactly two kinds. Anything else throws
                    // instead of being ignored.
                    if (result !is ConnectionFailure) {
                        throw NoWhenBranchMatchedException()
                    }
                    self.logError { "connect(): the connection to the vehicle failed: ${result.error}" }
                    // A failure does not override REACHABLE. Any other state becomes UNREACHABLE.
                    if (self.state != ConnectionState.REACHABLE) {
                        self.onConnectionStateChanged(ConnectionState.UNREACHABLE)
                    }
                }
                return Unit
            }
            7 -> {
                val event = value as Event
                // A multi-touch command starts a resumable holder from the configured initial
                // state and carries the triggering event.
                if (event is DataEventThree && getSourceType(event) == ParkingCommand.INTERNAL_MULTI_TOUCH_DETECTED) {
                    val initial = (captured as StateMachineConfig).definition.initialState
                    return ResumableStateHolder(initial, event)
                }
                return null
            }
            8 -> {
                val event = value as Event
                val self = captured as ResumableStateHolder
                // Only transitions that produce a VehicleState replace the current state. Other
                // results are dropped here.
                val next = self.current.transitions().invoke(event) as? VehicleState
                if (next != null) {
                    self.current = next
                }
                if (event is DataEventThree) {
                    val command = getSourceType(event)
                    // A null command maps to -1, which never equals 1, so an event without a
                    // source type never yields the current state.
                    val index = if (command != null) ResumableCommands.parkingCommandIndex[command.ordinal] else -1
                    if (index == 1) {
                        return self.current
                    }
                }
                return null
            }
            10 -> {
                val event = value as Event
                val self = captured as ParkingState
                if (event is DataEventTwo) {
                    self.currentFunctionStatus = event.getPrimaryConfig()
                    val newValues = mapDriveState(event)
                    // Side effects run only when the decoded values actually change, so a repeated
                    // identical data event neither stops the drive again nor serializes again.
                    if (self.values != newValues) {
                        self.values = newValues
                        if (isIgnorableStoppingReason(
                                self.values!!.stoppingReasonStatus,
                                self.values!!.obstacleStatus,
                                event.getAppConfig().keyStatus,
                            )
                        ) {
                            self.converter?.proceed(ProcessAction.STOP_DRIVE_AND_DRIVE_ACTIVATION)
                        }
                        // A lost or invalid key moves to KeyLostState unless already there. In
                        // that case the values are not serialized, because serialize is only
                        // called for a valid key.
                        if (event.getAppConfig().keyStatus in listOf(KeyState.KEY_OUT_OF_RANGE, KeyState.KEY_INVALID)) {
                            if (self !is KeyLostState) {
                                return KeyLostState(newValues, event.getPrimaryConfig())
                            }
                        } else {
                            self.converter?.serialize(newValues)
                        }
                    }
                } else if (event is TimeoutEvent && self.currentFunctionStatus == MlbState.PULLOUT) {
                    // The pullout timeout is checked only while the MLB state is PULLOUT. It fires
                    // again on every later timeout event that stays at or above the limit.
                    if (event.timeoutStatus >= VehicleTimeouts.pulloutTimeout) {
                        self.converter?.proceed(ProcessAction.INTERNAL_MOTOR_TIMEOUT)
                    }
                }
                return null
            }
            11 -> {
                val event = value as Event
                val self = captured as KeyLostState
                val result = self.transition(event)
                if (result != null) {
                    return result
                }
                if (event is DataEventTwo) {
                    val config = event.getAppConfig()
                    // Leaving KeyLostState needs a key status other than out of range or invalid.
                    // The resumed state is InterruptedState, not the state held before the key was
                    // lost.
                    if (config.keyStatus !in listOf(KeyState.KEY_OUT_OF_RANGE, KeyState.KEY_INVALID)) {
                        return InterruptedState(self.values!!, self.currentFunctionStatus)
                    }
                }
                return null
            }
            12 -> {
                val event = value as Event
                val self = captured as WaitingState
                val result = self.transition(event)
                if (result != null) {
                    return result
                }
                if (event is DataEventTwo) {
                    if (WaitingStateMappings.phaseIndex[self.currentFunctionStatus.ordinal] == 1) {
                        return RunningState(self.values!!, self.currentFunctionStatus)
                    }
                } else if (event is DataEventThree) {
                    val command = getSourceType(event)
                    val index = if (command != null) WaitingStateMappings.parkingCommandIndex[command.ordinal] else -1
                    if (index == 1) {
                        return ActivationState(self.values!!, self.currentFunctionStatus)
                    }
                }
                return null
            }
            13 -> {
                val event = value as Event
                val self = captured as ActivationState
                val result = self.transition(event)
                if (result != null) {
                    return result
                }
                if (event is DataEventTwo) {
                    if (ActivationStateMappings.phaseIndex[self.currentFunctionStatus.ordinal] == 1) {
                        return RunningState(self.values!!, self.currentFunctionStatus)
                    }
                } else if (event is DataEventThree) {
                    val command = getSourceType(event)
                    val index = if (command != null) ActivationStateMappings.parkingCommandIndex[command.ordinal] else -1
                    // Index 1 interrupts activation and index 2 returns to waiting. Other
                    // commands, including an unknown one mapped to -1, leave the state unchanged.
                    if (index != 1) {
                        if (index == 2) {
                            return WaitingState(self.values!!, self.currentFunctionStatus)
                        }
                    } else {
                        return InterruptedState(self.values!!, self.currentFunctionStatus)
                    }
                } else if (event is TimeoutEvent) {
                    // The timeout threshold depends on the MLB state: idle while PARKING, engaged
                    // otherwise. Reaching it both notifies the converter and forces the running
                    // state.
                    val threshold = if (self.currentFunctionStatus == MlbState.PARKING) {
                        VehicleTimeouts.idle
                    } else {
                        VehicleTimeouts.engaged
                    }
                    if (event.timeoutStatus >= threshold) {
                        self.converter?.proceed(ProcessAction.INTERNAL_DRIVE_ACTIVATION_THRESHOLD_REACHED)
                        return RunningState(self.values!!, self.currentFunctionStatus)
                    }
                }
                return null
            }
            14 -> {
                val event = value as Event
                val self = captured as InterruptedState
                val result = self.transition(event)
                if (result != null) {
                    return result
                }
                if (event is DataEventTwo) {
                    // Outside ABORTED_RESUMING_POSSIBLE, a data event with NO_REASON keeps the
                    // interrupted state. Every other data event resumes running.
                    if (self.currentFunctionStatus != MlbState.ABORTED_RESUMING_POSSIBLE) {
                        if (event.getAppConfig().stoppingReasonStatusExtended == StopReason.NO_REASON) {
                            return null
                        }
                    }
                    return RunningState(self.values!!, self.currentFunctionStatus)
                } else if (event is DataEventThree) {
                    val command = getSourceType(event)
                    val index = if (command != null) InterruptedStateMappings.parkingCommandIndex[command.ordinal] else -1
                    if (index == 1) {
                        return ActivationState(self.values!!, self.currentFunctionStatus)
                    }
                }
                return null
            }
            15 -> {
                val event = value as Event
                val self = captured as EngineReadyState
                val result = self.transition(event)
                if (result != null) {
                    return result
                }
                if (event is DataEventTwo) {
                    // Phase ordinals 2 and 7 are matched directly, so reordering the ParkingPhase
                    // constants changes which phases interrupt or resume running.
                    when (self.currentFunctionStatus.ordinal) {
                        2 -> return InterruptedState(self.values!!, self.currentFunctionStatus)
                        7 -> return RunningState(self.values!!, self.currentFunctionStatus)
                        else -> return null
                    }
                }
                return null
            }
            16 -> {
                val event = value as Event
                val self = captured as RunningState
                val result = self.transition(event)
                if (result != null) {
                    return result
                }
                if (event is DataEventTwo && self.currentFunctionStatus == MlbState.ENGINE_READY_TO_START) {
                    if (event.getAppConfig().stoppingReasonStatusExtended != StopReason.NO_REASON) {
                        return EngineReadyState(self.values!!, self.currentFunctionStatus)
                    }
                }
                return null
            }
            19 -> {
                val event = value as Event
                if (event is DataEventTwo) {
                    val state = toParkingUiState(event.getAppConfig(), event.getPrivacyConfig())
                    val self = captured as ParkingManeuverState
                    // A changed UI state is stored and serialized. An unchanged one with a
                    // different maneuver is only logged, and the stored values stay as they are.
                    if (self.values != state) {
                        self.values = state
                        self.viewModelScope?.serialize(state)
                    } else {
                        val currentData = event.getPrivacyConfig()
                        if (self.scenario != currentData.parkingManeuverStatus) {
                            // The connection's logger, once the state belongs to a running machine.
                            if (self.getContextResult() != null) {
                                TordeLinSupport.errorLog(
                                    app.vehicle.events.Logger2,
                                    "Received a new different active parking maneuver in ParkingFinished",
                                )
                            }
                        }
                    }
                }
                return null
            }
            22 -> {
                val event = value as Event
                val self = captured as TouchDiagnosisIdleState
                self.mapping(event)
                if (event is DataEventTwo) {
                    // When the request flag is cleared the machine goes to waiting. Waiting
                    // returns to idle when the flag is set again.
                    if (!event.getAppConfig().isTouchDiagnosisRequest) {
                        return TouchDiagnosisWaitingState()
                    }
                    return null
                }
                if (event is DataEventThree && getSourceType(event) == ParkingCommand.TOUCH_DIAGNOSIS_START_UNLOCK) {
                    // An unlock that starts from idle is recorded as true, and one from waiting as
                    // false. That flag later selects the lock or start path.
                    return TouchDiagnosisUnlockState(true)
                }
                return null
            }
            23 -> {
                val event = value as Event
                val self = captured as TouchDiagnosisWaitingState
                self.mapping(event)
                if (event is DataEventTwo) {
                    if (event.getAppConfig().isTouchDiagnosisRequest) {
                        return TouchDiagnosisIdleState()
                    }
                    return null
                }
                if (event is DataEventThree && getSourceType(event) == ParkingCommand.TOUCH_DIAGNOSIS_START_UNLOCK) {
                    return TouchDiagnosisUnlockState(false)
                }
                return null
            }
            24 -> {
                val event = value as Event
                val self = captured as TouchDiagnosisUnlockState
                self.mapping(event)
                val unlockedDoor = self.unlockedDoor
                if (event is DataEventTwo) {
                    // Seeing the request again before a door was unlocked returns to idle.
                    if (event.getAppConfig().isTouchDiagnosisRequest && !unlockedDoor) {
                        return TouchDiagnosisIdleState()
                    }
                    return null
                }
                if (event is DataEventThree) {
                    val command = getSourceType(event)
                    val index = if (command != null) TouchDiagnosisUnlockCommands.parkingCommandIndex[command.ordinal] else -1
                    if (index != 1) {
                        if (index == 2 || index == 3) {
                            // Index 2 and index 3 both end the unlock step. The state returned
                            // depends on whether the door was unlocked, so an unlocked run goes
                            // back to idle and the other goes back to waiting.
                            return if (unlockedDoor) TouchDiagnosisIdleState() else TouchDiagnosisWaitingState()
                        }
                    } else {
                        // Index 1 moves forward. It goes to the lock state when a door was
                        // unlocked, otherwise straight to the start state.
                        return if (unlockedDoor) {
                            TouchDiagnosisLockState()
                        } else {
                            TouchDiagnosisStartState()
                        }
                    }
                }
                return null
            }
            25 -> {
                val event = value as Event
                val self = captured as TouchDiagnosisLockState
                self.mapping(event)
                if (event is DataEventTwo) {
                    if (!event.getAppConfig().isTouchDiagnosisRequest) {
                        return TouchDiagnosisStartState()
                    }
                    return null
                }
                if (event is TimeoutEvent) {
                    // The lock state gives up after three delay periods. For example, with a delay
                    // of 2s, a timeout status of 6s or more returns to idle.
                    val threshold = 3 * VehicleTimeouts.delay
                    if (event.timeoutStatus >= threshold) {
                        return TouchDiagnosisIdleState()
                    }
                    return null
                }
                return null
            }
            26 -> {
                val event = value as Event
                val self = captured as TouchDiagnosisStartState
                self.mapping(event)
                if (event is DataEventTwo && event.getAppConfig().isTouchDiagnosisRequest) {
                    return TouchDiagnosisIdleState()
                }
                return null
            }
            27 -> {
                val errorResult = value as ErrorResult
                val error = errorResult.cause
                val cause = error as? ApiException
                val statusCode: Int? = cause?.statusCode
                // Only an HTTP 404 from an ApiException becomes DeliveryNotFound. Any other
                // ApiException status becomes a DeliveryError that keeps the original result, and
                // non-API causes pass through unchanged.
                if (statusCode == null || statusCode != 404) {
                    if (error is ApiException) {
                        return ErrorResult(DeliveryError(), errorResult)
                    }
                    return errorResult
                }
                return ErrorResult(InitialVehicleNotFoundException.NOT_FOUND)
            }
            29 -> {
                // ResolveAction's flow gives the stored vehicle's load results (SessionFactoryAction's, an error
                // passed on by ActivationStateEmitter): an error has no vehicle and hides the view.
                val vehicle = (value as? app.flow3.SuccessResult<*>)?.value as? DeliveredVehicle
                val detail = vehicle?.detail
                if (detail != null) {
                    val caps = detail.capabilities
                    if (caps != null) {
                        // The capability's view mode (what ResolveAction's readers apply, ForecastViewModel's
                        // departure card among them), not its licence state
                        val status = caps.capabilityViewMode(captured as CapabilityId)
                        if (status != null) {
                            return status
                        }
                    }
                }
                // A missing detail, missing capabilities or an unknown capability all hide the
                // view.
                return ViewMode.NotDisplayed
            }
            else -> throw IllegalStateException("FlowTransform case $caseIndex is built by no caller")
        }
    }
}

/** The multi-touch holder's user actions, by ParkingCommand ordinal: 1 (the touch ended) resumes the held state. */
private object ResumableCommands {
    @JvmField
    val parkingCommandIndex: IntArray = IntArray(ParkingCommand.entries.size).also {
        it[ParkingCommand.INTERNAL_MULTI_TOUCH_ENDED.ordinal] = 1
    }
}

/**
 * The MLB waiting state's tables: by function status ordinal, 1 when the car drives (IN_PROGRESS: running); by
 * ParkingCommand ordinal, 1 when the user starts the drive activation.
 */
private object WaitingStateMappings {
    @JvmField
    val phaseIndex: IntArray = IntArray(MlbState.entries.size).also { it[MlbState.IN_PROGRESS.ordinal] = 1 }

    @JvmField
    val parkingCommandIndex: IntArray = IntArray(ParkingCommand.entries.size).also {
        it[ParkingCommand.DRIVE_ACTIVATION_START.ordinal] = 1
    }
}

/**
 * The MLB drive activation's tables (as the MEB ActivationActionMappings): by function status ordinal, 1 when the car
 * drives; by ParkingCommand ordinal, 1 (interrupted) when the drive is stopped, 2 (back to waiting) when the user lets
 * go of the drive button before the threshold.
 */
private object ActivationStateMappings {
    @JvmField
    val phaseIndex: IntArray = IntArray(MlbState.entries.size).also { it[MlbState.IN_PROGRESS.ordinal] = 1 }

    @JvmField
    val parkingCommandIndex: IntArray = IntArray(ParkingCommand.entries.size).also {
        it[ParkingCommand.DRIVE_STOP_PARKING.ordinal] = 1
        it[ParkingCommand.DRIVE_ACTIVATION_STOP.ordinal] = 2
    }
}

/** The MLB interrupted state's user actions, by ParkingCommand ordinal: 1 starts the activation again. */
private object InterruptedStateMappings {
    @JvmField
    val parkingCommandIndex: IntArray = IntArray(ParkingCommand.entries.size).also {
        it[ParkingCommand.DRIVE_ACTIVATION_START.ordinal] = 1
    }
}

/**
 * The MLB touch-diagnosis unlock's user actions, by ParkingCommand ordinal (as the MEB unlock reads them): 1 the
 * finished unlock moves on, 2 a cancelled unlock and 3 a reset end it.
 */
private object TouchDiagnosisUnlockCommands {
    @JvmField
    val parkingCommandIndex: IntArray = IntArray(ParkingCommand.entries.size).also {
        it[ParkingCommand.TOUCH_DIAGNOSIS_FINISH_UNLOCK.ordinal] = 1
        it[ParkingCommand.TOUCH_DIAGNOSIS_CANCEL_UNLOCK.ordinal] = 2
        it[ParkingCommand.RESET_TOUCH_DIAGNOSIS.ordinal] = 3
    }
}
