package app.vehicle.backup2

import java.time.OffsetDateTime

/**
 * Groups the service backups saved for one vehicle, stamped with a time and zone offset.
 */
data class VehicleServicesBackup(
    val id: String,
    val name: String,
    val vehicleTitle: String,
    val timestamp: OffsetDateTime,
    val backups: List<ServiceBackup>
)
{
    /** The backup's id and name under the names the Java readers take them by (BackupViewModel2's backup state). */
    @JvmField
    val vehicleId: String = id

    @JvmField
    val vehicleName: String = name
}
