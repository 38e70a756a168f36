/*
 * JSON model of an error: a required type plus optional description.
 */
package cz.prinenix.api.bff_garage.v2

import com.squareup.moshi.Json

data class ErrorDto(
    @param:Json(name = "type")
    val type: String,
    @param:Json(name = "description")
    val description: String? = null,
)
