/*
 * Room row for a vehicle's fuel level, keyed by vin and fuel type together, so each vehicle has at
 * most one row per fuel type.
 */
package app.fuel.level

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.time.LocalDate

@Entity(tableName = "vehicle_fuel_level", primaryKeys = ["vin", "fuel_type"])
data class VehicleFuelLevelEntity(
    val vin: String,
    @ColumnInfo(name = "fuel_type") val fuelType: String,
    @ColumnInfo(name = "fuel_level_pct") val fuelLevelPct: Int,
    @ColumnInfo(name = "last_notification_date") val lastNotificationDate : LocalDate?
)
