package app.fuel.level

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.time.LocalDate

/**
 * The composite key allows one row per vehicle and fuel type.
 */
@Entity(tableName = "vehicle_fuel_level", primaryKeys = ["vin", "fuel_type"])
data class VehicleFuelLevelEntity(
    val vin: String,
    @ColumnInfo(name = "fuel_type") val fuelType: String,
    val fuelLevelPct: Int,
    val lastNotificationDate : LocalDate?
)
