/*
 * Wraps a session state as a single required name string.
 */
package cz.prinenix.api.bff_fueling.v2

import com.squareup.moshi.Json

data class FuelingSessionStateDto(
    @Json(name = "name")
    val name: String,
)
