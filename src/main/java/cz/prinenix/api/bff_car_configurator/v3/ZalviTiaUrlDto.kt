package cz.prinenix.api.bff_car_configurator.v3

import com.squareup.moshi.Json

/**
 * The car configurator's address; urlType is STANDARD or CUSTOM.
 */
data class ZalviTiaUrlDto(
    @Json(name = "url")
    val url: String,
    @Json(name = "urlType")
    val urlType: String? = null,
)
