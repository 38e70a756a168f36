/*
 * Carries the sunroof, trunk and bonnet states of a vehicle as plain strings.
 */
package cz.prinenix.api.bff_vehicle_status.v2

import com.squareup.moshi.Json

data class VehicleStatusDetailDto(
    @Json(name = "sunroof")
    val sunroof: String,
    @Json(name = "trunk")
    val trunk: String,
    @Json(name = "bonnet")
    val bonnet: String
)
