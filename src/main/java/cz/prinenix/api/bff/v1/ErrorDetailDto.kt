package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * Error detail description
 */
data class ErrorDetailDto(

    @Json(name = "message") val message: kotlin.String,

    @Json(name = "errorCode") val errorCode: kotlin.String

)
