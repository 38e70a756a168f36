/*
 * Same JSON fields as TimerBackupDto: required id, enabled and type, plus optional time, oneOffDay
 * and recurringOn defaulting to null.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class TimerDto(
    @Json(name = "id")
    val id: Long,
    @Json(name = "enabled")
    val enabled: Boolean,
    @Json(name = "type")
    val type: String,
    @Json(name = "time")
    val time: String? = null,
    @Json(name = "oneOffDay")
    val oneOffDay: String? = null,
    @Json(name = "recurringOn")
    val recurringOn: List<String>? = null
)
