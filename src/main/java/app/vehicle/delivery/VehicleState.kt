package app.vehicle.delivery

/**
 * How far the user's access to a delivered vehicle is set up; unknown backend values are [Unknown]. The order is the
 * ordinals' that app.session6.GuestUsersViewModel maps: 0 and 5 (the primary user, activated or not yet known to the
 * car) to the primary user's role, 3 to the guest's.
 */
enum class VehicleState {
    Activated,
    NotActivated,
    Preregistration,
    GuestUser,
    GuestUserWaiting,
    PrimaryUserUnknownToVehicle,
    GuestUserUnknownToVehicle,
    ResetSpin,
    Unknown
}
