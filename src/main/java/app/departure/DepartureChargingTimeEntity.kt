/*
 * Room row for one charging window of a departure timer. Its timer_id refers to the id of a
 * departure_timer row, and start and end are LocalTime values.
 */
package app.departure

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalTime

@Entity(tableName = "departure_charging_time")
data class DepartureChargingTimeEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    @ColumnInfo(name = "timer_id")
    val timerId: Long,
    @ColumnInfo(name = "charging_time_id")
    val chargingTimeId: Long,
    @ColumnInfo(name = "enabled")
    val enabled: Boolean,
    @ColumnInfo(name = "start_time")
    val startTime: LocalTime,
    @ColumnInfo(name = "end_time")
    val endTime: LocalTime,
)
