package app.drive.multitouch

import parking.ParkingCommand

/**
 * The multi-touch guard's user actions (LambdaDispatch kind 15), by ParkingCommand ordinal: 1 resumes the state that
 * multi-touch interrupted, once the second touch has ended; every other action keeps the guard (0).
 */
object MultiTouchActionMappings {
    @JvmField
    val USER_ACTIONS: IntArray = IntArray(ParkingCommand.entries.size).also {
        it[ParkingCommand.INTERNAL_MULTI_TOUCH_ENDED.ordinal] = 1
    }
}
