/*
 * Holds a non-null title and subtitle that Moshi reads from JSON.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class ProviderInfoAreaSpecificMessageDto(
    @Json(name = "title")
    val title: String,
    @Json(name = "subtitle")
    val subtitle: String,
)
