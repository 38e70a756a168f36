/*
 * Flat status row for a vin; both timestamps may be null, the other fields may not.
 */
package solbevo.data

import java.time.OffsetDateTime

public data class SolbeVoStatusEntity(
    val vin: String,
    val estimatedToReachTarget: OffsetDateTime?,
    val state: String,
    val duration: Long,
    val carCapturedTimestamp: OffsetDateTime?,
)
