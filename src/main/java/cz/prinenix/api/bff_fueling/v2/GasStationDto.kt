/*
 * Gas station as read from JSON. The id, country code and pumps are required, while currency code
 * and terms may be absent.
 */
package cz.prinenix.api.bff_fueling.v2

import com.squareup.moshi.Json

data class GasStationDto(
    @Json(name = "id") val id: String,
    @Json(name = "pumps") val pumps: List<GasStationPumpDto>,
    @Json(name = "countryCode") val countryCode: String,
    @Json(name = "currencyCode") val currencyCode: String? = null,
    @Json(name = "termsAndConditions") val termsAndConditions: String? = null,
)
