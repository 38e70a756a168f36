package app.vehicle

/**
 * Lock status of the car as the security screen shows it: known states, the moves in progress,
 * and the open doors or trunk that keep it from locking. Declared in the order the card's header
 * reads by ordinal (VehicleStatusCard.StatusHeader: locked and locking share an icon and the plain
 * tint, unlocked and unlocking another with the accent tint, the open doors and trunk their own,
 * unknown none); the doors before the trunk as the security view model maps them (assumption).
 */
enum class LockStatus {
    Locked,
    Unlocked,
    DoorsOpen,
    TrunkOpen,
    Unlocking,
    Locking,
    Unknown
}
