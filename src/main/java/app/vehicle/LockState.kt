package app.vehicle

/**
 * Lock state shown on the vehicle status screen; Unavailable when the status is not known.
 */
enum class LockState {
    Unavailable,
    Locked,
    Locking,
    Unlocked,
    Unlocking,
    WakingUp
}
