package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

/**
 * @param title Title of the message
 * @param subtitle Subtitle of the message
 */
data class ProviderInfoAreaSpecificMessageDto(
    /* Title of the message */
        @Json(name = "title")
    val title: kotlin.String,
    /* Subtitle of the message */
        @Json(name = "subtitle")
    val subtitle: kotlin.String
)
