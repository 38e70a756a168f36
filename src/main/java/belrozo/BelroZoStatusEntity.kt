/*
 * Holds a stored status for one vin, with the state, start mode and errors as strings and the
 * duration as a Long.
 */
package belrozo

import java.time.OffsetDateTime

internal data class BelroZoStatusEntity(
    val vin: String,
    val estimatedDateTimeToReachTargetTemperature: OffsetDateTime?,
    val state: String,
    val duration: Long,
    val startMode: String,
    val errors: String?,
    val carCapturedTimestamp: OffsetDateTime?,
    val targetTemperature: TemperatureEntity?,
)
