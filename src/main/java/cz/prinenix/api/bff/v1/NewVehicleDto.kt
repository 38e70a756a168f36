/*
 * Carries a vehicle's VIN as the single required JSON field vin.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class NewVehicleDto(
    @Json(name = "vin")
    val vin: String,
)
