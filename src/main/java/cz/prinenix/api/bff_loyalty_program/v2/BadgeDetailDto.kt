package cz.prinenix.api.bff_loyalty_program.v2

import com.squareup.moshi.Json

/**
 * Detail of a badge.
 *
 */
data class BadgeDetailDto (

    @Json(name = "id")
    val id: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "description")
    val description: String,

    @Json(name = "disclaimer")
    val disclaimer: String,

    @Json(name = "category")
    val category: String,

    @Json(name = "button")
    val button: BadgeDetailButtonDto,

    @Json(name = "image")
    val image: String,

    @Json(name = "progress")
    val progress: BadgeProgressDto

)
