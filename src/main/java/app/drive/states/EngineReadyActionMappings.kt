package app.drive.states

import parking.ParkingCommand

/**
 * The engine-ready drive state's user actions (LambdaDispatch kind 19), by ParkingCommand ordinal: 1 starts the drive
 * activation (the user holds the drive button); others keep the state (0).
 */
object EngineReadyActionMappings {
    @JvmField
    val USER_ACTIONS: IntArray = IntArray(ParkingCommand.entries.size).also {
        it[ParkingCommand.DRIVE_ACTIVATION_START.ordinal] = 1
    }
}
