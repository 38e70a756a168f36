package app.fuel.level

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

/**
 * Holds data about the driving range of a car with an ICE engine.
 */
@Entity(tableName = "range_ice")
data class RangeIceStatusEntity(
    @PrimaryKey val vin: String,
    /** Name of the car type value. */
    val carType: String,
    val adBlueRange: Int?,
    val totalRange: Int?,
    @Embedded(prefix = "primary_engine_") val primaryEngine: EngineRangeEntity,
    @Embedded(prefix = "secondary_engine_") val secondaryEngine: EngineRangeEntity?,
    val carCapturedTimestamp: OffsetDateTime?,
)
