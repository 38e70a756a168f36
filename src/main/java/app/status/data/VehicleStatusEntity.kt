/*
 * Groups one vehicle's identifier, summary and detail status, images and an optional capture time.
 */
package app.status.data

import java.time.OffsetDateTime

data class VehicleStatusEntity(
    val vin: String,
    val overallStatus: OverallStatusEntity,
    val detailStatus: DetailStatusEntity,
    val render: RenderEntity,
    val carCapturedTimestamp: OffsetDateTime?
)
