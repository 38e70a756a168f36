/*
 * Moshi-mapped engine specification: power in kilowatts is required and non-null, while type and
 * capacity are nullable.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class VehicleSpecificationEngineDto(
    // Power in kilowatts
        @Json(name = "powerInKW")
    val powerInKW: kotlin.Int,
        @Json(name = "type")
    val type: kotlin.String? = null,
        // Capacity in liters
        @Json(name = "capacityInLiters")
    val capacityInLiters: kotlin.Float? = null
) {

}
