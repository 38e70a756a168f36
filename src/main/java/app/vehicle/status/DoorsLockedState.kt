package app.vehicle.status

/**
 * Whether the doors are locked, or why they can't be: the trunk or a door is open (the backend's YES, NO,
 * TRUNK_OPENED and OPENED).
 */
enum class DoorsLockedState {
    Yes,
    No,
    TrunkOpened,
    Opened,
    Unknown
}
