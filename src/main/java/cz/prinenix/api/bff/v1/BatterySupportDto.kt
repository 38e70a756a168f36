/*
 * Wraps a single required boolean JSON field named enabled.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class BatterySupportDto (

    @Json(name = "enabled")
    val enabled: kotlin.Boolean

)
