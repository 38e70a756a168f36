/*
 * Moshi-mapped JSON entry pairing a numeric id and name with settings, preferred charging times
 * and timers.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * All five fields are non-null and have no defaults.
 */
data class QuadaRiaDto (

    @Json(name = "id")
    val id: kotlin.Long,

    @Json(name = "name")
    val name: kotlin.String,

    @Json(name = "settings")
    val settings: QuadaRiaSettingsDto,

    @Json(name = "preferredChargingTimes")
    val preferredChargingTimes: kotlin.collections.List<ChargingTimeDto>,

    @Json(name = "timers")
    val timers: kotlin.collections.List<TimerDto>

)
