/*
 * Error payload with a required type string and an optional description.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class ErrorDto(
    @Json(name = "type") val type: kotlin.String,
    @Json(name = "description") val description: kotlin.String? = null
)
