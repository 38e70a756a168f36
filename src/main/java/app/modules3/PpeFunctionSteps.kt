package app.modules3

import app.drive.states.ActivationActionMappings
import app.drive.states.EngineReadyActionMappings
import app.drive.states.InterruptedActionMappings
import app.drive.values.DriveTimings
import app.events.getSourceType
import drive.DriveState
import app.parking.trajectory.FunctionStatus
import app.parking.trajectory.KeyStatus
import app.parking.trajectory.TrajectoryPhase
import app.ui10.mapInput
import parking.ParkingCommand
import parking.ParkingDirection
import parking.ProcessAction
import parking.ppe.PpeCarData
import parking.ppe.PpeStateValues
import statemachine2.DataEventThree
import statemachine2.DataEventTwo
import statemachine2.Event
import statemachine2.NoOpInputAction
import statemachine2.TimeoutEvent

/*
 * The step functions of the PPE park-assist function states, as FlowTransform kinds 11-16 are for the MLB drive
 * states and LambdaDispatch kinds 17-22 for the MEB ones. Each state runs the common step first (its
 * BaseDeviceController callbacks, ActionHandler kind 6: the car's new values, a stop on a stopping reason, the
 * key-lost state); its own step then picks the next state from the function status the car reported and the
 * user's action, or returns null to stay. The states stand for (DriveActivationHandler.onMotion):
 * Release = not started, Scan = ready (active, not started), Reverse = key lost, Standby = drive activation in
 * progress, Exit = stopped before the threshold, Hold = driving (threshold reached), Park = multi-touch.
 */

/** The PPE values that the car data of a [DataEventTwo] carries (the same reading as [mapInput]). */
fun PpeStateValues.Companion.fromInput(event: Event): PpeStateValues = mapInput(event as DataEventTwo)

/**
 * The function status that the car reports in the high-priority message, as the app's phase: a paused or aborted
 * function is interrupted, any other status is the phase of the same name (INIT when there is none).
 */
fun trajectoryPhaseOf(event: DataEventTwo): TrajectoryPhase {
    val status = (event.payload as PpeCarData).highPrioMessage.functionStatus
    return when (status) {
        FunctionStatus.PAUSED, FunctionStatus.ABORTED_RESUMING_POSSIBLE -> TrajectoryPhase.INTERRUPTED
        else -> TrajectoryPhase.entries.firstOrNull { it.name == status.name } ?: TrajectoryPhase.INIT
    }
}

/** Whether the car reports the key out of reach (far) or not found (unknown). */
fun isKeyLost(values: PpeStateValues): Boolean =
    values.keyStatus == KeyStatus.KEY_FAR || values.keyStatus == KeyStatus.UNKNOWN

/** The scenarios a PPE scenario state supports: every one but INIT. */
val defaultSupportedScenarios: Set<DriveState> = DriveState.entries.filter { it != DriveState.INIT }.toSet()

@Suppress("UNCHECKED_CAST")
private fun BaseDeviceController.commonStep(event: Event): Any? = (callbacks as (Any?) -> Any?).invoke(event)

/** The mapping table's value for the user action that [event] carries; -1 when it carries none. */
private fun actionIndex(table: IntArray, event: DataEventThree): Int =
    getSourceType(event)?.let { table[it.ordinal] } ?: -1

/** Not started: a function available or interrupted is ready to start, an active one drives. */
fun ReleaseFunctionState.releaseFunctionAction(event: Event): Any? {
    commonStep(event)?.let { return it }
    val values = values ?: return null
    if (event is DataEventTwo) {
        when (functionStatus) {
            TrajectoryPhase.AVAILABLE, TrajectoryPhase.INTERRUPTED -> return ScanFunctionState(values, functionStatus)
            TrajectoryPhase.ACTIVE -> return HoldFunctionState(values, functionStatus)
            else -> {}
        }
    }
    return null
}

/** Ready: the user's drive activation start begins the activation; an active function drives. */
fun ScanFunctionState.scanFunctionAction(event: Event): Any? {
    commonStep(event)?.let { return it }
    val values = values ?: return null
    if (event is DataEventThree && actionIndex(EngineReadyActionMappings.USER_ACTIONS, event) == 1) {
        return StandbyFunctionState(values, functionStatus)
    } else if (event is DataEventTwo && functionStatus == TrajectoryPhase.ACTIVE) {
        return HoldFunctionState(values, functionStatus)
    }
    return null
}

/**
 * Activation in progress: stopping the activation goes back to ready, stopping the parking stops before the
 * threshold; held past the threshold (its own for parking in) the drive starts.
 */
fun StandbyFunctionState.standbyFunctionAction(event: Event): Any? {
    commonStep(event)?.let { return it }
    val values = values ?: return null
    if (event is DataEventThree) {
        when (actionIndex(ActivationActionMappings.USER_ACTIONS, event)) {
            1 -> return ScanFunctionState(values, functionStatus)
            2 -> return ExitFunctionState(values, functionStatus)
        }
    } else if (event is TimeoutEvent) {
        val threshold = if (values.parkingManeuverStatus == ParkingDirection.PARKING_IN) {
            DriveTimings.activationThresholdParkingIn
        } else {
            DriveTimings.activationThreshold
        }
        if (event.elapsed >= threshold) {
            converter?.proceed(ProcessAction.INTERNAL_DRIVE_ACTIVATION_THRESHOLD_REACHED)
            return HoldFunctionState(values, functionStatus)
        }
    }
    return null
}

/** Stopped before the threshold: the user's drive activation start begins the activation again. */
fun ExitFunctionState.exitFunctionAction(event: Event): Any? {
    commonStep(event)?.let { return it }
    val values = values ?: return null
    if (event is DataEventThree && actionIndex(InterruptedActionMappings.USER_ACTIONS, event) == 1) {
        return StandbyFunctionState(values, functionStatus)
    }
    return null
}

/**
 * Driving: an interrupted or merely available function is ready again; when the activation times out without the
 * function active or requested, it is ready (available) or not started.
 */
fun HoldFunctionState.holdFunctionAction(event: Event): Any? {
    commonStep(event)?.let { return it }
    val values = values ?: return null
    if (event is DataEventTwo) {
        if (functionStatus == TrajectoryPhase.INTERRUPTED || functionStatus == TrajectoryPhase.AVAILABLE) {
            return ScanFunctionState(values, functionStatus)
        }
    } else if (event is TimeoutEvent && event.elapsed >= DriveTimings.activationTimeout) {
        if (functionStatus != TrajectoryPhase.ACTIVE && functionStatus != TrajectoryPhase.REQUESTED) {
            return if (functionStatus == TrajectoryPhase.AVAILABLE) {
                ScanFunctionState(values, functionStatus)
            } else {
                ReleaseFunctionState(values, functionStatus)
            }
        }
    }
    return null
}

/** Key lost: once the car reports the key in reach again, ready (not the state held before). */
fun ReverseFunctionState.functionStatusAction(event: Event): Any? {
    commonStep(event)?.let { return it }
    val values = values ?: return null
    if (event is DataEventTwo && !isKeyLost(values)) {
        return ScanFunctionState(values, trajectoryPhaseOf(event))
    }
    return null
}

/** Multi-touch: once it ends, ready again. */
fun ParkFunctionState.parkFunctionAction(event: Event): Any? {
    commonStep(event)?.let { return it }
    val values = values ?: return null
    if (event is DataEventThree && getSourceType(event) == ParkingCommand.INTERNAL_MULTI_TOUCH_ENDED) {
        return ScanFunctionState(values, functionStatus)
    }
    return null
}

/** The active manoeuvre's own step: its nested machine (the function states) takes the inputs; it stays. */
fun ActiveParkingManeuverState.parkingManeuverAction(event: Event): Any? = NoOpInputAction.ignoreInputs(event)
