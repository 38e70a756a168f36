package app.drive

import androidx.lifecycle.viewModelScope
import app.c2p.EngineState
import parking.ParkingDirection
import app.drive.multitouch.MultiTouchActionMappings
import app.statemachine.StateMachineConfigBase as MultiTouchGuard
import app.drive.multitouch.MultiTouchState
import state.ScenarioStateBase as RecoverableState
import app.drive.states.ActivationActionMappings
import app.di.modules5.ErrorParkingState as ConnectionState
import app.di.modules5.FlowActionL as DisconnectedState
import app.di.modules5.FunctionReturnState as DriveActivationState
import app.di.modules5.BaseAction as DriveIdleState
import app.di.modules5.FunctionCallState as DriveInterruptedState
import app.di.modules5.FunctionInitState as EngineNotReadyState
import app.drive.states.EngineReadyActionMappings
import app.di.modules5.FunctionErrorState as EngineReadyState
import app.di.modules5.FunctionExitState as EngineStartWaitingState
import app.drive.states.InterruptedActionMappings
import app.drive.states.PausedActionMappings
import app.di.modules5.FunctionStepState as ThresholdReachedState
import app.di.modules5.ScenarioStateMachine as VehicleSessionState
import app.di.modules5.ParkingStateChooser as WindowsClosingCompletionState
import app.di.modules5.ParkingAlternativeState as WindowsClosingPausedState
import app.di.modules5.ValuesHolder as WindowsClosingState
import app.di.modules5.ParkingDefaultState as WindowsClosingUnavailableState
import app.drive.values.DriveTimings
import meb.data.MEBCarData as VehicleData
import app.flow.holder.OverlayUpdateJob
import app.flow.holder.OverlayViewModel
import app.rules.applyWindowData
import app.rules.connectionInfoOf
import app.rules.engineStateOf
import app.rules.isConnectionTimedOut
import app.rules.shouldStopDrive
import app.rules.userActionOf
import app.rules.windowsStatusOf
import parking.DriveState
import parking.ProcessAction as ManeuverEvent
import parking.ParkingCommand
import statemachine2.Event as Input
import statemachine2.StateMachineState as State
import app.statemachine.TimerInput
import statemachine2.DataEventThree as UserActionInput
import statemachine2.DataEventTwo as VehicleDataInput
import trajectory.TrajectoryData
import app.vehicle.driveValuesOf
import app.vehicle.detectionStatus
import app.vehicle.maneuverStatus
import app.vehicle.parkingDirection
import app.vehicle.vehicleStatus
import app.rules.isActive
import kotlinx.coroutines.launch

/**
 * The arms of [LambdaDispatch] that callers build (LambdaDispatch.kt holds the whole R8-merged class,
 * left out of the build): kind 0 (the overlay's trajectory update), 3 and 4 (ScenarioSelectionPresenter's
 * lifecycle and position), 14 (StateMachineConfigBase's multi-touch guard) and 15 (the guard's own
 * transitions, MultiTouchState), 16-22 (the drive states of app.di.modules5), 23-29 (the scenario sub
 * machines and the parking-finished states of ScenarioStateMachine). Kinds 1, 2, 5, 6, 8 and 9 (alert
 * and menu holders, the blocked-action log, the tariff confirmation copy, two lazy lists) are built by
 * no caller and not here: any kind other than these throws [IllegalStateException].
 */
class LambdaDispatch(
    @JvmField val captured: Any?,
    @JvmField val caseId: Int,
) : (Any?) -> Any?, app.functions.Function1 {
    /**
     * Single entry point for every case; the cast of arg and captured in each branch is the
     * precondition, and a wrong pairing of caseId and captured throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        // Table value used when the user action is missing.
        val NO_MATCH = -1
        // Cases 14 to 29 are state transitions: each returns the next State,
        // or null to stay in the current one.
        return when (caseId) {
            0 -> {
                val it = arg as OverlayViewModel
                val getDataOrNull = captured as TrajectoryData
                val scope = it.viewModelScope
                scope.launch { OverlayUpdateJob(it, getDataOrNull).run() }
                Unit
            }

            3 -> {
                val it = arg as OverlayViewModel
                val parkingAlternativeState = captured as DriveState
                val lifecycle = it._lifecycle
                do {
                    val value = lifecycle.value
                } while (!lifecycle.compareAndSet(value, parkingAlternativeState))
                Unit
            }

            4 -> {
                val it = arg as OverlayViewModel
                @Suppress("UNCHECKED_CAST")
                val parkingDefaultState = captured as Set<Nothing>
                val position = it._position
                do {
                    val value = position.value
                } while (!position.compareAndSet(value, parkingDefaultState))
                Unit
            }

            14 -> {
                val input = arg as Input
                var next: State? = null
                if (input is UserActionInput) {
                    if (userActionOf(input) == ParkingCommand.INTERNAL_MULTI_TOUCH_DETECTED) {
                        val current = (captured as MultiTouchGuard).currentState
                        next = MultiTouchState(current, input)
                    }
                }
                next
            }

            15 -> {
                val input = arg as Input
                val state = captured as MultiTouchState
                // The guarded state keeps receiving input while multi-touch is active, so a
                // recoverable result replaces the resume target before any resume is chosen.
                val result = state.resumeState.transitions()(input)
                val recoverable = if (result is RecoverableState) result else null
                if (recoverable != null) {
                    state.resumeState = recoverable
                }
                var next: State? = null
                if (input is UserActionInput) {
                    val action = userActionOf(input)
                    // A mapping value of 1 means the action resumes the saved state; a missing
                    // action yields NO_MATCH and never matches.
                    if ((if (action != null) MultiTouchActionMappings.USER_ACTIONS[action.ordinal] else NO_MATCH) == 1) {
                        next = state.resumeState
                    }
                }
                next
            }

            16 -> {
                val input = arg as Input
                var next: State? = null
                if (input is VehicleDataInput) {
                    val engineState = engineStateOf(input)
                    val idle = captured as DriveIdleState
                    idle.updateEngineState(engineState)
                    val listener = idle.listener
                    val driveValues = driveValuesOf(input)
                    // The listener is told only when the values actually changed, so identical
                    // repeated data does not trigger it.
                    if (idle.driveValues != driveValues) {
                        idle.driveValues = driveValues
                        listener?.onDriveValuesChanged(driveValues)
                    }
                    // The stop event is sent only when a listener is present; the stop check does
                    // not change the returned state.
                    if (shouldStopDrive(
                            driveValues.vehicleStatus,
                            driveValues.maneuverStatus,
                            driveValues.detectionStatus,
                        ) && listener != null
                    ) {
                        listener.onEvent(ManeuverEvent.STOP_DRIVE_AND_DRIVE_ACTIVATION)
                    }
                    // Uses idle.driveValues after the update above, so the waiting state starts
                    // with the newest values.
                    if (engineStateOf(input) == EngineState.ENGINE_START_REQUESTED) {
                        idle.listener?.onEvent(ManeuverEvent.DRIVE_ACTIVATION_STARTED_WAITING)
                        val currentValues = idle.driveValues
                        next = EngineStartWaitingState(currentValues, engineStateOf(input))
                    }
                }
                next
            }

            17 -> {
                val input = arg as Input
                val state = captured as DriveInterruptedState
                // Shared transitions take priority; the state's own rules run only when they
                // return null.
                val common = (state.commonTransitions as LambdaDispatch).invoke(input) as State?
                var next: State? = null
                if (common != null) {
                    next = common
                } else if (input is UserActionInput) {
                    val action = userActionOf(input)
                    if ((if (action != null) InterruptedActionMappings.USER_ACTIONS[action.ordinal] else NO_MATCH) == 1) {
                        next = DriveActivationState(state.driveValues, state.engineState)
                    }
                }
                next
            }

            18 -> {
                val input = arg as Input
                val state = captured as DriveActivationState
                val common = (state.commonTransitions as LambdaDispatch).invoke(input) as State?
                var next: State? = null
                if (common != null) {
                    next = common
                } else if (input is UserActionInput) {
                    val action = userActionOf(input)
                    val mapped = if (action != null) ActivationActionMappings.USER_ACTIONS[action.ordinal] else NO_MATCH
                    // Mapping value 1 moves forward to EngineReadyState and 2 interrupts; any
                    // other value, including NO_MATCH, keeps the current state.
                    if (mapped != 1) {
                        if (mapped == 2) {
                            next = DriveInterruptedState(state.driveValues, state.engineState)
                        }
                    } else {
                        next = EngineReadyState(state.driveValues, state.engineState)
                    }
                } else if (input is TimerInput) {
                    // Parking in uses its own activation threshold; every other direction uses the
                    // general one.
                    val threshold = if (state.driveValues.parkingDirection == ParkingDirection.PARKING_IN) {
                        DriveTimings.activationThresholdParkingIn
                    } else {
                        DriveTimings.activationThreshold
                    }
                    // The threshold is inclusive, so elapsed equal to it already fires the event
                    // and the transition.
                    if (input.elapsed >= threshold) {
                        state.listener?.onEvent(ManeuverEvent.INTERNAL_DRIVE_ACTIVATION_THRESHOLD_REACHED)
                        next = ThresholdReachedState(state.driveValues, state.engineState)
                    }
                }
                next
            }

            19 -> {
                val input = arg as Input
                val state = captured as EngineReadyState
                val common = (state.commonTransitions as LambdaDispatch).invoke(input) as State?
                var next: State? = null
                if (common != null) {
                    next = common
                } else if (input is UserActionInput) {
                    val action = userActionOf(input)
                    if ((if (action != null) EngineReadyActionMappings.USER_ACTIONS[action.ordinal] else NO_MATCH) == 1) {
                        next = DriveActivationState(state.driveValues, state.engineState)
                    }
                }
                next
            }

            20 -> {
                val input = arg as Input
                val state = captured as EngineNotReadyState
                val common = (state.commonTransitions as LambdaDispatch).invoke(input) as State?
                var next: State? = null
                if (common != null) {
                    next = common
                } else if (input is VehicleDataInput && state.engineState == EngineState.ENGINE_READY_TO_START) {
                    next = EngineReadyState(state.driveValues, engineStateOf(input))
                }
                next
            }

            21 -> {
                val input = arg as Input
                val state = captured as ThresholdReachedState
                // Shared transitions win; the vehicle-data and timer rules apply only when they
                // return null.
                var next = (state.commonTransitions as LambdaDispatch).invoke(input) as State?
                if (next == null) {
                    if (input is VehicleDataInput) {
                        val engineState = state.engineState
                        if (engineState == EngineState.ENGINE_READY_TO_START) {
                            next = EngineReadyState(state.driveValues, engineState)
                        }
                    } else if (input is TimerInput && input.elapsed >= DriveTimings.activationTimeout) {
                        val engineState = state.engineState
                        if (engineState != EngineState.ENGINE_START_REQUESTED) {
                            next = if (engineState == EngineState.ENGINE_READY_TO_START) {
                                EngineReadyState(state.driveValues, engineState)
                            } else {
                                EngineNotReadyState(state.driveValues, engineState)
                            }
                        }
                    }
                }
                next
            }

            22 -> {
                val input = arg as Input
                val state = captured as EngineStartWaitingState
                val common = (state.commonTransitions as LambdaDispatch).invoke(input) as State?
                var next: State? = null
                if (common != null) {
                    next = common
                } else if (input is VehicleDataInput) {
                    val engineState = state.engineState
                    if (engineState == EngineState.ENGINE_READY_TO_START) {
                        next = EngineReadyState(state.driveValues, engineState)
                    }
                }
                next
            }

            23 -> {
                val input = arg as Input
                ((captured as VehicleSessionState).sessionTransitions as LambdaDispatch).invoke(input) as State?
            }

            24 -> {
                val input = arg as Input
                var next: State? = null
                if (input is VehicleDataInput) {
                    val connectionInfo = connectionInfoOf(input)
                    val data = input.data
                    val vehicleData = if (data is VehicleData) data else null
                    val identity = vehicleData?.identity
                    val connectionState = ConnectionState(connectionInfo.phase, identity)
                    // A new ConnectionState is returned only when phase or identity differ, so
                    // unchanged data keeps the current state. Identity is null when the input data
                    // is not VehicleData.
                    if (connectionState != (captured as VehicleSessionState).connectionState) {
                        next = connectionState
                    }
                }
                next
            }

            25 -> {
                val input = arg as Input
                val state = captured as WindowsClosingState
                var next: State? = null
                if (input is UserActionInput) {
                    if (userActionOf(input) == ParkingCommand.FINISH_STOP_CLOSE_WINDOWS) {
                        next = WindowsClosingPausedState(state.values)
                    }
                } else if (input is VehicleDataInput) {
                    applyWindowData(state, input, state.values, state.settings(), state.listener)
                    // Compares with false on purpose: a null availability does not count as
                    // unavailable.
                    if (state.values.closingAvailable == false) {
                        next = WindowsClosingUnavailableState(state.values)
                    }
                } else if (input is TimerInput && isConnectionTimedOut(input, state.settings())) {
                    state.listener?.onEvent(ManeuverEvent.DISCONNECT)
                    next = DisconnectedState()
                }
                next
            }

            26 -> {
                val input = arg as Input
                val state = captured as WindowsClosingCompletionState
                var next: State? = null
                if (input is VehicleDataInput) {
                    applyWindowData(state, input, state.values, state.settings(), state.listener)
                    // Completion is flagged before nextState() is asked, so the same input can
                    // already end the state.
                    if (engineStateOf(input) == EngineState.FINISHED) {
                        state.finished = true
                    }
                    next = state.nextState()
                } else if (input is TimerInput) {
                    // A connection timeout wins over the finish timeout and leads straight to
                    // DisconnectedState.
                    if (isConnectionTimedOut(input, state.settings())) {
                        state.listener?.onEvent(ManeuverEvent.DISCONNECT)
                        next = DisconnectedState()
                    } else {
                        // Timing out only sets a flag; nextState() decides the transition and may
                        // return null.
                        if (input.elapsed >= DriveTimings.finishTimeout) {
                            state.timedOut = true
                        }
                        next = state.nextState()
                    }
                }
                next
            }

            27 -> {
                val input = arg as Input
                val state = captured as WindowsClosingUnavailableState
                var next: State? = null
                if (input is VehicleDataInput) {
                    applyWindowData(state, input, state.values, state.settings(), state.listener)
                    // Only an explicit true resumes; null keeps the unavailable state.
                    if (state.values.closingAvailable == true) {
                        next = WindowsClosingPausedState(state.values)
                    }
                } else if (input is TimerInput && isConnectionTimedOut(input, state.settings())) {
                    state.listener?.onEvent(ManeuverEvent.DISCONNECT)
                    next = DisconnectedState()
                }
                next
            }

            28 -> {
                val input = arg as Input
                val state = captured as WindowsClosingPausedState
                var next: State? = null
                if (input is UserActionInput) {
                    val action = userActionOf(input)
                    if ((if (action != null) PausedActionMappings.USER_ACTIONS[action.ordinal] else NO_MATCH) == 1) {
                        val values = state.values
                        // The new closing state gets its values and a case 25 transition bound to
                        // itself before it is used; without the binding it would take no input.
                        val closing = WindowsClosingState()
                        next = closing
                        closing.values = values
                        closing.transitions = LambdaDispatch(closing, 25)
                    }
                } else if (input is VehicleDataInput) {
                    applyWindowData(state, input, state.values, state.settings(), state.listener)
                    if (state.values.closingAvailable == false) {
                        next = WindowsClosingUnavailableState(state.values)
                    }
                } else if (input is TimerInput && isConnectionTimedOut(input, state.settings())) {
                    state.listener?.onEvent(ManeuverEvent.DISCONNECT)
                    next = DisconnectedState()
                }
                next
            }

            29 -> {
                val input = arg as Input
                // Sends the stop event only for vehicle data whose windows status is inactive;
                // this branch never changes state.
                if (input is VehicleDataInput && !windowsStatusOf(input).isActive) {
                    (captured as VehicleSessionState).listener.onEvent(ManeuverEvent.STOP_CLOSING_WINDOWS)
                }
                null
            }

            else -> throw IllegalStateException("LambdaDispatch kind $caseId is built by no caller")
        }
    }
}
