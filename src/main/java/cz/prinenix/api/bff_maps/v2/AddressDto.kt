/*
 * JSON model of an address that holds a display string and a structured position, both nullable.
 */
package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

data class AddressDto(
    @Json(name = "formattedAddress") val formattedAddress: kotlin.String? = null,
    @Json(name = "positionAddress") val positionAddress: MapPositionAddressDto? = null,
)
