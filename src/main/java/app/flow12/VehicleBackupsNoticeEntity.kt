/*
 * Room row in vehicle_backups_notice, keyed by VIN, so one row per vehicle.
 */
package app.flow12

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "vehicle_backups_notice")
data class VehicleBackupsNoticeEntity(
    @PrimaryKey
    val vin: String,
)
