/*
 * Holds one stored timer for a vin, with its time as a LocalTime.
 */
package belrozo

import java.time.LocalTime

internal data class BelroZoTimerEntity(
    val id: Long,
    val vin: String,
    val enabled: Boolean,
    val time: LocalTime,
    val type: String,
    val days: String,
)
