package app.vehicle.connection

/**
 * Whether the car is reachable now, as the vehicle screen's last-updated row shows it: online for
 * a while after fresh data (or while charging), waking up while a wake-up runs, else offline.
 */
enum class VehicleConnectionStatus {
    Online,
    Offline,
    WakingUp,
}
