/*
 * Room row for one air-conditioning timer of a vehicle, identified by id alone.
 */
package app.airconditioning

import androidx.room.Entity
import androidx.room.ForeignKey
import java.time.LocalTime

/**
 * Each vin must match a status row, and deleting that status deletes its timers.
 */
@Entity(
    tableName = "air_conditioning_timers",
    primaryKeys = ["id"],
    foreignKeys = [
        ForeignKey(
            entity = AirConditioningStatusEntity::class,
            parentColumns = ["vin"],
            childColumns = ["vin"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
)
data class AirConditioningTimerEntity(
    val id: Long,
    val vin: String,
    val enabled: Boolean,
    val time: LocalTime,
    val type: String,
    val days: String,
)
