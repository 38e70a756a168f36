/*
 * Turns three callback streams (scenario transitions, vehicle gestures and sensor motion), plus
 * raw parking value snapshots, into drive-activation state in the shared store. Each stream maps
 * its own state types onto the same four outputs: active flag, driveActive flag, ActivityState and
 * PauseReason. onValues maps three value classes onto touching, parking direction and obstruction
 * event. Every setter caches its field and dispatches through the PairHolder only on a real
 * change, so the store gets one write per changed value, issued in the order the setters are
 * called.
 */
package app.drive

import app.alerts.ObstructionEvent
import app.alerts.PauseReason
import app.background.Controller
import app.capture.PairHolder
import app.screens2.DirectionMapper
import app.ui9.FlowUtils
import app.ui9.toParkingDirection
import app.vehicle.events2.DiagnosisScreen
import app.vehicle.events2.FunctionStatusState
import app.vehicle.events2.IdleStatusState
import app.vehicle.events2.ParkingCheckState
import app.vehicle.events2.ParkingStatusState
import app.vehicle.events2.ValuesFunctionStatusState
import app.vehicle.events2.ValuesStatusState
import app.modules3.ExitFunctionState
import app.modules3.HoldFunctionState
import app.modules3.ParkFunctionState
import app.modules3.ReleaseFunctionState
import app.modules3.ReverseFunctionState
import app.modules3.ScanFunctionState
import app.modules3.StandbyFunctionState
import app.modules3.ValueHolderState
import app.di.modules5.FunctionCallState
import app.di.modules5.FunctionErrorState
import app.di.modules5.FunctionExitState
import app.di.modules5.FunctionInitState
import app.di.modules5.FunctionReturnState
import app.di.modules5.FunctionStepState
import app.di.modules5.InitialScenarioState
import activity.ActivityState
import scenario.ScenarioMultitouchState
import scenario.ScenarioStateBase
import gesture.VehicleMultitouchState
import states.VehicleState
import app.sensors.SensorState
import meb.data.MEBStateValues
import parking.ppe.PpeStateValues
import app.events.EventChannel
import parking.ParkingValues
import vehicle.messages.ScreenStateData2
import maneuver.EventType
import parking.ParkingDirection
import app.parking.ParkingState
import kotlin.reflect.KClass

class DriveActivationHandler(
    dependencies: EventChannel
) : Controller(dependencies), ParkingStateListener {

    override val category: ParkingState = ParkingState.DRIVE_ACTIVATION
    override val eventTypes: Set<KClass<out StateInfo>> = setOf(
        InitialScenarioState::class,
        DiagnosisScreen::class,
        ValueHolderState::class,
    )
    override val activationEvents: Set<EventType> = setOf(
        EventType.DRIVE_ACTIVATION_START,
        EventType.DRIVE_ACTIVATION_STOP,
    )
    private val dispatcher = PairHolder(dependencies.stateStore)
    /**
     * These initial values are the baseline for change detection, so a first notification that
     * matches them dispatches nothing. For example, FunctionInitState right after construction
     * leaves activityState NOT_STARTED and mode NONE, so neither is written.
     */
    private var activityState: ActivityState = ActivityState.NOT_STARTED
    private var mode: PauseReason = PauseReason.NONE
    private var status: ParkingDirection = ParkingDirection.INIT
    /**
     * Null at start, and the setter takes a non-null event, so the first setLastRequest call
     * always dispatches.
     */
    private var lastRequest: ObstructionEvent?=null
    private var driveActive:Boolean = false
    private var active:Boolean = false
    private var touching: Boolean = false

    /**
     * Equality is checked with !=, which uses equals, so an equal but distinct event object is not
     * re-sent.
     */
    fun setLastRequest(value: ObstructionEvent) {
        if (lastRequest!=value) {
        lastRequest = value
        // caseIndex 0 selects the SessionStateFlows branch of ValueUpdater, so the dispatched
        // holder must be that type or the cast throws ClassCastException.
        dispatcher.dispatch(ValueUpdater(value, 0))
        }
    }
    fun setDriveActive(value: Boolean){
        if (this.driveActive!=value) {
            driveActive = value
            dispatcher.dispatch { it.driveActive = value }

        }
    }

    /**
     * The when has no else branch, so any other ParkingValues subtype is ignored and no field
     * changes. Within each branch, touching is written first, then direction, then the obstruction
     * event.
     */
    override fun onValues(values: ParkingValues) {
        when(values) {
            is MEBStateValues->{
                setTouching(values.isElectricalVehicle)
                // Each value class needs its own direction conversion. This one uses an extension
                // function, ScreenStateData2 goes through DirectionMapper, and PpeStateValues
                // already carries a ParkingDirection.
                setStatus(values.parkingManeuverActiveStatus.toParkingDirection())
                setLastRequest(FlowUtils.loadWithDefaults(values))
            }
            is ScreenStateData2->{
                setTouching(values.isElectricalVehicle)
                setStatus(DirectionMapper.toParkingDirection(values.maneuverState))
                setLastRequest(FlowUtils.loadWithDefaults(values))
            }
            is PpeStateValues->{
                setTouching(values.isElectricalVehicle)
                setStatus(values.parkingManeuverStatus)
                setLastRequest(FlowUtils.loadWithDefaults(values))
            }
        }
    }

    override val controller: ParkingStateListener = this

    /**
     * Scenario states map as follows: FunctionInitState resets everything. FunctionErrorState,
     * FunctionReturnState and FunctionCallState set active and move activityState through
     * NOT_STARTED, IN_PROGRESS and STOPPED_BUT_THRESHOLD_NOT_REACHED. Only FunctionStepState sets
     * driveActive. ScenarioMultitouchState clears active and pauses with MULTITOUCH_DETECTED.
     * States not listed change nothing.
     */
    override fun onTransition(newState: ScenarioStateBase) {
        if (newState is FunctionInitState) {
            setActive(false)
            setDriveActive(false)
            setActivityState(ActivityState.NOT_STARTED)
            setMode(PauseReason.NONE)
        } else if (newState is FunctionErrorState) {
            setActive(true)
            setDriveActive(false)
            setActivityState(ActivityState.NOT_STARTED)
            setMode(PauseReason.NONE)
        } else if (newState is FunctionReturnState) {
            setActive(true)
            setDriveActive(false)
            setActivityState(ActivityState.IN_PROGRESS)
            setMode(PauseReason.NONE)
        } else if (newState is FunctionCallState) {
            setActive(true)
            setDriveActive(false)
            setActivityState(ActivityState.STOPPED_BUT_THRESHOLD_NOT_REACHED)
            setMode(PauseReason.NONE)
        } else if (newState is FunctionStepState) {
            setActive(true)
            setDriveActive(true)
            setActivityState(ActivityState.SUCCESSFULLY_REQUESTED)
            setMode(PauseReason.NONE)
        } else if (newState is FunctionExitState) {
            setActive(true)
            setDriveActive(false)
            setActivityState(ActivityState.SUCCESSFULLY_REQUESTED)
            setMode(PauseReason.NONE)
        } else if (newState is ScenarioMultitouchState) {
            setActive(false)
            setDriveActive(false)
            setActivityState(ActivityState.NOT_STARTED)
            setMode(PauseReason.MULTITOUCH_DETECTED)
        }
    }

    /**
     * Uses the same ladder as onTransition, applied to vehicle states. ParkingStatusState resets,
     * IdleStatusState and FunctionStatusState share the active-but-not-started row,
     * ParkingCheckState is the only drive-active case, and VehicleMultitouchState pauses.
     */
    override fun onGesture(newState: VehicleState) {
        if (newState is ParkingStatusState) {
            setActive(false)
            setDriveActive(false)
            setActivityState(ActivityState.NOT_STARTED)
            setMode(PauseReason.NONE)
        } else if (newState is IdleStatusState || newState is FunctionStatusState) {
            setActive(true)
            setDriveActive(false)
            setActivityState(ActivityState.NOT_STARTED)
            setMode(PauseReason.NONE)
        } else if (newState is ValuesStatusState) {
            setActive(true)
            setDriveActive(false)
            setActivityState(ActivityState.IN_PROGRESS)
            setMode(PauseReason.NONE)
        } else if (newState is ValuesFunctionStatusState) {
            setActive(true)
            setDriveActive(false)
            setActivityState(ActivityState.STOPPED_BUT_THRESHOLD_NOT_REACHED)
            setMode(PauseReason.NONE)
        } else if (newState is ParkingCheckState) {
            setActive(true)
            setDriveActive(true)
            setActivityState(ActivityState.SUCCESSFULLY_REQUESTED)
            setMode(PauseReason.NONE)
        } else if (newState is VehicleMultitouchState) {
            setActive(false)
            setDriveActive(false)
            setActivityState(ActivityState.NOT_STARTED)
            setMode(PauseReason.MULTITOUCH_DETECTED)
        }
    }

    /**
     * Uses the same ladder for sensor states. ReleaseFunctionState resets, ScanFunctionState and
     * ReverseFunctionState share the not-started row, HoldFunctionState is the only drive-active
     * case, and ParkFunctionState clears active with MULTITOUCH_DETECTED.
     */
    override fun onMotion(newState: SensorState) {
        if (newState is ReleaseFunctionState) {
            setActive(false)
            setDriveActive(false)
            setActivityState(ActivityState.NOT_STARTED)
            setMode(PauseReason.NONE)
        } else if (newState is ScanFunctionState || newState is ReverseFunctionState) {
            setActive(true)
            setDriveActive(false)
            setActivityState(ActivityState.NOT_STARTED)
            setMode(PauseReason.NONE)
        } else if (newState is StandbyFunctionState) {
            setActive(true)
            setDriveActive(false)
            setActivityState(ActivityState.IN_PROGRESS)
            setMode(PauseReason.NONE)
        } else if (newState is ExitFunctionState) {
            setActive(true)
            setDriveActive(false)
            setActivityState(ActivityState.STOPPED_BUT_THRESHOLD_NOT_REACHED)
            setMode(PauseReason.NONE)
        } else if (newState is HoldFunctionState) {
            setActive(true)
            setDriveActive(true)
            setActivityState(ActivityState.SUCCESSFULLY_REQUESTED)
            setMode(PauseReason.NONE)
        } else if (newState is ParkFunctionState) {
            setActive(false)
            setDriveActive(false)
            setActivityState(ActivityState.NOT_STARTED)
            setMode(PauseReason.MULTITOUCH_DETECTED)
        }
    }

    /**
     * Dispatches ModeUpdater with case 0, which updates the pauseReason flow of SessionStateFlows.
     */
    fun setMode(value: PauseReason) {
        if (this.mode!=value) {
        this.mode = value
            dispatcher.dispatch(ModeUpdater(value, 0)) }
    }

    /**
     * The lambda captures the parameter value, not the field, so it writes the value that
     * triggered this dispatch.
     */
    fun setActivityState(value: ActivityState) {
        if (this.activityState!=value) {
            this.activityState = value
            dispatcher.dispatch { it.activityState = value }
        }
    }

    /**
     * The cached field is named active, but the store property it writes is activate.
     */
    fun setActive(value: Boolean){
        if (this.active!=value) {
            active = value
            dispatcher.dispatch { it.activate = value }
        }
    }
    fun setTouching(value: Boolean) {
        if (this.touching!=value) {
            this.touching = value
            dispatcher.dispatch { it.touching = value }

        }
    }
    /**
     * Dispatches StatusUpdater with case 0, which updates the parkingDirection flow of
     * SessionStateFlows.
     */
    fun setStatus(value:ParkingDirection) {
        if (this.status!=value) {
            this.status = value
            dispatcher.dispatch(StatusUpdater(value, 0))
        }
    }

}
