/*
 * Room result pairing one timer with the charging time rows whose timer_id equals the timer's id.
 */
package app.departure

import androidx.room.Embedded
import androidx.room.Relation

data class DepartureTimerWithChargingTimesEntity(
    @Embedded
    val timer: DepartureTimerEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "timer_id"
    )
    val chargingTimes: List<DepartureChargingTimeEntity>
)
