/*
 * Flat timer row for a vin; every field is required and none may be null.
 */
package solbevo.data

import java.time.LocalTime

public data class SolbeVoTimerEntity(
    val id: Long,
    val vin: String,
    val enabled: Boolean,
    val time: LocalTime,
    val type: String,
    val days: String,
)
