package app.di.modules5

import androidx.lifecycle.viewModelScope
import app.emitter.OperationRequest as ActionResult
import app.charging4.ChargeModeState
import app.charging4.ChargingScreenViewModel
import app.drive.basic.DriveTimings
import app.drive.control.DriveAction
import app.drive.control.EventCode
import scenario.ScenarioOption
import app.drive.maneuver.model.ManeuverDetection
import app.drive.maneuver.model.ManeuverFunctionStatus
import app.drive.maneuver.model.ManeuverKeyState
import app.parking.trajectory.RemoteFunctionStatus
import app.modules3.ManeuverCustomDriveState
import app.modules3.IdleState as ManeuverDrivingState
import app.modules3.ManeuverKeyCheckState
import app.modules3.StateConfigProvider as ManeuverMachine
import app.modules3.ManeuverParkingCustomState
import app.modules3.ManeuverParkingPauseState
import app.modules3.ActiveState as ManeuverParkingState
import app.modules3.ManeuverPauseState
import app.modules3.ManeuverStopState
import app.screens2.DirectionMapper
import app.screens2.VehicleActionsKt
import app.di.modules5.FlagStartState as StatusSession
import app.ui10.ActivationPolicy
import app.ui10.DeparturePlannerScreenKt
import app.ui10.StateMapper
import app.ui9.isError
import app.ui9.isCompleted
import app.ui9.TordeLinSupport
import app.ui9.ScreenComponents
import app.ui9.SettingsItemComposables
import app.vehicle.events2.RemoteOptionChangedState
import app.vehicle.events2.RemoteResumeState
import app.vehicle.events2.RemoteScenarioCodes
import app.vehicle.events2.RemoteScenarioErrorState
import app.vehicle.events2.RemoteScenarioState
import statemachine2.DataEventThree
import statemachine2.DataEventTwo
import statemachine2.Event
import statemachine2.TimeoutEvent as TickEvent
import kotlinx.coroutines.launch
import app.di.modules5.FirstGroupAction as AwaitingStatusState
import app.di.modules5.SecondGroupAction as StatusPendingState

/**
 * One callback object whose behaviour is selected by [caseId]; [captured] and [extra]
 * are the two values the selected case works on.
 */
class ActionDispatcher(
    val caseId: Int,
    val captured: Any?,
    val extra: Any?,
) : (Any?) -> Any? {
    /**
     * Each case casts p1, captured and extra to the types it expects, so a caseId paired with
     * values of other types fails with ClassCastException. Cases that are state-machine handlers
     * return the next state or null to stay in the current state.
     */
    override operator fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> {
            // Every event is passed to the state's own handler first, and only then checked for a
            // transition.
            val input = p1 as Event
            (captured as AwaitingStatusState).onEvent(input)
            val session = extra as StatusSession
            when (input) {
                is DataEventTwo -> {
                    // Incomplete readiness moves to the pending state; complete readiness here
                    // yields null, so this state waits for the tick timeout rather than resolving
                    // directly.
                    if (!ScreenComponents.readinessOf(input).isComplete) StatusPendingState(session) else null
                }
                is TickEvent -> {
                    // Gives up waiting once three status intervals have passed
                    if (input.time >= 3 * DriveTimings.statusInterval) StatusResolvedState(session) else null
                }
                else -> {
                    null
                }
            }
        }
        1 -> {
            val input = p1 as Event
            (captured as StatusPendingState).onEvent(input)
            // Only a complete readiness report resolves; ticks and other events keep this state.
            if (input is DataEventTwo && ScreenComponents.readinessOf(input).isComplete) {
                StatusResolvedState(extra as StatusSession)
            } else {
                null
            }
        }
        4 -> {
            val viewModel = captured as ChargingScreenViewModel
            // Fills pendingMode from the current charge mode only when none is pending, so a mode
            // already chosen is not overwritten before the result is applied.
            if ((viewModel.currentState() as ChargeModeState).pendingChargeMode == null) {
                val mode = (viewModel.currentState() as ChargeModeState).currentChargeMode
                val state = viewModel.currentState() as ChargeModeState
                viewModel.updateState(state.copy(pendingChargeMode = mode))
            }
            // The sync request is cleared before the result is examined, whatever the outcome.
            viewModel.syncRequest.holder.value = null
            val result = extra as ActionResult
            if (isCompleted(result)) {
                // On completion the pending mode becomes the saved mode and pending is cleared; a
                // cancellation only clears pending. Any other result leaves both as they are.
                viewModel.viewModelScope.launch { viewModel.syncChargeMode() }
                val state = viewModel.currentState() as ChargeModeState
                viewModel.updateState(state.copy(currentChargeMode = state.pendingChargeMode, pendingChargeMode = null))
            } else if (isError(result)) {
                val state = viewModel.currentState() as ChargeModeState
                viewModel.updateState(state.copy(pendingChargeMode = null))
            }
            Unit
        }
        13 -> {
            val input = p1 as Event
            val scenario = captured as RemoteScenarioState
            val option = extra as ScenarioOption
            when (input) {
                is DataEventTwo -> {
                    scenario.handleStatus(input, scenario.logger(), scenario.vehicle)
                    // An abort where resuming is possible takes priority over any option change in
                    // the same report.
                    if (VehicleActionsKt.functionStatusOf(input) == RemoteFunctionStatus.ABORTED_RESUMING_POSSIBLE) {
                        RemoteResumeState(option, scenario.scenarioOption, scenario.status)
                    } else {
                        val newOption = DirectionMapper.scenarioOptionOf(input)
                        // A changed scenario option is logged only when a logger is present, then
                        // moves to the option-changed state.
                        if (option != newOption) {
                            scenario.logger()?.let {
                                TordeLinSupport.debug(it, "currentScenarioOption changed to " + newOption.name)
                            }
                            RemoteOptionChangedState(newOption, scenario.status)
                        } else {
                            null
                        }
                    }
                }
                is DataEventThree -> {
                    // Switch codes mean the vehicle reports a different option, recorded as an
                    // error state with the old and reported options.
                    if (SettingsItemComposables.eventCodeOf(input) in RemoteScenarioCodes.switchCodes) {
                        RemoteScenarioErrorState(option, SettingsItemComposables.scenarioOptionOf(input), scenario.status)
                    } else {
                        null
                    }
                }
                else -> null
            }
        }
        27 -> {
            val input = p1 as Event
            if (input is DataEventTwo) {
                val status = StateMapper.toDriveStatus(input)
                val driving = captured as ManeuverDrivingState
                val machine = extra as ManeuverMachine
                if (driving.status != status) {
                    driving.status = status
                    machine.controller.updateStatus(status)
                    val current = driving.status
                    if (ActivationPolicy.requiresStop(current.driveState, current.detection, current.keyState)) {
                        machine.controller.requestAction(DriveAction.STOP_DRIVE_AND_DRIVE_ACTIVATION)
                    }
                }
                val functionStatus = DeparturePlannerScreenKt.functionStatusOf(input)
                if (functionStatus in listOf(ManeuverFunctionStatus.PAUSED, ManeuverFunctionStatus.CUSTOM_DRIVE) &&
                    machine.currentState.javaClass != ManeuverPauseState::class.java &&
                    machine.currentState.javaClass != ManeuverCustomDriveState::class.java
                ) {
                    machine.controller.requestAction(DriveAction.STOP_DRIVE_AND_DRIVE_ACTIVATION)
                }
            }
            // This handler never changes state; it only updates status and may request a stop.
            null
        }
        28 -> {
            val input = p1 as Event
            if (input is DataEventTwo) {
                val functionStatus = DeparturePlannerScreenKt.functionStatusOf(input)
                val parking = captured as ManeuverParkingState
                val machine = extra as ManeuverMachine
                if (functionStatus in listOf(ManeuverFunctionStatus.PAUSED, ManeuverFunctionStatus.CUSTOM_DRIVE) &&
                    machine.currentState.javaClass != ManeuverParkingPauseState::class.java &&
                    machine.currentState.javaClass != ManeuverParkingCustomState::class.java
                ) {
                    machine.controller.requestAction(DriveAction.STOP_DRIVE_AND_DRIVE_ACTIVATION)
                }
                val status = StateMapper.toDriveStatus(input)
                if (parking.status != status) {
                    parking.status = status
                    val detection = status.detection
                    val keyState = status.keyState
                    if (ActivationPolicy.requiresStop(status.driveState, detection, keyState)) {
                        machine.controller.requestAction(DriveAction.STOP_DRIVE_AND_DRIVE_ACTIVATION)
                    }
                    if (keyState !in listOf(ManeuverKeyState.KEY_INVALID, ManeuverKeyState.KEY_OUT_OF_RANGE) &&
                        detection != ManeuverDetection.DETECTED
                    ) {
                        machine.controller.updateStatus(status)
                        null
                    } else if (machine.currentState !is ManeuverKeyCheckState) {
                        ManeuverKeyCheckState(status)
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else if (input is DataEventThree) {
                when (SettingsItemComposables.eventCodeOf(input)) {
                    EventCode.STOPPED -> ManeuverStopState(false)
                    else -> null
                }
            } else {
                null
            }
        }
        else -> throw IllegalArgumentException("No ActionDispatcher case $caseId")
    }
}
