package app.vehicle

/**
 * Lock state shown on the vehicle status screen; Unavailable when the status is not known. The screen's header picks
 * its icon and text by the state's position (VehicleStatusHeader): locked and unlocked have an icon, so the order is
 * the header's.
 */
enum class LockState {
    Locked,
    Locking,
    Unlocked,
    Unlocking,
    WakingUp,
    Unavailable
}
