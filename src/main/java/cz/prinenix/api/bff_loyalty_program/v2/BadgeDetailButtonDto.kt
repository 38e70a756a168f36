package cz.prinenix.api.bff_loyalty_program.v2

import com.squareup.moshi.Json

/**
 * Properties of button that is displayed on the detail of badge.
 *
 */
data class BadgeDetailButtonDto (

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "action")
    val action: String? = null

)
