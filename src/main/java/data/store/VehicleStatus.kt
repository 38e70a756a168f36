/*
 * Snapshot of one vehicle's state with its update time; only name, isCharging and updated are
 * always present.
 */
package data.store

import app.measure.Distance
import app.measure.Percentage
import kotlin.time.Duration
import vehicle.LicensePlate
import java.net.URL
import java.time.OffsetDateTime
import app.timing.MaxStay

data class VehicleStatus(
    val name: String,
    val render: URL?,
    val licencePlate: LicensePlate?,
    val isDoorLocked: Boolean?,
    val drivingRange: Distance?,
    val battery: Percentage?,
    val isCharging: Boolean,
    val remainingCharging: MaxStay?,
    val parking: WidgetParking?,
    val updated: OffsetDateTime
) {
    /**
     * True only when battery and driving range are both null.
     */
    val hasNoData = battery == null && drivingRange == null
}
