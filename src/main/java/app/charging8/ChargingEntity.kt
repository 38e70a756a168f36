/*
 * Defines the Room table charging, with one row per VIN primary key. Each embedded object's fields
 * become columns of that row, and when all of an object's columns are null, Room reads it back as
 * a null object.
 */
package app.charging8

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity(tableName = "charging")
data class ChargingEntity(
    @PrimaryKey val vin: String,
    val batteryCareMode: String?,
    val isInSavedLocation: Boolean,
    val errors: String?,
    @Embedded val batteryStatus: BatteryStatusEntity?,
    @Embedded val chargingSettings: ChargingSettingsEntity?,
    @Embedded val chargingStatus: ChargingStatusEntity?,
    @Embedded val chargeModeSettings: ChargeModeSettingsEntity?,
    val carCapturedTimestamp: OffsetDateTime?
)
