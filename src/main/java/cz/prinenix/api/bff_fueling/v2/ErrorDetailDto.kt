/*
 * JSON error payload with a message and errorCode, both required.
 */
package cz.prinenix.api.bff_fueling.v2

import com.squareup.moshi.Json

data class ErrorDetailDto (

    @Json(name = "message")
    val message: kotlin.String,

    @Json(name = "errorCode")
    val errorCode: kotlin.String

)
