/*
 * Room row holding one departure plan per vehicle. It is keyed by vin, the same column timers join
 * on. Every other column is nullable, so a plan may hold only its key.
 */
package app.departure

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity(tableName = "departure_plan")
data class DeparturePlanEntity(
    @PrimaryKey
    @ColumnInfo(name = "vin")
    val vin: String,
    @ColumnInfo(name = "target_temperature_celsius")
    val targetTemperatureCelsius: Double?,
    @ColumnInfo(name = "min_battery_charged_state_percent")
    val minBatteryChargedStatePercent: Int?,
    @ColumnInfo(name = "first_occurring_timer_id")
    val firstOccurringTimerId: Long?,
    @ColumnInfo(name = "car_captured_timestamp")
    val carCapturedTimestamp: OffsetDateTime?,
)
