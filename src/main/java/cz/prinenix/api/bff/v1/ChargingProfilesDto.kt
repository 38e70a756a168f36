/*
 * Moshi-mapped JSON list of QuadaRiaDto profiles plus the current vehicle position profile.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * chargingProfiles has no default and must be supplied; the other two default to null.
 */
data class ChargingProfilesDto (

    @Json(name = "chargingProfiles")
    val chargingProfiles: kotlin.collections.List<QuadaRiaDto>,

    @Json(name = "currentVehiclePositionProfile")
    val currentVehiclePositionProfile: CurrentVehiclePositionProfileDto? = null,

    @Json(name = "carCapturedTimestamp")
    val carCapturedTimestamp: java.time.OffsetDateTime? = null

)
