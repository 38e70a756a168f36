package cz.prinenix.api.bff_loyalty_program.v2

import com.squareup.moshi.Json

/**
 * The member's badges grouped by category, in the order the backend sends them.
 */
data class BadgesResponseDto(
    @Json(name = "categoryBadges")
    val categoryBadges: List<CategoryBadgesDto>,
)
