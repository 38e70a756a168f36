/*
 * A named badge category with its weight and badges; no field has a default.
 */
package cz.prinenix.api.bff_loyalty_program.v2

import com.squareup.moshi.Json

data class CategoryBadgesDto(
    @Json(name = "name")
    val name: String,
    @Json(name = "weight")
    val weight: Double,
    @Json(name = "badges")
    val badges: List<BadgeDto>,
)
