package app.vehicle.backup2

/**
 * The kind of one entry of a vehicle services backup, known by the type string the backend sends.
 */
enum class BackupType(val type: String) {
    Charging("CHARGING"),
    Climate("AIR_CONDITIONING"),
}
