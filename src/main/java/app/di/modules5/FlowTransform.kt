/*
 * Bundles many unrelated one-argument callbacks into one Function1: caseIndex picks the body to
 * run, and captured is cast to the object that body works on. Most cases are transition steps of
 * event-driven state machines. They take an Event and often let the captured state's own
 * transition answer first. They then inspect DataEventTwo payloads, DataEventThree commands or
 * TimeoutEvent timers and return either the next state object or null to stay put, sometimes also
 * driving a converter. The other cases bridge to JSON handling, a Compose lazy list, a vehicle
 * connection result, a session lookup, error mapping and a capability lookup. If caseIndex and the
 * type of captured or value do not match, the first cast in that case throws ClassCastException.
 */
package app.di.modules5

import app.theme.ResourceUtils.getCapabilityStatus
import app.charging4.ChargingListState
import technology.cariad.cat.utility.result.Result.Failure as ConnectionFailure
import technology.cariad.cat.utility.result.Result as ConnectionResult
import technology.cariad.cat.utility.result.Result.Success as ConnectionSuccess
import converters.fromData
import app.vehicle.delivery.CapabilityId
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.VehicleFetchException as DeliveryError
import app.vehicle.delivery.InitialVehicleNotFoundException
import drive.DriveValues
import effects.ClusterLambda
import app.screens2.getAppConfig
import app.screens2.getPrimaryConfig
import app.screens2.getPrivacyConfig
import app.screens2.isIgnorableStoppingReason
import app.screens2.toParkingUiState
import statemachine2.DataEventThree
import statemachine2.DataEventTwo
import statemachine2.Event
import events.TimeoutEvent
import app.flow3.DataResult
import kotlin.jvm.internal.Ref
import kotlin.time.times
import app.vehicle4.DispatchLambda
import app.ui.lambdas.LazyItemContent
import lists.ItemTypeLambda
import app.statemachine.StateMachineConfigBase as StateMachineConfig
import app.data.ApiException
import tordelin.fromEvent
import app.events.getSourceType
import tordelin.isStopRequired
import tordelin.logError
import app.logging.messages.logMessage
import tordelin.parkingStatusOf
import parking.ParkingCommand
import parking.ParkingStatus
import parking.ProcessAction
import vehicle.messages.MLBCarData
import parking.ParkingValues
import parkingstate.VehicleTimeouts
import app.flow3.ErrorResult
import resume.ResumableStateHolder
import resume.ResumableSwitchMap
import states.VehicleState
import session.MarkerItem
import session.SessionHolder
import app.map.ResultSink
import app.vehicle.events2.ValuesStatusState as ActivationState
import states.ActivationStateSwitchMap
import app.vehicle.events2.ParkingStatusState as EngineReadyState
import app.vehicle.events2.IdleStatusState as InterruptedState
import states.InterruptedStateSwitchMap
import app.vehicle.events2.FunctionStatusState as KeyLostState
import app.statemachine.ParkingCommandSwitchMap
import app.vehicle.events2.ParkingErrorState
import app.vehicle.events2.ParkingManeuverState
import states.ParkingRootState
import app.vehicle.events2.EventData as ParkingState
import app.vehicle.events2.ParkingCheckState as RunningState
import states.TouchDiagnosisIdleState
import states.TouchDiagnosisLockState
import states.TouchDiagnosisStartState
import states.TouchDiagnosisUnlockState
import states.TouchDiagnosisWaitingState
import app.vehicle.events2.ValuesFunctionStatusState as WaitingState
import states.WaitingStateSwitchMap
import technology.veltenor.cat.genx.ConnectionState
import technology.veltenor.cat.genx.Vehicle
import app.vehicle.events.VehicleConnection as VehicleConnectionHandler
import app.settings8.ViewMode
import app.c2p.ConnectionState2
import app.parking.message.MlbState
import app.parking.message.StopReason
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/**
 * Several one-argument callbacks in one class; [caseIndex] selects the callback
 * and [captured] holds the object it works on.
 */
class FlowTransform(
    val captured: Any?,
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    /**
     * Returns a result object, Unit for side-effect-only cases, or null, which in the
     * state-machine cases means no transition; the caller must pass the value type the chosen case
     * casts to.
     */
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val event = value as Event
                // Only DataEventTwo is handled: the captured InitState is updated with this event
                // before its status is read, and any status other than INIT leaves init for a
                // StatusState that reuses the same driveValues, while INIT returns null.
                if (event is DataEventTwo) {
                    val self = captured as InitState
                    self.update(event, self.context)
                    val status = parkingStatusOf(event)
                    if (status != ParkingStatus.INIT) {
                        return StatusState(status, self.driveValues)
                    }
                }
                return null
            }
            1 -> {
                val event = value as Event
                val self = captured as DriveActivationState
                // The state's own transition has priority; the stop check below runs only when it
                // declines with null.
                val result = self.transition(event)
                if (result != null) {
                    return result
                }
                if (event is DataEventTwo) {
                    val values = DriveValues.fromData(event)
                    // When isStopRequired holds for stopping reason, obstacle and key status, the
                    // converter is told to stop drive and drive activation, yet the state itself
                    // is kept because null is returned.
                    if (isStopRequired(values.stoppingReasonStatus, values.obstacleStatus, values.keyStatus)) {
                        self.converter.proceed(ProcessAction.STOP_DRIVE_AND_DRIVE_ACTIVATION)
                    }
                }
                return null
            }
            2 -> {
                val node = value as kotlinx.serialization.json.JsonElement
                val writer = captured as Zu.r_2
                writer.N(node, writer.a.last())
                // Unit is returned because this case exists only for its side effect.
                return Unit
            }
            3 -> {
                // Writing into the captured Ref.ObjectRef lets code sharing that ref read the
                // latest element after the callback; each call overwrites the previous one.
                val node = value as kotlinx.serialization.json.JsonElement
                (captured as Ref.ObjectRef<kotlinx.serialization.json.JsonElement?>).element = node
                return Unit
            }
            4 -> {
                val scope = value as LazyListScope
                val items = (captured as ChargingListState).items
                // Declares items.size rows with a null key; the content-type lambda and the
                // composable row lambda are both built over the same items list that supplies the
                // count.
                scope.items(
                    items.size,
                    null,
                    ItemTypeLambda(0, items),
                    composableLambdaInstance(-1091073711, true, LazyItemContent(6, items)) as @Composable LazyItemScope.(Int) -> Unit,
                )
                return Unit
            }
            5 -> {
                val result = value as ConnectionResult<*, *>
                val self = captured as VehicleConnectionHandler
                if (result is ConnectionSuccess) {
                    // The connection is stored before onConnectionStateChanged(CONNECTED) runs, so
                    // it is already set when the state change is reported.
                    self.connection = result.value as Vehicle.Connection
                    self.onConnectionStateChanged(ConnectionState.CONNECTED)
                    // A userDisconnected flag that is already set when the success arrives makes
                    // the handler drop the new connection right after reporting it as connected.
                    if (self.userDisconnected) {
                        self.disconnect()
                    }
                } else {
                    // A result that is neither Success nor Failure throws
                    // NoWhenBranchMatchedException instead of being ignored.
                    if (result !is ConnectionFailure) {
                        throw NoWhenBranchMatchedException()
                    }
                    // The failure is logged through a DispatchLambda that captures both the
                    // handler and the failed result.
                    logMessage(self, DispatchLambda(21, self, result))
                    // A failure moves the state to UNREACHABLE only when it is not REACHABLE, so a
                    // REACHABLE state survives a failed connect attempt.
                    if (self.state != ConnectionState.REACHABLE) {
                        self.onConnectionStateChanged(ConnectionState.UNREACHABLE)
                    }
                }
                return Unit
            }
            6 -> {
                val marker = value as xa.i_2
                val self = captured as SessionHolder
                // Linear scan that returns the first MarkerItem whose marker is equal to the given
                // one, skipping other item kinds, and null when nothing matches.
                for (item in self.items) {
                    if (item is MarkerItem && item.marker == marker) {
                        return item
                    }
                }
                return null
            }
            7 -> {
                val event = value as Event
                // Only a DataEventThree whose source type is INTERNAL_MULTI_TOUCH_DETECTED starts
                // a resumable holder, seeded with the definition's initial state and the
                // triggering event; any other event yields null.
                if (event is DataEventThree && getSourceType(event) == ParkingCommand.INTERNAL_MULTI_TOUCH_DETECTED) {
                    val initial = (captured as StateMachineConfig).definition.initialState
                    return ResumableStateHolder(initial, event)
                }
                return null
            }
            8 -> {
                val event = value as Event
                val self = captured as ResumableStateHolder
                // The held state advances only when its transition returns a VehicleState; a null
                // or other result keeps the current state.
                val next = self.current.transition(event) as? VehicleState
                if (next != null) {
                    self.current = next
                }
                if (event is DataEventThree) {
                    val command = getSourceType(event)
                    // The command ordinal is looked up in ResumableSwitchMap, and a null command
                    // gives -1. Only index 1 hands the current state to the caller; every other
                    // event returns null even if the state advanced above.
                    val index = if (command != null) ResumableSwitchMap.parkingCommandIndex[command.ordinal] else -1
                    if (index == 1) {
                        return self.current
                    }
                }
                return null
            }
            9 -> {
                // The value is ignored: each call builds a new ClusterLambda from captured and the
                // constant 11.
                return ClusterLambda(captured as ad.c_2, 11)
            }
            10 -> {
                val it = value as Event
                val self = captured as ParkingState
                if (it is DataEventTwo) {
                    // The function status is refreshed on every DataEventTwo, even when the
                    // parking values turn out unchanged.
                    self.currentFunctionStatus = it.getPrimaryConfig()
                    val newValues = ParkingValues.fromEvent(it)
                    // Everything below runs only when the values differ from the stored ones, so a
                    // repeated identical payload neither stops, serializes nor changes state.
                    if (self.values != newValues) {
                        self.values = newValues
                        // The new values are stored before this check, so the reads of self.values
                        // here see newValues.
                        if (isIgnorableStoppingReason(
                                self.values!!.stoppingReasonStatus,
                                self.values!!.obstacleStatus,
                                self.values.keyStatus,
                            )
                        ) {
                            self.converter?.proceed(ProcessAction.STOP_DRIVE_AND_DRIVE_ACTIVATION)
                        }
                        // A key that is out of range or invalid switches to KeyLostState, unless
                        // the state already is one, in which case nothing more happens; any other
                        // key status serializes the new values instead.
                        if (newValues.keyStatus in listOf(ConnectionState2.KEY_OUT_OF_RANGE, ConnectionState2.KEY_INVALID)) {
                            if (self !is KeyLostState) {
                                return KeyLostState(newValues, it.getPrimaryConfig())
                            }
                        } else {
                            self.converter?.serialize(newValues)
                        }
                    }
                } else if (it is TimeoutEvent && self.values.mlbState == MlbState.PULLOUT) {
                    // Timeouts only count while mlbState is PULLOUT. Once the timer reaches
                    // pulloutTimeout the converter gets INTERNAL_MOTOR_TIMEOUT, but the state is
                    // kept.
                    if (it.timeoutStatus >= VehicleTimeouts.pulloutTimeout) {
                        self.converter?.proceed(ProcessAction.INTERNAL_MOTOR_TIMEOUT)
                    }
                }
                return null
            }
            11 -> {
                val it = value as Event
                val self = captured as KeyLostState
                // As in the other state cases, a non-null result from the state's own transition
                // wins over the checks below.
                val result = self.transition(it)
                if (result != null) {
                    return result
                }
                if (it is DataEventTwo) {
                    val config = it.getAppConfig()
                    // Once a DataEventTwo reports a key status other than out of range or invalid,
                    // the machine moves to InterruptedState carrying over the stored values and
                    // function status.
                    if (config.keyStatus !in listOf(ConnectionState2.KEY_OUT_OF_RANGE, ConnectionState2.KEY_INVALID)) {
                        return InterruptedState(self.values!!, self.currentFunctionStatus)
                    }
                }
                return null
            }
            12 -> {
                val it = value as Event
                val self = captured as WaitingState
                val result = self.transition(it)
                if (result != null) {
                    return result
                }
                if (it is DataEventTwo) {
                    // phaseIndex is indexed by the function status ordinal; an entry of 1 moves on
                    // to RunningState, and any other entry keeps waiting.
                    if (WaitingStateSwitchMap.phaseIndex[self.currentFunctionStatus.ordinal] == 1) {
                        return RunningState(self.values!!, self.currentFunctionStatus)
                    }
                } else if (it is DataEventThree) {
                    val command = getSourceType(it)
                    // Command index 1 in WaitingStateSwitchMap moves to ActivationState; a null
                    // command maps to -1 and keeps the state.
                    val index = if (command != null) WaitingStateSwitchMap.parkingCommandIndex[command.ordinal] else -1
                    if (index == 1) {
                        return ActivationState(self.values!!, self.currentFunctionStatus)
                    }
                }
                return null
            }
            13 -> {
                val it = value as Event
                val self = captured as ActivationState
                val result = self.transition(it)
                if (result != null) {
                    return result
                }
                if (it is DataEventTwo) {
                    if (ActivationStateSwitchMap.phaseIndex[self.currentFunctionStatus.ordinal] == 1) {
                        return RunningState(self.values!!, self.currentFunctionStatus)
                    }
                } else if (it is DataEventThree) {
                    val command = getSourceType(it)
                    val index = if (command != null) ActivationStateSwitchMap.parkingCommandIndex[command.ordinal] else -1
                    // Command index 1 goes to InterruptedState and index 2 back to WaitingState;
                    // any other index, including -1 for a null command, keeps the state.
                    if (index != 1) {
                        if (index == 2) {
                            return WaitingState(self.values!!, self.currentFunctionStatus)
                        }
                    } else {
                        return InterruptedState(self.values!!, self.currentFunctionStatus)
                    }
                } else if (it is TimeoutEvent) {
                    // The threshold depends on mlbState: idle while PARKING, engaged in any other
                    // mlb state.
                    val threshold = if (self.values.mlbState == MlbState.PARKING) {
                        VehicleTimeouts.idle
                    } else {
                        VehicleTimeouts.engaged
                    }
                    // Reaching the threshold both notifies the converter and moves to
                    // RunningState; a timer still below it returns null and the state keeps
                    // waiting.
                    if (it.timeoutStatus >= threshold) {
                        self.converter?.proceed(ProcessAction.INTERNAL_DRIVE_ACTIVATION_THRESHOLD_REACHED)
                        return RunningState(self.values!!, self.currentFunctionStatus)
                    }
                }
                return null
            }
            14 -> {
                val it = value as Event
                val self = captured as InterruptedState
                val result = self.transition(it)
                if (result != null) {
                    return result
                }
                if (it is DataEventTwo) {
                    // Unless the status is ABORTED_RESUMING_POSSIBLE, a NO_REASON extended
                    // stopping reason keeps the state. Every other DataEventTwo moves to
                    // RunningState, so with ABORTED_RESUMING_POSSIBLE any data event moves on.
                    if (self.currentFunctionStatus != MlbState.ABORTED_RESUMING_POSSIBLE) {
                        if (it.getAppConfig().stoppingReasonStatusExtended == StopReason.NO_REASON) {
                            return null
                        }
                    }
                    return RunningState(self.values!!, self.currentFunctionStatus)
                } else if (it is DataEventThree) {
                    val command = getSourceType(it)
                    // Command index 1 in InterruptedStateSwitchMap resumes into ActivationState;
                    // other indexes keep the state.
                    val index = if (command != null) InterruptedStateSwitchMap.parkingCommandIndex[command.ordinal] else -1
                    if (index == 1) {
                        return ActivationState(self.values!!, self.currentFunctionStatus)
                    }
                }
                return null
            }
            15 -> {
                val it = value as Event
                val self = captured as EngineReadyState
                val result = self.transition(it)
                if (result != null) {
                    return result
                }
                if (it is DataEventTwo) {
                    // Targets are chosen by raw ordinal: 2 goes to InterruptedState, 7 to
                    // RunningState, and anything else stays. Reordering that enum would change
                    // which statuses trigger these moves.
                    when (self.currentFunctionStatus.ordinal) {
                        2 -> return InterruptedState(self.values!!, self.currentFunctionStatus)
                        7 -> return RunningState(self.values!!, self.currentFunctionStatus)
                        else -> return null
                    }
                }
                return null
            }
            16 -> {
                val it = value as Event
                val self = captured as RunningState
                val result = self.transition(it)
                if (result != null) {
                    return result
                }
                // Only in ENGINE_READY_TO_START does a DataEventTwo with a stopping reason other
                // than NO_REASON lead to EngineReadyState.
                if (it is DataEventTwo && self.currentFunctionStatus == MlbState.ENGINE_READY_TO_START) {
                    if (it.getAppConfig().stoppingReasonStatusExtended != StopReason.NO_REASON) {
                        return EngineReadyState(self.values!!, self.currentFunctionStatus)
                    }
                }
                return null
            }
            17 -> {
                val it = value as Event
                // Delegates wholly to the root state's transition and returns its result, null
                // included, unchanged.
                return (captured as ParkingRootState).transition(it)
            }
            18 -> {
                val it = value as Event
                if (it is DataEventTwo) {
                    val config = it.getAppConfig()
                    // The last element is used only when it is MLBCarData; otherwise
                    // internalTimeout is null and the error state holds only the stopping reason.
                    val last = it.lastElement as? MLBCarData
                    val internalTimeout = last?.internalTimeout
                    val newState = ParkingErrorState(config.stoppingReasonStatusExtended, internalTimeout)
                    // The new error state is returned only when it is not equal to the stored
                    // errorState, so an unchanged reason and timeout pair yields null.
                    if (newState != (captured as ParkingRootState).errorState) {
                        return newState
                    }
                }
                return null
            }
            19 -> {
                val it = value as Event
                if (it is DataEventTwo) {
                    val state = toParkingUiState(it.getAppConfig(), it.getPrivacyConfig())
                    val self = captured as ParkingManeuverState
                    // A changed UI state is stored, then serialized if a converter is set. An
                    // unchanged state instead checks whether the reported parking maneuver differs
                    // from scenario.
                    if (self.values != state) {
                        self.values = state
                        self.converter?.serialize(state)
                    } else {
                        val currentData = it.getPrivacyConfig()
                        if (self.scenario != currentData.parkingManeuverStatus) {
                            // The mismatch is only logged, never acted on, and it is dropped
                            // silently when no current logger is available.
                            val item = self.currentLogger()
                            if (item != null) {
                                logError(
                                    item,
                                    "Received a new different active parking maneuver in ParkingFinished",
                                )
                            }
                        }
                    }
                }
                return null
            }
            20 -> {
                val it = value as Event
                // The converter is told to stop closing windows only when the privacy config
                // reports no window fault; this case returns null on every path.
                if (it is DataEventTwo && !it.getPrivacyConfig().hasWindowFault()) {
                    (captured as ParkingRootState).converter.proceed(ProcessAction.STOP_CLOSING_WINDOWS)
                }
                return null
            }
            21 -> {
                val it = value as Event
                val self = captured as ParkingRootState
                val result = self.transition(it)
                if (result != null) {
                    return result
                }
                if (it is DataEventTwo) {
                    val values = ParkingValues.fromEvent(it)
                    // Same pattern as the drive activation case, but the check uses ParkingValues
                    // and isIgnorableStoppingReason.
                    if (isIgnorableStoppingReason(values.stoppingReasonStatus, values.obstacleStatus, values.keyStatus)) {
                        self.converter.proceed(ProcessAction.STOP_DRIVE_AND_DRIVE_ACTIVATION)
                    }
                }
                return null
            }
            22 -> {
                val it = value as Event
                val self = captured as TouchDiagnosisIdleState
                // mapping runs on every event before any decision, so it applies even to the event
                // that makes the state leave.
                self.mapping(it)
                if (it is DataEventTwo) {
                    // A DataEventTwo never reaches the command check below: without a diagnosis
                    // request it moves to waiting, and with one it stays.
                    if (!it.getAppConfig().isTouchDiagnosisRequest) {
                        return TouchDiagnosisWaitingState()
                    }
                    return null
                }
                // The unlock command from idle builds the unlock state with true, whereas the
                // waiting case builds it with false.
                if (it is DataEventThree && getSourceType(it) == ParkingCommand.TOUCH_DIAGNOSIS_START_UNLOCK) {
                    return TouchDiagnosisUnlockState(true)
                }
                return null
            }
            23 -> {
                val it = value as Event
                val self = captured as TouchDiagnosisWaitingState
                self.mapping(it)
                if (it is DataEventTwo) {
                    // This mirrors the idle case: a diagnosis request goes back to idle, and the
                    // unlock command is the only other exit.
                    if (it.getAppConfig().isTouchDiagnosisRequest) {
                        return TouchDiagnosisIdleState()
                    }
                    return null
                }
                if (it is DataEventThree && getSourceType(it) == ParkingCommand.TOUCH_DIAGNOSIS_START_UNLOCK) {
                    return TouchDiagnosisUnlockState(false)
                }
                return null
            }
            24 -> {
                val it = value as Event
                val self = captured as TouchDiagnosisUnlockState
                self.mapping(it)
                // unlockedDoor is read after mapping, so it reflects any update made from this
                // same event.
                val unlockedDoor = self.unlockedDoor
                if (it is DataEventTwo) {
                    // A diagnosis request returns to idle only while unlockedDoor is false;
                    // otherwise a data event keeps the state.
                    if (it.getAppConfig().isTouchDiagnosisRequest && !unlockedDoor) {
                        return TouchDiagnosisIdleState()
                    }
                    return null
                }
                if (it is DataEventThree) {
                    val command = getSourceType(it)
                    // In ParkingCommandSwitchMap, index 1 moves to LockState when unlockedDoor is
                    // true and to StartState when it is false. Indexes 2 and 3 move to idle when
                    // unlockedDoor is true and to waiting when it is false, and any other index
                    // keeps the state.
                    val index = if (command != null) ParkingCommandSwitchMap.parkingCommandIndex[command.ordinal] else -1
                    if (index != 1) {
                        if (index == 2 || index == 3) {
                            return if (unlockedDoor) TouchDiagnosisIdleState() else TouchDiagnosisWaitingState()
                        }
                    } else {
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
                val it = value as Event
                val self = captured as TouchDiagnosisLockState
                self.mapping(it)
                if (it is DataEventTwo) {
                    if (!it.getAppConfig().isTouchDiagnosisRequest) {
                        return TouchDiagnosisStartState()
                    }
                    return null
                }
                if (it is TimeoutEvent) {
                    // VehicleTimeouts.delay is a Duration scaled with kotlin.time's times. A timer
                    // at or past three delay periods returns to idle, and a shorter one keeps the
                    // lock state.
                    val threshold = 3 * VehicleTimeouts.delay
                    if (it.timeoutStatus >= threshold) {
                        return TouchDiagnosisIdleState()
                    }
                    return null
                }
                return null
            }
            26 -> {
                val it = value as Event
                val self = captured as TouchDiagnosisStartState
                self.mapping(it)
                // The start state leaves only on a DataEventTwo carrying a diagnosis request, and
                // then it goes back to idle.
                if (it is DataEventTwo && it.getAppConfig().isTouchDiagnosisRequest) {
                    return TouchDiagnosisIdleState()
                }
                return null
            }
            27 -> {
                val it = value as ErrorResult
                val self = it.cause
                val cause = self as? ApiException
                val statusCode: Int? = cause?.statusCode
                // An ApiException with status 404 becomes a new NOT_FOUND error. Any other
                // ApiException, for example one with statusCode 500, becomes
                // ErrorResult(DeliveryError(), it), which keeps the original result. Causes that
                // are not ApiException pass through unchanged.
                if (statusCode == null || statusCode != 404) {
                    if (self is ApiException) {
                        return ErrorResult(DeliveryError(), it)
                    }
                    return it
                }
                return ErrorResult(InitialVehicleNotFoundException.NOT_FOUND)
            }
            28 -> {
                // Forwards each DataResult to the captured ResultSink and returns Unit.
                val it = value as DataResult
                (captured as ResultSink).emit(it)
                return Unit
            }
            else -> {
                // Every caseIndex outside 0 to 28 lands here. A missing detail, missing
                // capabilities or a null status from getCapabilityStatus all fall back to
                // ViewMode.NotDisplayed.
                val vehicle = value as DeliveredVehicle
                val detail = vehicle.detail
                if (detail != null) {
                    val caps = detail.capabilities
                    if (caps != null) {
                        val status = getCapabilityStatus(caps, captured as CapabilityId)
                        if (status != null) {
                            return status
                        }
                    }
                }
                return ViewMode.NotDisplayed
            }
        }
    }
}
