package cz.prinenix.api.bff_loyalty_program.v2

import com.squareup.moshi.Json

/**
 * Item in list of rewards.
 *
 */
data class AvailableRewardDto (

    @Json(name = "id")
    val id: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "description")
    val description: String,

    @Json(name = "detailedDescription")
    val detailedDescription: String,

    /* Number of points user has to collect to get this reward. */
    @Json(name = "pointsRequired")
    val pointsRequired: Int,

    @Json(name = "imageUrls")
    val imageUrls: List<String>

)
