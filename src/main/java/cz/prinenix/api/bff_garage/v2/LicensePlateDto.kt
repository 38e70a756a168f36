/*
 * Moshi JSON model wrapping a single required license plate string.
 */
package cz.prinenix.api.bff_garage.v2

import com.squareup.moshi.Json

data class LicensePlateDto(
	@Json(name = "licensePlate") val licensePlate: String,
)
