package app.rules

import app.alerts.AppStatus
import app.c2p.EngineState
import app.c2p.HighPrioMessage
import app.di.modules5.ParkingFinishedStateValues
import app.di.modules5.ValuesProvider
import app.sensors.StateMachineListener
import meb.data.MEBCarData
import parking.ParkingCommand
import statemachine2.DataEventThree
import statemachine2.DataEventTwo

/** The engine (function) status of the MEB car data that [input] carries. */
fun engineStateOf(input: DataEventTwo): EngineState = (input.payload as MEBCarData).highPrioMessage.functionStatus

/** The user's command that [input] carries (the app status with its user action, as the touch tasks post it). */
fun userActionOf(input: DataEventThree): ParkingCommand? = (input.payload as? AppStatus)?.userAction

/** The high-priority message of the MEB car data that [input] carries (its stopping reason is the error phase). */
fun connectionInfoOf(input: DataEventTwo): HighPrioMessage = (input.payload as MEBCarData).highPrioMessage

/**
 * Takes the windows, doors and locks of the car data that [input] carries into the parking-finished
 * [values] of [state]: open windows (a window or the sunroof reported open), open doors or flaps (a
 * door or the trunk), unlocked doors (an open door, or neither central locking active). When they
 * change, the state keeps the new values and [listener] is told of them. [settings] is the state's
 * settings, which the window data does not need.
 */
internal fun applyWindowData(
    state: ValuesProvider,
    input: DataEventTwo,
    values: ParkingFinishedStateValues,
    @Suppress("UNUSED_PARAMETER") settings: Any?,
    listener: StateMachineListener?,
) {
    val info = (input.payload as MEBCarData).normalPrioVehicleInfoMessage
    val doorsOrFlapsOpen = info.isDoorOpen || info.isTrunkOpen || info.isDoorOpenDriverSideFront ||
        info.isDoorOpenPassengerSideFront || info.isDoorOpenDriverSideRear || info.isDoorOpenPassengerSideRear
    val updated = ParkingFinishedStateValues(
        values.parkingManeuverActiveStatus,
        values.isTargetPositionReached,
        values.isMaxDriveDistanceReached,
        info.hasInvalidWindowStatus(),
        values.isEngineTurnedOff,
        values.isHandbrakeActive,
        doorsOrFlapsOpen || !(info.isCentralLockingInternalActive || info.isCentralLockingExternalActive),
        doorsOrFlapsOpen,
    )
    if (updated != values) {
        state.setValues(updated)
        listener?.onValuesChanged(updated)
    }
}
