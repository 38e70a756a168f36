/*
 * Room result that embeds one plan and loads the departure_timer rows sharing its vin, each with
 * its charging times.
 */
package app.departure

import androidx.room.Embedded
import androidx.room.Relation

data class DeparturePlanWithTimersEntity(
    @Embedded
    val plan: DeparturePlanEntity,
    @Relation(
        parentColumn = "vin",
        entityColumn = "vin",
        entity = DepartureTimerEntity::class
    )
    val timers: List<DepartureTimerWithChargingTimesEntity>
)
