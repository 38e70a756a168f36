/*
 * Moshi JSON model of a garage: a required vehicle list, with optional ordered vehicles and
 * errors.
 */
package cz.prinenix.api.bff_garage.v2

import com.squareup.moshi.Json

data class GarageDto(
	@Json(name = "vehicles") val vehicles: List<GaragedVehicleDto>,
	@Json(name = "orderedVehicles") val orderedVehicles: List<GaragedOrderedVehicleDto>? = null,
	@Json(name = "errors") val errors: List<ErrorDto>? = null,
)
