/*
 * Room row for one departure timer of a vehicle. Its vin joins it to its plan. Charging times
 * reference its generated id through their timer_id, which is separate from this row's own
 * timer_id column. target_charged_state is the only nullable column, and timer_type and timer_days
 * are stored as plain text.
 */
package app.departure

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalTime

@Entity(tableName = "departure_timer")
data class DepartureTimerEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    @ColumnInfo(name = "vin")
    val vin: String,
    @ColumnInfo(name = "index")
    val index: Int,
    @ColumnInfo(name = "is_enabled")
    val isEnabled: Boolean,
    @ColumnInfo(name = "is_charging_enabled")
    val isChargingEnabled: Boolean,
    @ColumnInfo(name = "is_air_conditioning_enabled")
    val isAirConditioningEnabled: Boolean,
    @ColumnInfo(name = "target_charged_state")
    val targetChargedState: Int?,
    @ColumnInfo(name = "timer_id")
    val timerId: Long,
    @ColumnInfo(name = "timer_enabled")
    val timerEnabled: Boolean,
    @ColumnInfo(name = "timer_time")
    val timerTime: LocalTime,
    @ColumnInfo(name = "timer_type")
    val timerType: String,
    @ColumnInfo(name = "timer_days")
    val timerDays: String,
)
