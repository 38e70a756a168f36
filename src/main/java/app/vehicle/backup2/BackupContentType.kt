package app.vehicle.backup2

/**
 * Which kind of service a backup entry holds; the backup screen opens the matching detail for it.
 */
enum class BackupContentType {
    Charging,
    AirConditioning,
}
