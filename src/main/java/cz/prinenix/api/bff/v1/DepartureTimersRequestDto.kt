/*
 * Request body for sending departure timers; timers and deviceDateTime must be given, while
 * timezone may be left null.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class DepartureTimersRequestDto(

    @Json(name = "timers")
    val timers: kotlin.collections.List<DepartureTimerDto>,
    @Json(name = "deviceDateTime")
    val deviceDateTime: kotlin.String,
    @Json(name = "timezone")
    val timezone: kotlin.String? = null,
)
