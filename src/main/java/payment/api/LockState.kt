package payment.api

/**
 * The central lock as the parking-finished card reads it; UNKNOWN until the car reported it.
 *
 * ParkingStateMachine builds it from the car's values under the names of what they mean (it reads
 * this class as app.lock.LockState): open doors or flaps show as UNLOCKED ("doors open"), doors
 * closed but not locked as UNLOCKING ("closed but unlocked"), closed and locked as LOCKED.
 */
enum class LockState {
    UNKNOWN,
    UNLOCKED,
    UNLOCKING,
    LOCKED;

    companion object {
        @JvmField val OPEN_DOORS_OR_FLAPS = UNLOCKED
        @JvmField val CLOSED_BUT_UNLOCKED = UNLOCKING
        @JvmField val CLOSED_AND_LOCKED = LOCKED
    }
}
