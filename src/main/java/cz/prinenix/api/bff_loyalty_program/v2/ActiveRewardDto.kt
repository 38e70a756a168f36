package cz.prinenix.api.bff_loyalty_program.v2

import com.squareup.moshi.Json
import java.time.OffsetDateTime

/**
 * Reward that user claimed.
 *
 */
data class ActiveRewardDto (

    @Json(name = "id")
    val id: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "description")
    val description: String,

    @Json(name = "detailedDescription")
    val detailedDescription: String,

    /* Pickup of reward from dealer. */
    @Json(name = "pickupDatetime")
    val pickupDatetime: OffsetDateTime,

    /* URL of the page where the user redeems this reward. */
    @Json(name = "redemptionPageUrl")
    val redemptionPageUrl: String,

    @Json(name = "status")
    val status: String,

    @Json(name = "imageUrls")
    val imageUrls: List<String>,

    @Json(name = "dealer")
    val dealer: LoyaltyProgramDealerDto? = null

)
