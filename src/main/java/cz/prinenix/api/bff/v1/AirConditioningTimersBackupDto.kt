/*
 * Moshi JSON wrapper holding a required list of timer backup entries.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class AirConditioningTimersBackupDto(

    @Json(name = "timers")
    val timers: List<TimerBackupDto>

)
