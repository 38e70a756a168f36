/*
 * Pairs a status row with every timer row whose vin matches it, as a Room relation result.
 */
package app.airconditioning

import androidx.room.Embedded
import androidx.room.Relation

data class AirConditioningWithTimersEntity(
    @Embedded val airConditioningStatusEntity: AirConditioningStatusEntity,
    @Relation(
        parentColumn = "vin",
        entityColumn = "vin",
    )
    val timers: List<AirConditioningTimerEntity>,
)
