/*
 * Moshi model for an area-specific message made of a title and a subtitle.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class ProviderInfoAreaSpecificMessageDto(
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String
)
