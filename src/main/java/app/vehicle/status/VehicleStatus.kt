/*
 * An immutable snapshot of a vehicle's status, renders by RenderId, and an optional capture time.
 */
package app.vehicle.status

import java.time.OffsetDateTime

data class VehicleStatus(
    val overallStatus: OverallStatus,
    val renders: Map<RenderId, ResolvedRender>,
    val detailStatus: VehicleDetailStatus,
    val carCapturedTimestamp: OffsetDateTime?
)
