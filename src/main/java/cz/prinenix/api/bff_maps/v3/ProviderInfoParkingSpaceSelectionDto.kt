/*
 * Moshi model for a parking space choice, with a title, a subtitle and a list of
 * ParkingSpaceOptionDto entries.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class ProviderInfoParkingSpaceSelectionDto(
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "options") val options: List<ParkingSpaceOptionDto>
)
