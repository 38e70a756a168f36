package app.vehicle.delivery

/**
 * How far the user's access to a delivered vehicle is set up; unknown backend values are [Unknown].
 */
enum class VehicleState {
    Activated,
    NotActivated,
    Preregistration,
    GuestUser,
    GuestUserWaiting,
    GuestUserUnknownToVehicle,
    PrimaryUserUnknownToVehicle,
    ResetSpin,
    Unknown
}
