package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * Error description
 */
data class ErrorDto(

    @Json(name = "type") val type: kotlin.String,

    @Json(name = "description") val description: kotlin.String? = null

)
