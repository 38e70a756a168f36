/*
 * Holds one time window of a profile: its start time, its end time and an enabled flag.
 */
package app.charging8

import java.time.LocalTime

data class QuadaRiaChargingTimeEntity(
    val id: Long,
    val profileId: Long,
    val enabled: Boolean,
    val startTime: LocalTime,
    val endTime: LocalTime
)
