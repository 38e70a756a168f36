package app.vehicle

/**
 * Lock status of the car as the security screen shows it: known states, the moves in progress,
 * and the open doors or trunk that keep it from locking.
 */
enum class LockStatus {
    Unknown,
    Locked,
    Locking,
    Unlocked,
    Unlocking,
    DoorsOpen,
    TrunkOpen
}
