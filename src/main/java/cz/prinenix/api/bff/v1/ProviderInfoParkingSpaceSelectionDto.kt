/*
 * Holds a title, subtitle and list of parking space options that Moshi reads from JSON, none of
 * them nullable.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class ProviderInfoParkingSpaceSelectionDto(
    @Json(name = "title")
    val title: String,
    @Json(name = "subtitle")
    val subtitle: String,
    @Json(name = "options")
    val options: List<ParkingSpaceOptionDto>,
)
