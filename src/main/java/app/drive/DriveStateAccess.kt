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
import meb.data.MEBStateValues

// The drive states' members under the names the transitions of LambdaDispatch (kinds 16-22) read.

/** The transitions every drive state shares (kind 16), checked before the state's own. */
internal val BaseAction.commonTransitions: (Any?) -> Any? get() = handler as (Any?) -> Any?

internal var BaseAction.driveValues: MEBStateValues
    get() = createState()
    set(value) = applyState(value)

internal fun BaseAction.updateEngineState(engineState: EngineState) = applyEvent(engineState)

internal val BaseAction.listener: StateMachineListener? get() = converter

internal val FunctionCallState.engineState: EngineState get() = functionStatus
internal val FunctionReturnState.engineState: EngineState get() = functionStatus
internal val FunctionErrorState.engineState: EngineState get() = functionStatus
internal val FunctionInitState.engineState: EngineState get() = functionStatus
internal val FunctionStepState.engineState: EngineState get() = functionStatus
internal val FunctionExitState.engineState: EngineState get() = functionStatus

/** A maneuver event is a command the listener carries out for the state. */
internal fun StateMachineListener.onEvent(event: Any) = sendCommand(event)

internal fun StateMachineListener.onDriveValuesChanged(values: Any) = updateValues(values)
