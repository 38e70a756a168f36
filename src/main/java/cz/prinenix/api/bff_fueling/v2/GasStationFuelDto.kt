/*
 * One fuel offered at a pump. Group and price per unit are optional, and the price is a
 * floating-point Double.
 */
package cz.prinenix.api.bff_fueling.v2

import com.squareup.moshi.Json

data class GasStationFuelDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "group") val group: String? = null,
    @Json(name = "pricePerUnit") val pricePerUnit: Double? = null,
)
