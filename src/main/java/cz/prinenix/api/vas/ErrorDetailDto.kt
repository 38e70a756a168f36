/*
 * JSON error detail pairing a code with a message; either may be absent.
 */
package cz.prinenix.api.vas

import com.squareup.moshi.Json

data class ErrorDetailDto(
    @Json(name = "errorCode")
    val errorCode: String? = null,
    @Json(name = "message")
    val message: String? = null
)
