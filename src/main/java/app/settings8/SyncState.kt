package app.settings8

/**
 * The activation status of the selected car, as ActivationStatusMapper derives it from the car's
 * state. The vehicle screen picks its banner by ordinal: the first three and the seventh and
 * eighth show one, the others none (the screen's when also names a ninth, which no mapper
 * branch produces).
 */
enum class SyncState {
    // The car is not activated yet: "activate" banner.
    Inactive,
    // A guest whose access the car does not know (any more): "services deactivated" banner.
    GuestInactive,
    // A guest waiting for the car to confirm the access: "activation in progress" banner.
    GuestWaiting,
    ResetSpin,
    MissingData,
    Usable,
    // The primary user is unknown to the car: banner with the activate action.
    ActivationFailed,
    // The car is in workshop mode: "updating" banner.
    WorkshopMode,
}
