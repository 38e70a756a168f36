/*
 * JSON model holding a created session's id and state, both required.
 */
package cz.prinenix.api.bff_fueling.v2

import com.squareup.moshi.Json

data class CreatedFuelingSessionDto (

    @Json(name = "id")
    val id: kotlin.String,

    @Json(name = "state")
    val state: kotlin.String

)
