/*
 * Moshi model of one validation error: code, field, message and value, each null when its key is
 * absent.
 */
package cz.prinenix.api.vas

import com.squareup.moshi.Json

data class ValidationErrorDto (

    @Json(name = "code")
    val code: kotlin.String? = null,

    @Json(name = "field")
    val field: kotlin.String? = null,

    @Json(name = "message")
    val message: kotlin.String? = null,

    @Json(name = "value")
    val value: kotlin.Any? = null

) {


}
