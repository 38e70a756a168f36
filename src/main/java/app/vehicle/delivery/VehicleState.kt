package app.vehicle.delivery

/**
 * How far the user's access to a delivered vehicle is set up; unknown backend values are [Unknown]. The order is the
 * ordinals' that app.session6.GuestUsersViewModel maps: 0 and 5 (the primary user, activated or not yet known to the
 * car) to the primary user's role, 3 to the guest's; the vehicle table's insertion adapter
 * (solbevo.data.MultiEntityInsertionAdapter kind 17) writes the names by the same ordinals, and the garage's cards
 * (app.garage.CarsCollector) title 2 as deactivated, 4 as activation pending and 7 as waiting.
 */
enum class VehicleState {
    Activated,
    NotActivated,
    ResetSpin,
    GuestUser,
    Preregistration,
    PrimaryUserUnknownToVehicle,
    GuestUserUnknownToVehicle,
    GuestUserWaiting,
    Unknown
}
