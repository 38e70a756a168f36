/*
 * Tracks the drive-correction side of a parking session as four fields (whether parking and
 * undoing are allowed, the parking mode and the pause reason), plus the last parking direction and
 * a trajectory event derived from incoming values. The vehicle-state and sensor-state callbacks
 * map each state onto these fields through the set methods. onValuesChanged updates the direction
 * and the trajectory. Each setter writes its field and dispatches an onStateChanged call with the
 * new value only when the value differs, so repeated identical inputs send no notifications.
 * Values are kept in lastValues so that every state callback ends by recomputing the trajectory
 * from the latest values.
 */
package app.drive

import app.alerts.ObstructionEvent
import app.alerts.ParkingMode
import app.alerts.PauseReason
import app.alerts.TypedEvent
import app.background.Controller
import app.capture.PairHolder
import app.mapping.loadWithDefaults
import app.modules3.CameraStateProvider
import app.modules3.DriveParkingState
import app.modules3.DrivePausedState
import app.modules3.DriveReadyState
import app.modules3.DriveUndoingState
import app.modules3.IdleState
import app.modules3.MotorStateProvider
import app.screens2.DirectionMapper
import app.vehicle.events2.ActiveParkingState
import app.vehicle.events2.ParkingRequestedState
import app.vehicle.events2.ParkingRunningState
import app.vehicle.events2.PausedState
import app.vehicle.events2.ReadyState
import app.vehicle.events2.UndoingRequestedState
import app.vehicle.events2.UndoingRunningState
import meb.data.MEBStateValues
import vehicle.messages.ScreenStateData2
import parking.ppe.PpeStateValues
import app.events.EventChannel
import parking.ParkingValues
import app.session.VehicleConfig
import parking.ParkingCommand
import parking.ParkingDirection
import app.parking.ParkingState
import scenario.ScenarioStateBase
import vehiclestate.MultitouchState
import states.VehicleState
import sensorstate.SensorMultitouchState
import app.sensors.SensorState

class DriveCorrectionController(dependencies: EventChannel, trajectoryConfig: VehicleConfig) : Controller(dependencies), ParkingStateListener {
    /**
     * These starting values match the else branch of both state callbacks, so a first unrecognised
     * state dispatches nothing.
     */
    private var parking = false
    private var undoing = false
    private var parkingMode = ParkingMode.NONE
    private var pauseReason = PauseReason.NONE
    /**
     * Result of loadWithDefaults on the latest values, or null before any values arrive; equality
     * with the new result decides whether a notification is sent.
     */
    private var trajectory: ObstructionEvent? = null
    var lastValues: ParkingValues? = null
    override val type: ParkingState = ParkingState.DRIVE_CORRECTION
    override val listener: ParkingStateListener
        get() = this
    override val stateTypes = setOf(
        ActiveParkingState::class,
        IdleState::class
    )
    override val transitionEvents = setOf(
        ParkingCommand.DRIVE_START_PARKING,
        ParkingCommand.DRIVE_START_UNDOING,
        ParkingCommand.DRIVE_STOP_PARKING,
        ParkingCommand.DRIVE_STOP_UNDOING,
        ParkingCommand.STOP_ENGINE
    )

    /**
     * Scenario states are ignored here; only vehicle, sensor and value callbacks change this
     * object's state.
     */
    override fun onNewState(newState: ScenarioStateBase) {
    }

    // last reported parking direction
    var driveState: ParkingDirection = ParkingDirection.INIT
    /**
     * Example from the starting state: ReadyState turns parking and undoing from false to true and
     * dispatches both, while mode and pause reason stay NONE and dispatch nothing.
     */
    override fun onParkingState(newState: VehicleState) {
        when (newState) {
            is ReadyState -> {
                setParking(true)
                setUndoing(true)
                setParkingMode(ParkingMode.NONE)
                setPauseReason(PauseReason.NONE)
            }
            is ParkingRequestedState, is ParkingRunningState -> {
                setParking(true)
                setUndoing(false)
                setParkingMode(ParkingMode.PARKING)
                setPauseReason(PauseReason.NONE)
            }
            is UndoingRequestedState, is UndoingRunningState -> {
                setParking(false)
                setUndoing(true)
                setParkingMode(ParkingMode.UNDOING)
                setPauseReason(PauseReason.NONE)
            }
            is PausedState -> {
                setParkingMode(ParkingMode.PAUSE_PARKING)
                // While paused, parking and undoing are taken from the trajectory stored before
                // this call, because updateTrajectory runs only after the when block.
                updateFromTrajectory()
                setPauseReason(PauseReason.NONE)
            }
            is MultitouchState -> {
                setParking(false)
                setUndoing(false)
                setParkingMode(ParkingMode.PAUSE_PARKING)
                setPauseReason(PauseReason.MULTITOUCH_DETECTED)
            }
            else -> {
                setParkingMode(ParkingMode.NONE)
                setParking(false)
                setUndoing(false)
                setPauseReason(PauseReason.NONE)
            }
        }
        // Recomputes the trajectory from the values last passed to onValuesChanged; if none have
        // arrived yet it stays null.
        updateTrajectory(lastValues)
    }

    /**
     * Sets the same fields per branch as onParkingState, for sensor-side states;
     * CameraStateProvider is treated as undoing and MotorStateProvider as parking.
     */
    override fun onDriveState(newState: SensorState) {
        when (newState) {
            is DriveReadyState -> {
                setParking(true)
                setUndoing(true)
                setParkingMode(ParkingMode.NONE)
                setPauseReason(PauseReason.NONE)
            }
            is DriveUndoingState, is CameraStateProvider -> {
                setParking(false)
                setUndoing(true)
                setParkingMode(ParkingMode.UNDOING)
                setPauseReason(PauseReason.NONE)
            }
            is DriveParkingState, is MotorStateProvider -> {
                setParking(true)
                setUndoing(false)
                setParkingMode(ParkingMode.PARKING)
                setPauseReason(PauseReason.NONE)
            }
            is DrivePausedState -> {
                setParkingMode(ParkingMode.PAUSE_PARKING)
                updateFromTrajectory()
                setPauseReason(PauseReason.NONE)
            }
            is SensorMultitouchState -> {
                setParking(false)
                setUndoing(false)
                setParkingMode(ParkingMode.PAUSE_PARKING)
                setPauseReason(PauseReason.MULTITOUCH_DETECTED)
            }
            else -> {
                setParkingMode(ParkingMode.NONE)
                setParking(false)
                setUndoing(false)
                setPauseReason(PauseReason.NONE)
            }
        }
        updateTrajectory(lastValues)
    }

    override fun onValuesChanged(values: ParkingValues) {
        when (values) {
            is MEBStateValues -> {
                // these values do not carry a parking direction
            }
            is ScreenStateData2 -> {
                // The direction is derived from maneuverState and is dispatched only when it
                // differs from the last reported one.
                val screenState = DirectionMapper.toParkingDirection(values.maneuverState)
                if (driveState != screenState) {
                    driveState = screenState
                    dispatcher.dispatch { it.onStateChanged(screenState) }
                }
            }
            is PpeStateValues -> {
                // These values already carry a ParkingDirection, so it is compared and stored
                // without mapping.
                val maneuverStatus = values.parkingManeuverStatus
                if (driveState != maneuverStatus) {
                    driveState = maneuverStatus
                    dispatcher.dispatch { it.onStateChanged(maneuverStatus) }
                }
            }
        }
        // Runs for every value type, MEBStateValues included; lastValues is stored afterwards so
        // later state callbacks reuse these values.
        updateTrajectory(values)
        lastValues = values
    }

    /**
     * A null argument yields a null trajectory, and a change to null is dispatched like any other
     * change.
     */
    fun updateTrajectory(values: ParkingValues?) {
        val newTrajectory = values?.let {
            it.loadWithDefaults()
        }
        if (trajectory != newTrajectory) {
            trajectory = newTrajectory
            dispatcher.dispatch { it.onStateChanged(newTrajectory) }
        }
    }

    /**
     * FORWARD_CHECK allows both parking and undoing and BACKWARD_CHECK allows neither; other
     * TypedEvent types leave both flags unchanged, and any non-TypedEvent trajectory, null
     * included, allows both.
     */
    fun updateFromTrajectory() {
        when (trajectory) {
            is TypedEvent -> when ((trajectory as TypedEvent).type) {
                TypedEvent.Type.FORWARD_CHECK -> {
                    setParking(true)
                    setUndoing(true)
                }
                TypedEvent.Type.BACKWARD_CHECK -> {
                    setParking(false)
                    setUndoing(false)
                }
            }
            else -> {
                setParking(true)
                setUndoing(true)
            }
        }
    }

    /**
     * Both state callbacks reset the pause reason to NONE on every state except the multitouch
     * ones.
     */
    fun setPauseReason(pauseReason: PauseReason) {
        if (this.pauseReason != pauseReason) {
            this.pauseReason = pauseReason
            dispatcher.dispatch { it.onStateChanged(pauseReason) }
        }
    }

    /**
     * Because of the change check, calling this twice with the same value dispatches only once.
     */
    fun setUndoing(value: Boolean) {
        if (undoing != value) {
            undoing = value
            dispatcher.dispatch { it.onStateChanged(value) }
        }
    }

    /**
     * Dispatches onStateChanged with a Boolean, the same argument type that setUndoing uses.
     */
    fun setParking(value: Boolean) {
        if (parking != value) {
            parking = value
            dispatcher.dispatch { it.onStateChanged(value) }
        }
    }

    /**
     * In a pause branch the mode is set before the flags are derived from the trajectory, so
     * listeners receive the mode change first.
     */
    fun setParkingMode(parkingMode: ParkingMode) {
        if (this.parkingMode != parkingMode) {
            this.parkingMode = parkingMode
            dispatcher.dispatch { it.onStateChanged(parkingMode) }
        }
    }


    /**
     * Built from the scope of the dependencies; it is first used only when a callback calls a
     * setter, not while the object is being initialised.
     */
    private val dispatcher = PairHolder(dependencies.scope)

}
