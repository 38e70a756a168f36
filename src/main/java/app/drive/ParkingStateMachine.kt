package app.drive

import app.alerts.ErrorCode
import app.alerts.PauseReason
import app.background.Controller
import app.capture.PairHolder
import app.di.modules5.FlowActionL
import app.di.modules5.ParkingAlternativeState
import app.di.modules5.ParkingDefaultState
import app.di.modules5.ParkingFinishedStateValues
import app.di.modules5.ParkingStateChooser
import app.di.modules5.ParkingValuesState
import app.di.modules5.ValuesHolder
import app.modules3.ActiveParkingManeuverState
import app.modules3.DoorStateProvider
import app.modules3.FanStateProvider
import app.modules3.HeaterStateProvider
import app.modules3.PpeParkingFinishedStateValues
import app.modules3.WindowStateProvider
import app.ui9.toParkingDirection
import app.vehicle.events2.ParkingManeuverState
import app.vehicle.events2.VehicleEventA
import app.vehicle.events2.VehicleEventB
import app.vehicle.events2.VehicleEventC
import states.VehicleState
import app.sensors.SensorState
import app.lock.LockState
import app.events.EventChannel
import parking.ParkingValues
import scenario.ScenarioStateBase
import parking.ParkingCommand
import parking.ParkingDirection
import app.parking.ParkingState
import app.flow.holder.StateHolder
import kotlin.reflect.KClass

/**
 * Keeps the latest parking, lock, door and engine fields and sends each change to the holder flows
 * through the dispatcher, one FieldUpdateAction per changed field.
 */
class ParkingStateMachine(
    dependencies: EventChannel,
) : Controller(dependencies), ParkingStateListener {
    private val trackedTypes = setOf<KClass<*>>(
        ParkingValuesState::class,
        ParkingManeuverState::class,
        ActiveParkingManeuverState::class,
    )
    private val requestedCommands = setOf(
        ParkingCommand.FINISH_REQUEST_WINDOW_STATUS,
        ParkingCommand.FINISH_START_CLOSE_WINDOWS,
        ParkingCommand.FINISH_STOP_CLOSE_WINDOWS
    )
    private val parkingState = ParkingState.PARKING_FINISHED
    override fun getKind(): ParkingState = parkingState
    override fun getHandledEventTypes(): Set<KClass<*>> = trackedTypes
    override fun getCommands(): Set<ParkingCommand> = requestedCommands

    private val dispatcher = PairHolder(dependencies.queue)

    /** Adds [holder] to the holders that each changed field is sent to (one FieldUpdateAction per field). */
    fun register(holder: StateHolder) = dispatcher.addItem(holder)

    /** Removes [holder]; changes after this no longer reach it. */
    fun unregister(holder: StateHolder) = dispatcher.removeItem(holder)
    private val pauseReason = PauseReason.NONE
    var sensorFault: ErrorCode? = null
    var parkingStatus: ParkingDirection = ParkingDirection.INIT
    var leftDoorOpen = false
    var rightDoorOpen = false
    var trunkOpen: Boolean? = null

    /**
     * Requests the window status before super.onStop(), so the command goes out while the
     * controller is still running.
     */
    override fun onStop() {
        sendCommand(ParkingCommand.FINISH_REQUEST_WINDOW_STATUS)
        super.onStop()
    }

    /**
     * All three value types turn the door and flap flags into a LockState, with UNKNOWN when
     * either flag is null and neither is true. Open doors or flaps take priority over unlocked
     * doors. updateDoorsLocked runs last in each branch because it reads the fields set above it.
     */
    override fun onValuesChanged(values: ParkingValues) {
        when (values) {
            is ParkingFinishedStateValues -> {
                setIgnitionOn(values.isEngineTurnedOff)
                val lockState = when {
                    values.isHavingOpenDoorsOrFlaps == true -> LockState.OPEN_DOORS_OR_FLAPS
                    values.isHavingUnlockedDoors == true -> LockState.CLOSED_BUT_UNLOCKED
                    values.isHavingOpenDoorsOrFlaps == false && values.isHavingUnlockedDoors == false -> LockState.CLOSED_AND_LOCKED
                    else -> LockState.UNKNOWN
                }
                setLockState(lockState)
                setTrunkOpen(values.isHandbrakeActive)
                setParkingStatus(values.parkingManeuverActiveStatus.toParkingDirection())

                // This field has no setter, so the change check and dispatch are written inline.
                // Skipping the dispatch when the value is unchanged avoids needless
                // compare-and-set updates.
                if (leftDoorOpen != values.isTargetPositionReached) {
                    leftDoorOpen = values.isTargetPositionReached
                    dispatcher.dispatch(FieldUpdateAction(this, 11))
                }

                if (rightDoorOpen != values.isMaxDriveDistanceReached) {
                    rightDoorOpen = values.isMaxDriveDistanceReached
                    dispatcher.dispatch(FieldUpdateAction(this, 2))
                }

                updateDoorsLocked()
            }

            is app.vehicle.events2.ParkingFinishedStateValues -> {
                setIgnitionOn(values.engineTurnedOff)
                val lockState = when {
                    values.openDoorsOrFlaps == true -> LockState.OPEN_DOORS_OR_FLAPS
                    values.unlockedDoors == true -> LockState.CLOSED_BUT_UNLOCKED
                    values.openDoorsOrFlaps == false && values.unlockedDoors == false -> LockState.CLOSED_AND_LOCKED
                    else -> LockState.UNKNOWN
                }
                setLockState(lockState)
                setTrunkOpen(values.handbrakeActive)
                updateDoorsLocked()
            }

            is PpeParkingFinishedStateValues -> {
                // This value type carries no engine flag, so ignitionOn is reset to null.
                // updateDoorsLocked treats null the same as true.
                setIgnitionOn(null)
                val lockState = when {
                    values.isHavingOpenDoorsOrFlaps == true -> LockState.OPEN_DOORS_OR_FLAPS
                    values.isHavingUnlockedDoors == true -> LockState.CLOSED_BUT_UNLOCKED
                    values.isHavingOpenDoorsOrFlaps == false && values.isHavingUnlockedDoors == false -> LockState.CLOSED_AND_LOCKED
                    else -> LockState.UNKNOWN
                }
                setLockState(lockState)
                setTrunkOpen(values.isHandbrakeActive)
                setEngineRunning(values.hasOpenWindows)
                setSunroofOpen(values.isCloseWindowsEnabled)

                if (lightsOn != values.isParkingProcessActive) {
                    lightsOn = values.isParkingProcessActive
                    dispatcher.dispatch(FieldUpdateAction(this, 8))
                }

                updateDoorsLocked()
            }
        }
    }

    override fun getPresenter(): ParkingStateListener = this

    /**
     * Only FlowActionL sets a sensor fault. Every other scenario clears it, and
     * ParkingStateChooser changes only the alarm and the fault.
     */
    override fun onStateChanged(newState: ScenarioStateBase) {
        when (newState) {
            is ParkingDefaultState -> {
                setEngineRunning(false)
                setSunroofOpen(false)
                setHoodOpen(false)
                setAlarmArmed(false)
                setSensorFault(null)
            }

            is ParkingStateChooser -> {
                setAlarmArmed(true)
                setSensorFault(null)
            }

            is ParkingAlternativeState -> {
                setEngineRunning(true)
                setSunroofOpen(true)
                setHoodOpen(false)
                setAlarmArmed(false)
                setSensorFault(null)
            }

            is ValuesHolder -> {
                setEngineRunning(true)
                setSunroofOpen(true)
                setHoodOpen(true)
                setAlarmArmed(false)
                setSensorFault(null)
            }

            is FlowActionL -> {
                setEngineRunning(false)
                setSunroofOpen(false)
                setHoodOpen(false)
                setAlarmArmed(false)
                setSensorFault(ErrorCode.FINISHED)
            }
        }
    }

    override fun onEvent(newState: VehicleState) {
        when (newState) {
            is VehicleEventB -> {
                setEngineRunning(false)
                setSunroofOpen(false)
                setHoodOpen(false)
            }

            is VehicleEventC -> {
                setEngineRunning(true)
                setSunroofOpen(true)
                setHoodOpen(false)
            }

            is VehicleEventA -> {
                setEngineRunning(true)
                setSunroofOpen(true)
                setHoodOpen(true)
            }
        }
    }

    /**
     * HeaterStateProvider is the only sensor state that sets hoodOpen; the other listed providers
     * clear it and unlisted ones leave it unchanged.
     */
    override fun onAction(newState: SensorState) {
        when (newState) {
            is FanStateProvider, is WindowStateProvider, is DoorStateProvider -> setHoodOpen(false)
            is HeaterStateProvider -> setHoodOpen(true)
        }
    }

    var alarmArmed = false
    var doorsLocked = false
    var lockState: LockState = LockState.UNKNOWN
    var sunroofOpen = false
    var hoodOpen = false
    /**
     * Starts as true, unlike the other flags, so the first PPE value of false causes a dispatch.
     */
    var lightsOn = true
    var ignitionOn: Boolean? = null
    var engineRunning: Boolean? = null


    // Setters
    fun setIgnitionOn(value: Boolean?) {
        if (ignitionOn != value) {
            ignitionOn = value
            dispatcher.dispatch(FieldUpdateAction(this, 9))
        }
    }

    fun setTrunkOpen(value: Boolean?) {
        if (trunkOpen != value) {
            trunkOpen = value
            dispatcher.dispatch(FieldUpdateAction(this, 3))
        }
    }
    fun setEngineRunning(value: Boolean?) {
        if (engineRunning != value) {
            engineRunning = value
            dispatcher.dispatch(FieldUpdateAction(this, 4))
        }
    }
    fun setSensorFault(value: ErrorCode?) {
        if (sensorFault != value) {
            sensorFault = value
            // sensorFault has no case in FieldUpdateAction, so it is updated by a single
            // compare-and-set. If another writer changed the flow first, the update fails and is
            // not retried.
            dispatcher.dispatch { flow -> (flow as StateHolder).sensorFault.compareAndSet(flow.sensorFault.value, value) }
        }
    }

    fun updateDoorsLocked() {
        // A null engine, ignition or trunk flag does not block the locked result. A closed and
        // locked car with the engine not running and ignition and trunk null or true counts as
        // locked; any false ignition or trunk flag, or a running engine, makes it false.
        val newValue =
            lockState == LockState.CLOSED_AND_LOCKED
                    && (engineRunning == null || engineRunning == false)
                    && (ignitionOn == null || ignitionOn == true)
                    && (trunkOpen == null || trunkOpen == true)
        if (doorsLocked != newValue) {
            doorsLocked = newValue
            dispatcher.dispatch(FieldUpdateAction(this, 1))
        }
    }

    fun setParkingStatus(status: ParkingDirection) {
        if (parkingStatus != status) {
            parkingStatus = status
            dispatcher.dispatch(FieldUpdateAction(this, 5))
        }
    }

    fun setAlarmArmed(value: Boolean) {
        if (alarmArmed != value) {
            alarmArmed = value
            dispatcher.dispatch(FieldUpdateAction(this, 0))
        }
    }

    fun setSunroofOpen(value: Boolean) {
        if (sunroofOpen != value) {
            sunroofOpen = value
            dispatcher.dispatch(FieldUpdateAction(this, 6))
        }
    }

    fun setHoodOpen(value: Boolean) {
        if (hoodOpen != value) {
            hoodOpen = value
            dispatcher.dispatch(FieldUpdateAction(this, 7))
        }
    }

    fun setLockState(value: LockState) {
        if (lockState != value) {
            lockState = value
            dispatcher.dispatch(FieldUpdateAction(this, 10))
        }
    }
}
