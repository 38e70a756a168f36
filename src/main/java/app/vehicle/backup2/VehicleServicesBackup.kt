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
