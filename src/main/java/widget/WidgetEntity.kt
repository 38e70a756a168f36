package widget

import java.time.OffsetDateTime

/**
 * One row of the `widget` table: what the home-screen widget shows of a car. Ranges, battery and
 * remaining charging time are whole numbers; a null column is a value the car did not report.
 */
data class WidgetEntity(
    val id: Int,
    val name: String,
    val render: String?,
    val licencePlate: String?,
    val isDoorLocked: Boolean?,
    val isCharging: Boolean,
    val drivingRange: Int?,
    val remainingCharging: Int?,
    val battery: Int?,
    val parkingAddress: String?,
    val parkingMapUrl: String?,
    val isInMotion: Boolean,
    val updated: OffsetDateTime,
)
