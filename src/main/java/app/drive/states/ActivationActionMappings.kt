package app.drive.states

import parking.ParkingCommand

/**
 * The running drive activation's user actions (LambdaDispatch kind 18), by ParkingCommand ordinal: 1 (back to the
 * engine-ready state) when the user lets go of the drive button before the threshold, 2 (interrupted) when the drive
 * is stopped; others keep the state (0).
 */
object ActivationActionMappings {
    @JvmField
    val USER_ACTIONS: IntArray = IntArray(ParkingCommand.entries.size).also {
        it[ParkingCommand.DRIVE_ACTIVATION_STOP.ordinal] = 1
        it[ParkingCommand.DRIVE_STOP_PARKING.ordinal] = 2
    }
}
