/*
 * Folds vehicle value snapshots, scenario states, vehicle events and sensor states into a few
 * flags for the drive phase of parking: ready, engineOn, parkingMode, stop-engine arming, pause
 * reason, maneuver direction, drive start and a derived request. Fields with custom setters send a
 * message through dispatcher only when their value really changes. onValuesChanged stores the
 * newest snapshot in currentState. Most branches of onStateChanged and onEvent then reread
 * engineOn from it through syncEngineOn, and every handler ends by recomputing parkingRequest from
 * that snapshot and the paused flag. Screen-format snapshots also launch a trajectory rebuild on
 * the session's coroutine dispatcher. Commands go out through sendCommand: STOP_ENGINE when an
 * armed stop finds the engine flag off, and the stop command that cancel picks.
 */
package app.drive

import app.alerts.AlertVariant
import app.alerts.ObstructionEvent
import app.alerts.ParkingMode
import app.alerts.PauseReason
import app.background.Controller
import app.capture.PairHolder
import app.di.modules5.ActionSetA
import app.di.modules5.ActionSetE
import app.di.modules5.FlagAction
import app.di.modules5.InitialParkingState
import app.di.modules5.OneAction
import app.di.modules5.StopAndDriveAction
import app.di.modules5.StopDriveAction
import app.di.modules5.TimedAction
import app.di.modules5.ZeroAction
import app.module.ModuleLambda
import app.modules3.ActiveState
import app.modules3.BrakeStateProvider
import app.modules3.ClutchStateProvider
import app.modules3.SensorStateProvider
import app.modules3.StopDriveAndActivationProvider
import app.modules3.StopDriveProvider
import app.modules3.SteeringStateProvider
import app.modules3.TimerStateProvider
import app.modules3.ValveStateProvider
import app.screens2.DirectionMapper
import app.ui9.load
import app.ui9.toParkingDirection
import app.vehicle.events.Logger2
import app.vehicle.events2.ParkingActiveState
import app.vehicle.events2.ParkingHaltedState
import app.vehicle.events2.ParkingIdleState
import app.vehicle.events2.ParkingPauseRetainedState
import app.vehicle.events2.ParkingPausedState
import app.vehicle.events2.ParkingStartingState
import app.vehicle.events2.ParkingSuspendedState
import app.vehicle.events2.UndoingStartState
import app.vehicle.events2.UndoingState
import app.vehicle.events2.UnlockedParkingState
import trajectory.TrajectoryData
import vehicle.messages.ScreenStateData2
import meb.data.MEBStateValues
import parking.ppe.PpeStateValues
import app.sensors.SensorState
import states.VehicleState
import vehicle.state.MultiTouchVehicleState
import scenario.ScenarioStateBase
import meb.state.MultiTouchScenarioState
import app.parking.DriveDirection
import parking.ParkingCommand
import parking.ParkingDirection
import app.parking.ParkingState
import app.events.EventChannel
import parking.ParkingValues
import app.session.VehicleConfig
import trajectory.TrajectoryBuilder
import kotlin.reflect.KClass

class DriveState(
    dependencies: EventChannel,
    trajectoryConfig: VehicleConfig = VehicleConfig(3, 0.0)
) : Controller(dependencies), ParkingStateListener {

    /**
     * Built on the channel's queue, and every change-guarded setter below sends through it, so a
     * write that repeats the current value sends nothing.
     */
    val dispatcher: PairHolder = PairHolder(dependencies.queue)

    override fun getPresenter(): ParkingStateListener
        = this

    override fun getKind(): ParkingState
        = ParkingState.DRIVE

    /**
     * Drives both the dispatched mode message and the stop command that cancel picks. It is set to
     * UNDOING only by undo-type inputs, and each of those also sets ready to false.
     */
    private var parkingMode: ParkingMode = ParkingMode.NONE
        set(value) {
            if (field != value) {
                field = value
                dispatcher.dispatch(MessagesDependencies(value, 1))
            }
        }

    /**
     * False while undoing, after StopDriveAction, on either multi-touch state and on
     * ParkingHaltedState. The idle, parking and paused inputs set it to true.
     */
    var ready: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                dispatcher.dispatch(ModuleLambda(9, value))
            }
        }

    /**
     * Comes from isUndoPossible for MEB and PPE snapshots and from the screen snapshot's own
     * engineOn. Multi-touch and halted inputs force it false, and it stays false until a later
     * snapshot or sync overwrites it.
     */
    var engineOn: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                dispatcher.dispatch(ModuleLambda(6, value))
            }
        }

    /**
     * Set true only by StopDriveAction, and every other scenario state clears it. Vehicle events
     * and sensor states leave it untouched, so an arming survives them and is checked again on
     * each MEB snapshot.
     */
    private var stopEngineArmed: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                dispatcher.dispatch(ModuleLambda(7, value))
            }
        }

    /**
     * Has no setter and sends nothing itself; it reaches the outside only through the request that
     * load derives from it. It is true only after StopAndDriveAction, ParkingPauseRetainedState or
     * TimerStateProvider.
     */
    private var paused: Boolean = false

    /**
     * Recomputed at the end of every handler. It is null until a snapshot has arrived, and a
     * change back to null is dispatched like any other change.
     */
    private var parkingRequest: ObstructionEvent? = null
        set(value) {
            if (field != value) {
                field = value
                dispatcher.dispatch(ErrorCallbackTask(value, 2))
            }
        }

    /**
     * Both multi-touch states set it to MULTITOUCH_DETECTED. Other scenario states and vehicle
     * events reset it to NONE, except ParkingHaltedState, which keeps it; sensor states never
     * change it.
     */
    private var parkingCondition: PauseReason = PauseReason.NONE
        set(value) {
            if (field != value) {
                field = value
                dispatcher.dispatch(CarStatus(value, 2))
            }
        }

    override fun getHandledEventTypes(): Set<KClass<*>> = setOf(
        InitialParkingState::class,
        UnlockedParkingState::class,
        ActiveState::class,
    )

    override fun getCommands(): Set<ParkingCommand> = setOf(
        ParkingCommand.DRIVE_START_PARKING,
        ParkingCommand.DRIVE_STOP_PARKING,
        ParkingCommand.DRIVE_START_UNDOING,
        ParkingCommand.DRIVE_STOP_UNDOING,
        ParkingCommand.STOP_ENGINE,
    )

    /**
     * Maneuver direction mapped from whichever snapshot type arrives. PPE values already carry a
     * ParkingDirection and are stored as they are.
     */
    private var engineState: ParkingDirection = ParkingDirection.INIT
        set(value) {
            if (field != value) {
                field = value
                dispatcher.dispatch(BraveLinState(value, 2))
            }
        }

    /**
     * Written only by updateTrajectory with the builder's result, so it stays null until a
     * trajectory has been built.
     */
    private var sensorData: TrajectoryData? = null

    /**
     * MEB and PPE snapshots always set this to true; only screen snapshots can set it to false.
     */
    private var driveStarted: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                dispatcher.dispatch(ModuleLambda(8, value))
            }
        }

    /**
     * Last snapshot passed to onValuesChanged. syncEngineOn and the request update in the state,
     * event and sensor handlers read it, so those handlers work with the flags of the newest
     * snapshot.
     */
    private var currentState: ParkingValues? = null

    /**
     * Written only from the driveDirection of screen snapshots.
     */
    private var subState: DriveDirection = DriveDirection.INIT

    private val trajectoryBuilder = TrajectoryBuilder(
        Logger2,
        trajectoryConfig,
    )

    /**
     * The snapshot type decides how the flags are read. currentState is replaced only after the
     * branch, and the request is then derived from the new snapshot together with paused as the
     * last state change left it.
     */
    override fun onValuesChanged(values: ParkingValues) {
        when (values) {
            is MEBStateValues -> {
                engineState = values.parkingManeuverActiveStatus.toParkingDirection()
                engineOn = values.isUndoPossible
                // driveStarted has just been set to true, so the armed check below depends on
                // engineOn alone. With stopEngineArmed true and isUndoPossible false, STOP_ENGINE
                // is sent on every MEB snapshot that arrives while the stop is still armed.
                driveStarted = true
                // An armed stop turns the engine off once undoing is impossible or driving has not started
                if (stopEngineArmed && (!engineOn || !driveStarted)) {
                    sendCommand(ParkingCommand.STOP_ENGINE)
                }
            }
            is ScreenStateData2 -> {
                engineState = DirectionMapper.toParkingDirection(values.maneuverState)
                engineOn = values.engineOn
                // Trajectory building is handed to the session's coroutine dispatcher rather than
                // run inline in this handler.
                dependencies.coroutineDispatcher.launch(TrajectoryUpdateLambda(this, values, null))
                driveStarted = values.driveStarted
                subState = values.driveDirection
            }
            is PpeStateValues -> {
                engineState = values.parkingManeuverStatus
                engineOn = values.isUndoPossible
                driveStarted = true
            }
        }
        currentState = values
        updateParkingRequest(values, paused)
    }

    /**
     * Each scenario state sets the whole flag set. syncEngineOn runs after the other flags so the
     * engine flag comes from the stored snapshot; the multi-touch branch instead forces the flag
     * false and skips the sync.
     */
    override fun onStateChanged(newState: ScenarioStateBase) {
        when (newState) {
            is OneAction -> {
                ready = true
                parkingMode = ParkingMode.NONE
                stopEngineArmed = false
                parkingCondition = PauseReason.NONE
                paused = false
                syncEngineOn()
            }
            is ActionSetA,
            is ZeroAction -> {
                ready = true
                parkingMode = ParkingMode.PARKING
                stopEngineArmed = false
                parkingCondition = PauseReason.NONE
                paused = false
                syncEngineOn()
            }
            is FlagAction -> {
                ready = true
                parkingMode = ParkingMode.PAUSE_PARKING
                stopEngineArmed = false
                parkingCondition = PauseReason.NONE
                paused = false
                syncEngineOn()
            }
            is ActionSetE,
            is TimedAction -> {
                ready = false
                parkingMode = ParkingMode.UNDOING
                stopEngineArmed = false
                parkingCondition = PauseReason.NONE
                paused = false
                syncEngineOn()
            }
            is StopAndDriveAction -> {
                ready = true
                parkingMode = ParkingMode.PAUSE_PARKING
                stopEngineArmed = false
                parkingCondition = PauseReason.NONE
                paused = true
                syncEngineOn()
            }
            is StopDriveAction -> {
                ready = false
                parkingMode = ParkingMode.NONE
                stopEngineArmed = true
                parkingCondition = PauseReason.NONE
                paused = false
                // This check runs before syncEngineOn, so it sees engineOn and driveStarted from
                // the last snapshot or the previous input. For example, if the last MEB snapshot
                // had isUndoPossible false, STOP_ENGINE is sent at once.
                if (stopEngineArmed && (!engineOn || !driveStarted)) {
                    sendCommand(ParkingCommand.STOP_ENGINE)
                }
                syncEngineOn()
            }
            is MultiTouchScenarioState -> {
                ready = false
                engineOn = false
                parkingMode = ParkingMode.NONE
                stopEngineArmed = false
                parkingCondition = PauseReason.MULTITOUCH_DETECTED
                paused = false
            }
        }
        updateParkingRequest(currentState, paused)
    }

    /**
     * Vehicle events mirror the scenario mapping but leave stopEngineArmed as it is.
     * ParkingHaltedState forces the engine flag off and keeps the current pause reason.
     */
    override fun onEvent(newState: VehicleState) {
        when (newState) {
            is ParkingIdleState -> {
                ready = true
                parkingMode = ParkingMode.NONE
                parkingCondition = PauseReason.NONE
                paused = false
                syncEngineOn()
            }
            is ParkingStartingState,
            is ParkingActiveState -> {
                ready = true
                parkingMode = ParkingMode.PARKING
                parkingCondition = PauseReason.NONE
                paused = false
                syncEngineOn()
            }
            is ParkingPausedState,
            is ParkingSuspendedState -> {
                ready = true
                parkingMode = ParkingMode.PAUSE_PARKING
                parkingCondition = PauseReason.NONE
                paused = false
                syncEngineOn()
            }
            is UndoingStartState,
            is UndoingState -> {
                ready = false
                parkingMode = ParkingMode.UNDOING
                parkingCondition = PauseReason.NONE
                paused = false
                syncEngineOn()
            }
            is ParkingPauseRetainedState -> {
                ready = true
                parkingMode = ParkingMode.PAUSE_PARKING
                parkingCondition = PauseReason.NONE
                paused = true
                syncEngineOn()
            }
            is ParkingHaltedState -> {
                ready = false
                engineOn = false
                parkingMode = ParkingMode.PAUSE_PARKING
                paused = false
            }
            is MultiTouchVehicleState -> {
                ready = false
                engineOn = false
                parkingMode = ParkingMode.NONE
                paused = false
                parkingCondition = PauseReason.MULTITOUCH_DETECTED
            }
        }
        updateParkingRequest(currentState, paused)
    }

    /**
     * Sensor states change only ready, parkingMode and paused. The engine flag, stop arming and
     * pause reason stay as the other inputs left them.
     */
    override fun onAction(newState: SensorState) {
        when (newState) {
            is SensorStateProvider -> {
                ready = true
                parkingMode = ParkingMode.NONE
                paused = false
            }
            is BrakeStateProvider,
            is ClutchStateProvider -> {
                ready = true
                parkingMode = ParkingMode.PARKING
                paused = false
            }
            is SteeringStateProvider,
            is ValveStateProvider -> {
                ready = true
                parkingMode = ParkingMode.PAUSE_PARKING
                paused = false
            }
            is StopDriveProvider,
            is StopDriveAndActivationProvider -> {
                ready = false
                parkingMode = ParkingMode.UNDOING
                paused = false
            }
            is TimerStateProvider -> {
                ready = true
                parkingMode = ParkingMode.PAUSE_PARKING
                paused = true
            }
        }
        updateParkingRequest(currentState, paused)
    }

    /**
     * MEB, PPE and screen values carry an engine flag. With other values or no values yet,
     * engineOn keeps its current value.
     */
    private fun syncEngineOn() {
        val current = currentState
        when (current) {
            is MEBStateValues -> {
                engineOn = current.isUndoPossible
            }
            is ScreenStateData2 -> {
                engineOn = current.engineOn
            }
            is PpeStateValues -> {
                engineOn = current.isUndoPossible
            }
            else -> Unit
        }
    }

    /**
     * The paused parameter shadows the field, and every caller passes the field, so the request
     * reflects paused as just set. A null state gives a null request without calling load.
     */
    private fun updateParkingRequest(state: ParkingValues?, paused: Boolean) {
        parkingRequest = state?.load(paused)
    }

    /** Rebuilds the trajectory from the MLB [values] (TrajectoryUpdateLambda, on the session's queue). */
    internal fun updateTrajectory(values: ScreenStateData2) {
        sensorData = trajectoryBuilder.build(values)
    }

    /** The overlay's holder closes (app.flow.holder.OverlayViewModel.close): the controller stops. */
    fun stop() {
        onStop()
    }

    /** The screen cancels what runs: a running undo is stopped, otherwise a running parking manoeuvre. */
    fun cancel() {
        // With parkingMode NONE, PARKING or PAUSE_PARKING this sends DRIVE_STOP_PARKING; only
        // UNDOING selects DRIVE_STOP_UNDOING.
        sendCommand(
            if (parkingMode == ParkingMode.UNDOING) ParkingCommand.DRIVE_STOP_UNDOING
            else ParkingCommand.DRIVE_STOP_PARKING
        )
    }
}
