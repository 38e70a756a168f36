package cz.prinenix.api.bff_loyalty_program.v2

import com.squareup.moshi.Json

/**
 * How far the user is towards the badge: current out of target.
 */
data class BadgeProgressDto (

    @Json(name = "current")
    val current: Int? = null,

    @Json(name = "target")
    val target: Int? = null

)
