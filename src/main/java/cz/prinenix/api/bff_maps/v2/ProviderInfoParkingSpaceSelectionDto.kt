/*
 * Moshi-mapped payload pairing a title and subtitle with a list of parking-space options, all
 * three required.
 */
package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

data class ProviderInfoParkingSpaceSelectionDto(
    @Json(name = "title")
    val title: String,
    @Json(name = "subtitle")
    val subtitle: String,
    @Json(name = "options")
    val options: List<ParkingSpaceOptionDto>,
)
