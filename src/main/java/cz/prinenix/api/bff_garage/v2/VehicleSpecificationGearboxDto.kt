/*
 * Gearbox data for a vehicle specification, holding one required type string.
 */
package cz.prinenix.api.bff_garage.v2

import com.squareup.moshi.Json

data class VehicleSpecificationGearboxDto(
    @Json(name = "type") val type: String,
)
