/*
 * Display summary of a station, where both the name and the formatted address may be null.
 */
package cz.prinenix.api.bff_fueling.v2

import com.squareup.moshi.Json

data class GasStationSummaryDto(
    @Json(name = "name") val name: String? = null,
    @Json(name = "formattedAddress") val formattedAddress: String? = null,
)
