package app.drive.states

import parking.ParkingCommand

/**
 * The interrupted drive activation's user actions (LambdaDispatch kind 17), by ParkingCommand ordinal: 1 starts the
 * activation again; others keep the state (0).
 */
object InterruptedActionMappings {
    @JvmField
    val USER_ACTIONS: IntArray = IntArray(ParkingCommand.entries.size).also {
        it[ParkingCommand.DRIVE_ACTIVATION_START.ordinal] = 1
    }
}
