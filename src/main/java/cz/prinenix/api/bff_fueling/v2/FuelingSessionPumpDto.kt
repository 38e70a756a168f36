/*
 * Pairs a pump's id and name with one required GasStationFuelDto as its fuel type.
 */
package cz.prinenix.api.bff_fueling.v2

import com.squareup.moshi.Json

data class FuelingSessionPumpDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "fuelType")
    val fuelType: GasStationFuelDto,
)
