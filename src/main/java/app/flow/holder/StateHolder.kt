package app.flow.holder

import app.alerts.ErrorCode
import app.drive.ParkingStateMachine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import parking.ParkingCommand
import parking.ParkingDirection
import payment.api.LockState

/**
 * The parking-finished state of a park-assist session, as flows. [ParkingStateMachine] keeps the
 * latest values and sends each changed field here through its dispatcher (FieldUpdateAction, by
 * the machine's own field names); the screens read them under the names of what they show
 * (ParkingFinishedRoot: handbrake, secure parking, locks and windows; RpaModule: the module's
 * status, its error and whether it is hidden or dismissed).
 *
 * Like [SessionStateHolder], the holder starts from the machine's current values, so a field that
 * does not change after it is made still shows. [sendCommand] sends the holder's commands (closing
 * the windows) to the car.
 */
class StateHolder(
    private val machine: ParkingStateMachine,
    private val sendCommand: (ParkingCommand) -> Unit,
) {
    // The machine's fields, written by FieldUpdateAction with compare-and-set.
    val alarmArmed = MutableStateFlow(machine.alarmArmed)
    val doorsLocked = MutableStateFlow<Boolean?>(machine.doorsLocked)
    val rightDoorOpen = MutableStateFlow(machine.rightDoorOpen)
    val trunkOpen = MutableStateFlow(machine.trunkOpen)
    val engineRunning = MutableStateFlow(machine.engineRunning)
    val parkingStatus = MutableStateFlow(machine.parkingStatus)
    val sunroofOpen = MutableStateFlow(machine.sunroofOpen)
    val hoodOpen = MutableStateFlow(machine.hoodOpen)
    val lightsOn = MutableStateFlow(machine.lightsOn)
    val ignitionOn = MutableStateFlow(machine.ignitionOn)
    val lockState = MutableStateFlow<LockState>(machine.lockState)
    val leftDoorOpen = MutableStateFlow(machine.leftDoorOpen)
    val sensorFault = MutableStateFlow<ErrorCode?>(machine.sensorFault)

    /** The last value the dispatcher stored for the module (LambdaDispatch's case 2). */
    val flow = MutableStateFlow<Any?>(null)

    private val _dismissed = MutableStateFlow(false)
    private val _hidden = MutableStateFlow(false)

    /** The same flows under the names the screens read; the machine's comments name each value. */
    // trunkOpen holds the values' handbrake flag.
    val handbrakeEngaged: StateFlow<Boolean?> get() = trunkOpen
    // doorsLocked is the machine's "parked securely": locked, engine off, handbrake on.
    val parkingSecure: StateFlow<Boolean?> get() = doorsLocked
    // engineRunning holds the PPE values' open-windows flag, sunroofOpen their close-windows flag.
    val windowsOpen: StateFlow<Boolean?> get() = engineRunning
    val windowsInProgress: StateFlow<Boolean> get() = sunroofOpen
    val rpaStatus: StateFlow<ParkingDirection> get() = parkingStatus
    val error: StateFlow<ErrorCode?> get() = sensorFault
    val dismissed: StateFlow<Boolean> = _dismissed.asStateFlow()
    val hidden: StateFlow<Boolean> = _hidden.asStateFlow()

    /** The holder registers with the machine once its flows hold the machine's current values. */
    init {
        machine.register(this)
    }

    /** Unregisters from the machine, so its later changes no longer reach this holder. */
    fun close() {
        machine.unregister(this)
    }

    fun startCloseWindows() {
        sendCommand(ParkingCommand.FINISH_START_CLOSE_WINDOWS)
    }

    fun stopCloseWindows() {
        sendCommand(ParkingCommand.FINISH_STOP_CLOSE_WINDOWS)
    }

    /** Dismisses the module and closes the running park-assist session, as SessionStateHolder does. */
    fun closeRPAModule() {
        _dismissed.update { true }
        rpa.SessionHolder.starter.value?.close()
    }
}
