package app.vehicle.delivery

/**
 * The backend platform that serves a vehicle; an ordered vehicle has none yet and is [Ordered].
 */
enum class DevicePlatform {
    Mbb,
    MbbOdp,
    Wcar,
    Ordered,
    Unknown
}
