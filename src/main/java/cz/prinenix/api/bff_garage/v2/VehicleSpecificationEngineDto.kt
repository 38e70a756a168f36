/*
 * Engine data for a vehicle specification; only powerInKW is required, while type and capacity
 * default to null.
 */
package cz.prinenix.api.bff_garage.v2

import com.squareup.moshi.Json

data class VehicleSpecificationEngineDto(
    @Json(name = "powerInKW") val powerInKW: Int,
    @Json(name = "type") val type: String? = null,
    @Json(name = "capacityInLiters") val capacityInLiters: Float? = null,
)
