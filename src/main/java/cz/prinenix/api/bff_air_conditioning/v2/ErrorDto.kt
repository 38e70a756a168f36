/*
 * Moshi error entry: the type is mandatory, the description optional.
 */
package cz.prinenix.api.bff_air_conditioning.v2

import com.squareup.moshi.Json

data class ErrorDto(
    @Json(name = "type") val type: String,
    @Json(name = "description") val description: String? = null,
)
