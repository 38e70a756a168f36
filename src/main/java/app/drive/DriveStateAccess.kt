package app.drive

import app.c2p.EngineState
import app.di.modules5.BaseAction
import app.di.modules5.FunctionCallState
import app.di.modules5.FunctionErrorState
import app.di.modules5.FunctionExitState
import app.di.modules5.FunctionInitState
import app.di.modules5.FunctionReturnState
import app.di.modules5.FunctionStepState
import app.sensors.StateMachineListener
import app.c2p.ErrorType
import app.c2p.HighPrioMessage
import app.di.modules5.ParkingAlternativeState
import app.di.modules5.ParkingDefaultState
import app.di.modules5.ParkingFinishedStateValues
import app.di.modules5.ParkingStateChooser
import app.di.modules5.ScenarioStateMachine
import app.di.modules5.ValuesHolder
import app.drive.values.DriveTimings
import meb.data.MEBCarData
import meb.data.MEBStateValues
import parking.TouchDiagnosisResult
import scenario.ScenarioStateBase
import statemachine.StateMachine
import statemachine2.DataEventTwo
import statemachine2.StateMachineState

// The drive states' members under the names the transitions of LambdaDispatch (kinds 16-22) read.

/** The transitions every drive state shares (kind 16), checked before the state's own. */
internal val BaseAction.commonTransitions: (Any?) -> Any? get() = handler as (Any?) -> Any?

internal var BaseAction.driveValues: MEBStateValues
    get() = createState()
    set(value) = applyState(value)

internal fun BaseAction.updateEngineState(engineState: EngineState) = applyEvent(engineState)


internal val FunctionCallState.engineState: EngineState get() = functionStatus
internal val FunctionReturnState.engineState: EngineState get() = functionStatus
internal val FunctionErrorState.engineState: EngineState get() = functionStatus
internal val FunctionInitState.engineState: EngineState get() = functionStatus
internal val FunctionStepState.engineState: EngineState get() = functionStatus
internal val FunctionExitState.engineState: EngineState get() = functionStatus

/** A maneuver event is a command the listener carries out for the state (none without a listener). */
internal fun StateMachineListener?.onEvent(event: Any) {
    this?.sendCommand(event)
}

internal fun StateMachineListener.onDriveValuesChanged(values: Any) = updateValues(values)

// The state machines' and parking-finished states' members under the names kinds 23-29 read.

/** The listener a scenario state reports to. */
internal val ScenarioStateBase.listener: StateMachineListener? get() = converter

/** The listener a running machine reports to: its state callback, when that takes reports. */
internal val StateMachine.listener: StateMachineListener? get() = stateCallback as? StateMachineListener

/** The transitions a sub machine applies in every state (its config's event handler, kind 14). */
internal val ScenarioStateMachine.sessionTransitions: Any get() = event

/** The state the machine is in (the stopping-reason machine compares a new error state with it). */
internal val ScenarioStateMachine.connectionState: StateMachineState get() = currentState

/** The stopping reason of the high-priority message, the phase the error state is built from. */
internal val HighPrioMessage.phase: ErrorType get() = stoppingReasonStatus

/** What a vehicle data input carries (the car data). */
internal val DataEventTwo.data: Any get() = payload

/** The cause beside the stopping reason: the internal timeout the connection flagged, if any. */
internal val MEBCarData.identity: TouchDiagnosisResult? get() = internalTimeout

/** Whether windows are open, so that closing them is offered. */
internal val ParkingFinishedStateValues.closingAvailable: Boolean? get() = hasOpenWindows

internal val ParkingStateChooser.values: ParkingFinishedStateValues get() = getValues()
internal val ParkingDefaultState.values: ParkingFinishedStateValues get() = getValues()
internal val ParkingAlternativeState.values: ParkingFinishedStateValues get() = getValues()

/** The closing state's transitions (kind 25), bound when it is built. */
internal var ValuesHolder.transitions: LambdaDispatch?
    get() = dispatch
    set(value) {
        dispatch = value
    }

/** The function finished (the chooser's engine-off flag). */
internal var ParkingStateChooser.finished: Boolean
    get() = isEngineTurnedOff
    set(value) {
        isEngineTurnedOff = value
    }

/** The finish timeout passed (the chooser's other flag, which chooseState also waits for). */
internal var ParkingStateChooser.timedOut: Boolean
    get() = hasOpenWindows
    set(value) {
        hasOpenWindows = value
    }

/** The state that follows once both flags are set, else null. */
internal fun ParkingStateChooser.nextState(): ScenarioStateBase? = chooseState()

/** The timings a parking-finished state checks its ticks against (the connection timeout). */
internal fun ScenarioStateBase.settings(): DriveTimings = DriveTimings
