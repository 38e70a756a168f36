/*
 * Moshi-mapped JSON shape for a vehicle's charging status and settings, with capture timestamp and
 * errors.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * Every field has a default, so ChargingDto() builds with no arguments.
 */
data class ChargingDto (

    @Json(name = "isVehicleInSavedLocation")
    val isVehicleInSavedLocation: kotlin.Boolean = false,

    @Json(name = "status")
    val status: ChargingStatusDto? = null,

    @Json(name = "settings")
    val settings: ChargingSettingsDto? = null,

    @Json(name = "carCapturedTimestamp")
    val carCapturedTimestamp: java.time.OffsetDateTime? = null,

    @Json(name = "errors")
    val errors: kotlin.collections.List<ErrorDto>? = null

)
