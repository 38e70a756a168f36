/*
 * One pump of a station with the fuels it offers. Payment type and status are raw strings, so any
 * value in the JSON is kept as it is.
 */
package cz.prinenix.api.bff_fueling.v2

import com.squareup.moshi.Json

data class GasStationPumpDto(
    @Json(name = "id") val id: String,
    @Json(name = "paymentType") val paymentType: String,
    @Json(name = "status") val status: String,
    @Json(name = "name") val name: String,
    @Json(name = "fuelTypes") val fuelTypes: List<GasStationFuelDto>,
)
