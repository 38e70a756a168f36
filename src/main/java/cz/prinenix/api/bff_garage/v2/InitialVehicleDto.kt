/*
 * Moshi JSON model holding an optional delivered vehicle and an optional ordered vehicle; both
 * default to null.
 */
package cz.prinenix.api.bff_garage.v2

import com.squareup.moshi.Json

data class InitialVehicleDto(
	@Json(name = "deliveredVehicle") val deliveredVehicle: VehicleDto? = null,
	@Json(name = "orderedVehicle") val orderedVehicle: OrderedVehicleDto? = null,
)
