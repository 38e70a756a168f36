package app.drive.states

import parking.ParkingCommand

/**
 * The paused windows closing's user actions (LambdaDispatch kind 28), by ParkingCommand ordinal: 1 closes the windows
 * again (the closing state pauses on FINISH_STOP_CLOSE_WINDOWS, kind 25); others keep the state (0).
 */
object PausedActionMappings {
    @JvmField
    val USER_ACTIONS: IntArray = IntArray(ParkingCommand.entries.size).also {
        it[ParkingCommand.FINISH_START_CLOSE_WINDOWS.ordinal] = 1
    }
}
